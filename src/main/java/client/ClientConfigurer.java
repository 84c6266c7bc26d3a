/*
 * Configures the Ktor HttpClient built in ApiClient in one pass when the client invokes it. It
 * sets engine timeouts and optional logging, the user agent, default request settings and JSON
 * content negotiation.
 */
package client;

import app.store.ConfigHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.ktor.client.HttpClientConfig;

import io.ktor.client.plugins.UserAgent;

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;

public final class ClientConfigurer extends Lambda implements Function1 {
   public final long timeoutMillis;
   public final ApiClient timeouts;
   public final String userAgent;

   public ClientConfigurer(ApiClient timeouts, long timeoutMillis, String userAgent) {
      super(1);
      this.timeouts = timeouts;
      this.timeoutMillis = timeoutMillis;
      this.userAgent = userAgent;
   }

   @Override
   public final Object invoke(Object o) {
      HttpClientConfig clientConfig = (HttpClientConfig)o;
      Intrinsics.checkNotNullParameter(clientConfig, "$this$HttpClient");
      // With expectSuccess on, Ktor treats non-2xx responses as errors instead of returning them.
      clientConfig.setExpectSuccess(true);
      clientConfig.engine(new TimeoutInstaller(timeouts, timeoutMillis));
      // Kind 0 makes the installer set the user agent string.
      AuthHeaderInstaller userAgentConfig = new AuthHeaderInstaller(userAgent, 0);
      clientConfig.install(UserAgent.Plugin, userAgentConfig);

      io.ktor.client.plugins.DefaultRequestKt.defaultRequest(clientConfig, new ConfigHandler(timeouts, 2));

      // PLUGIN_INSTALLER registers kotlinx JSON for application/json.
      clientConfig.install(ContentNegotiation.Plugin, JsonPlugin.PLUGIN_INSTALLER);
      return Unit.INSTANCE;
   }
}
