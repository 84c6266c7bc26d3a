/*
 * Load result with no fields; a shared INSTANCE is provided, and any two Loading objects compare
 * equal and share one fixed hash code.
 */
package app.ui.state;

public final class Loading implements LoadResult {
   public static final Loading INSTANCE = new Loading();

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof Loading ? true : false;
      }
   }

   @Override
   public int hashCode() {
      return -2074455986;
   }

   @Override
   public String toString() {
      return "Loading";
   }
}
