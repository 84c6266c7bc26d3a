package encoding.buffer;

import java.io.IOException;

/**
 * Checked exception for writes past the end of a fixed byte array.
 */
public final class OutOfSpaceException extends IOException {

  // Code 6 appends the detail by plain concatenation; every other code builds the message through the helper.
  public OutOfSpaceException(int i, String s, IndexOutOfBoundsException e) {
    super(i != 6 ?
        "CodedOutputStream was writing to a flat byte array and ran out of space.: " + s :
        "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(s)), e);
  }

  /**
   * Fixed message without detail; the bounds failure stays reachable as the cause.
   */
  public OutOfSpaceException(IndexOutOfBoundsException e) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
  }

  public OutOfSpaceException(String message) {
    super(message);
  }

  public OutOfSpaceException(Throwable cause) {
    super(cause);
  }

  public OutOfSpaceException() {}
}
