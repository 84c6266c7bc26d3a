/*
 * Error result of a load, holding an error code and a message that the only constructor fixes.
 * Because every instance therefore holds the same two values, any two Failure objects compare
 * equal and share one hash code.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringFormatter;

public final class Failure implements LoadResult {
   public final String errorCode;
   public final String errorMessage;

   public Failure() {
      this.errorCode = "";
      this.errorMessage = "Program not found!";
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Failure)) {
         return false;
      } else {
         Failure failure = (Failure)other;
         String otherCode = failure.errorCode;
         if (!Intrinsics.areEqual(this.errorCode, otherCode)) {
            return false;
         } else {
            String otherMessage = failure.errorMessage;
            if (!Intrinsics.areEqual(this.errorMessage, otherMessage)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // The code hash times 31 plus the message hash covers exactly the two fields that equals
      // compares.
      int codeHash = this.errorCode.hashCode();
      return codeHash * 31 + this.errorMessage.hashCode();
   }

   @Override
   public String toString() {
      // The text is finished by StringFormatter.appendClosing, which receives the message and the
      // closing parenthesis.
      return StringFormatter.appendClosing(new StringBuilder("Failure(errorCode=").append(this.errorCode).append(", errorMessage="), this.errorMessage, ')');
   }
}
