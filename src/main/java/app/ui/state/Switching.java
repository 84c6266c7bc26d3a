/*
 * Channel state that carries the typedNumber text, which the constructor rejects when null. Two
 * Switching states are equal when their text matches, and a Typing or Waiting state never equals
 * one, even with the same text, because equals first checks the class.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringFormatter;

public final class Switching implements ChannelState {
   public final String typedNumber;

   public Switching(String typedNumber) {
      super();
      Intrinsics.checkNotNullParameter(typedNumber, "typedNumber");
      this.typedNumber = typedNumber;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Switching)) {
         return false;
      } else {
         Switching state = (Switching)other;
         return Intrinsics.areEqual(this.typedNumber, state.typedNumber);
      }
   }

   @Override
   public int hashCode() {
      // Hashing only the text matches equals, which compares nothing else.
      return this.typedNumber.hashCode();
   }

   @Override
   public String toString() {
      return StringFormatter.appendClosing(new StringBuilder("Switching(typedNumber="), this.typedNumber, ')');
   }
}
