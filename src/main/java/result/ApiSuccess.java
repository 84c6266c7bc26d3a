package result;

public final class ApiSuccess<T> extends ApiResponse<T> {
   /**
    * The mask passes through unchanged. For example, 4 drops the message.
    */
   public ApiSuccess(T payload, String code, String message, int mask) {
      super(payload, code, message, mask);
   }

   /** A success carrying only its data. */
   public ApiSuccess(T data) {
      this(data, null, null, 6);
   }
}
