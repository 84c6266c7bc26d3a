package client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rh.b_2;

/**
 * Adds the timeout setup to the engine and, only when retries are on, an interceptor.
 */
public final class TimeoutInstaller extends Lambda implements Function1 {
   public final long timeoutMillis;
   public final ApiClient config;

   public TimeoutInstaller(ApiClient config, long timeoutMillis) {
      super(1);
      this.config = config;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object invoke(Object o) {
      re.b_2 engineConfig = (re.b_2) o;
      Intrinsics.checkNotNullParameter(engineConfig, "$this$engine");
      TimeoutConfig timeoutConfig = new TimeoutConfig(timeoutMillis);
      // Chain the timeout setup after the engine's existing configuration
      Lambda previous = engineConfig.a;
      // Wrapping keeps whatever engineConfig.a held before, so earlier engine setup still runs.
      engineConfig.a = new ne.f_2((Function1) previous, timeoutConfig, 2);
      // ApiClient always sets retryEnabled to false, so for that client the interceptor is never
      // added.
      if (config.retryEnabled) {
         b_2 interceptor = new b_2();
         interceptor.c = 4;
         engineConfig.a(interceptor);
      }

      return Unit.INSTANCE;
   }
}
