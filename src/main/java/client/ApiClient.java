package client;

import app.continuation.CacheFetcher;
import app.continuation.FilterRepository;
import app.continuation.ListRepository;

import app.security.p_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import mapper.FilterMapper;
import mapper.ListMapper;

import service.HttpService;

public final class ApiClient {
   public final String baseUrl;
   public final ListRepository userService;
   public final FilterRepository mediaService;
   public final boolean retryEnabled;
   public final CacheFetcher sessionService;

   /**
    * userAgent must be non-null, otherwise checkNotNullParameter throws before anything is built.
    */
   public ApiClient(String userAgent) {
      Intrinsics.checkNotNullParameter(userAgent, "userAgent");
      this.baseUrl = "https://api.example/";
      this.retryEnabled = false;
      p_2 cache = new p_2(0);
      cache.a = new ArrayList();
      ListMapper listMapper = new ListMapper();
      FilterMapper filterMapper = new FilterMapper();
      // 30000L gives a thirty-second timeout. This object is passed on before the three services
      // are assigned, so configuration code must not read them.
      ne.e_2 httpClient = ab.l1_2.s(new ClientConfigurer(this, 30000L, userAgent));
      // One HttpService, and therefore one client, is shared by all three repositories.
      HttpService service = new HttpService(httpClient);
      this.userService = new ListRepository(service, listMapper);
      this.sessionService = new CacheFetcher(service, cache);
      this.mediaService = new FilterRepository(service, filterMapper);
   }
}
