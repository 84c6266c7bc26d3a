package result;

public final class ApiSuccess extends ApiResponse {
   /**
    * The mask passes through unchanged. For example, 4 drops the message.
    */
   public ApiSuccess(Object payload, String code, String message, int mask) {
      super(payload, code, message, mask);
   }
}
