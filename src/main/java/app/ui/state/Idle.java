/*
 * Channel state with no fields; a shared INSTANCE is provided, and any two Idle objects compare
 * equal and return the same fixed hash.
 */
package app.ui.state;

public final class Idle implements ChannelState {
   public static final Idle INSTANCE = new Idle();

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof Idle ? true : false;
      }
   }

   @Override
   public int hashCode() {
      return -1047043920;
   }

   @Override
   public String toString() {
      return "Idle";
   }
}
