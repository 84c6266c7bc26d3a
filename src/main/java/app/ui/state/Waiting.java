/*
 * Channel state that carries the typedNumber text and rejects a null value when constructed. Two
 * Waiting states compare equal exactly when their text matches; because equals checks the class
 * first, a Typing or Switching state is never equal to one.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringFormatter;

public final class Waiting implements ChannelState {
   public final String typedNumber;

   public Waiting(String typedNumber) {
      super();
      Intrinsics.checkNotNullParameter(typedNumber, "typedNumber");
      this.typedNumber = typedNumber;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Waiting)) {
         return false;
      } else {
         Waiting state = (Waiting)other;
         return Intrinsics.areEqual(this.typedNumber, state.typedNumber);
      }
   }

   @Override
   public int hashCode() {
      // The hash comes from the text alone, which is the one field equals compares.
      return this.typedNumber.hashCode();
   }

   @Override
   public String toString() {
      return StringFormatter.appendClosing(new StringBuilder("Waiting(typedNumber="), this.typedNumber, ')');
   }
}
