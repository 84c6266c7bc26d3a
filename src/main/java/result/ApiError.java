/*
 * An error response: mask 1 nulls the data and keeps errorCode and message.
 */
package result;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError<T> extends ApiResponse<T> {
   public ApiError(String errorCode, String message) {
      super(null, errorCode, message, 1);
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
   }
}
