package result;

public abstract class ApiResponse<T> {
   public final T data;
   public final String code;
   public final String message;

   // Each set bit of mask replaces the matching argument with null
   public ApiResponse(T payload, String code, String message, int mask) {
      // Mask 6 keeps the payload and nulls code and message. Bits above 4 are ignored.
      if ((mask & 1) != 0) {
         payload = null;
      }
      if ((mask & 2) != 0) {
         code = null;
      }
      if ((mask & 4) != 0) {
         message = null;
      }
      this.data = payload;
      this.code = code;
      this.message = message;
   }
}
