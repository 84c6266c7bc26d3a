/*
 * Builds one Ktor HTTP client on the OkHttp engine, set up by ClientConfigurer with a 30000 ms
 * timeout and the given user agent. It then shares one ContentApi over that client among three
 * repositories, each paired with its own cache.
 */
package client;

import app.continuation.CacheFetcher;
import app.continuation.FilterRepository;
import app.continuation.ListRepository;

import app.security.CacheDataSource;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.cache.FilterCache;
import app.cache.memory.ListCache;

import app.remote.ContentApi;

public final class ApiClient {
   public final String baseUrl;
   public final ListRepository listRepository;
   public final FilterRepository mediaService;
   public final boolean retryEnabled;
   public final CacheFetcher userService;

   public ApiClient(String userAgent) {
      Intrinsics.checkNotNullParameter(userAgent, "userAgent");
      this.baseUrl = "https://api.example/";
      this.retryEnabled = false;
      CacheDataSource cache = new CacheDataSource();
      cache.items = new ArrayList();
      ListCache listCache = new ListCache();
      FilterCache filterMapper = new FilterCache();
      // Passing this lets the engine setup read retryEnabled, so that field is assigned before the
      // client is built.
      io.ktor.client.HttpClient httpClient = io.ktor.client.HttpClientKt.HttpClient(io.ktor.client.engine.okhttp.OkHttp.INSTANCE, new ClientConfigurer(this, 30000L, userAgent));
      ContentApi service = new ContentApi(httpClient);
      this.listRepository = new ListRepository(service, listCache);
      this.userService = new CacheFetcher(service, cache);
      this.mediaService = new FilterRepository(service, filterMapper);
   }
}
