/*
 * Sets only the connect timeout on an OkHttp builder, in milliseconds, leaving read and write
 * timeouts at OkHttp's defaults.
 */
package client;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeoutConfig extends Lambda implements Function1 {
   public final long timeoutMillis;

   public TimeoutConfig(long timeoutMillis) {
      super(1);
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final Object invoke(Object o) {
      OkHttpClient.Builder $this$setupTimeouts = (OkHttpClient.Builder) o;
      Intrinsics.checkNotNullParameter($this$setupTimeouts, "$this$config");
      TimeUnit unit = TimeUnit.MILLISECONDS;
      Intrinsics.checkNotNullParameter(unit, "unit");
      // For example, 30000 from ApiClient gives a 30 second limit on opening a connection.
      $this$setupTimeouts.connectTimeout(timeoutMillis, unit);
      return Unit.INSTANCE;
   }
}
