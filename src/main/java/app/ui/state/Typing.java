/*
 * Channel state that carries the typedNumber text and rejects a null value at construction.
 * Equality and hash code depend only on that text, and the instanceof check keeps a Typing state
 * apart from a Switching or Waiting state that holds the same text.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringFormatter;

public final class Typing implements ChannelState {
   public final String typedNumber;

   public Typing(String typedNumber) {
      super();
      Intrinsics.checkNotNullParameter(typedNumber, "typedNumber");
      this.typedNumber = typedNumber;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Typing)) {
         return false;
      } else {
         Typing state = (Typing)other;
         return Intrinsics.areEqual(this.typedNumber, state.typedNumber);
      }
   }

   @Override
   public int hashCode() {
      return this.typedNumber.hashCode();
   }

   @Override
   public String toString() {
      // StringFormatter.appendClosing receives the typed text and the closing parenthesis to
      // finish the output.
      return StringFormatter.appendClosing(new StringBuilder("Typing(typedNumber="), this.typedNumber, ')');
   }
}
