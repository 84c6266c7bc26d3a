/*
 * Engine setup for the OkHttp-backed client. It adds the connect timeout through TimeoutConfig
 * and, when the owning ApiClient enables it, a request logger.
 */
package client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

public final class TimeoutInstaller extends Lambda implements Function1 {
   public final long timeoutMillis;
   /**
    * Read at invoke time rather than at construction, so retryEnabled is taken from the client as
    * it is then.
    */
   public final ApiClient config;

   public TimeoutInstaller(ApiClient config, long timeoutMillis) {
      super(1);
      this.config = config;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object invoke(Object o) {
      io.ktor.client.engine.okhttp.OkHttpConfig engineConfig = (io.ktor.client.engine.okhttp.OkHttpConfig) o;
      Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
      TimeoutConfig timeoutConfig = new TimeoutConfig(timeoutMillis);
      // Chain the timeout setup after the engine's existing configuration
      // Wrapping keeps whatever engineConfig.a held before, so earlier engine setup still runs.
      engineConfig.config(timeoutConfig);
      // Logs full request and response bodies; ApiClient sets retryEnabled to false, so with that
      // client this branch is skipped.
      if (config.retryEnabled) {
         HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
         interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
         engineConfig.addInterceptor(interceptor);
      }

      return Unit.INSTANCE;
   }
}
