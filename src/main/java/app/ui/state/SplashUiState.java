/*
 * Two flags for the splash screen: whether its video finished and whether data has been retrieved.
 * Instances are immutable, so each change of either flag means a new object, and objects compare
 * by both flags.
 */
package app.ui.state;

public final class SplashUiState {
   public final boolean videoCompleted;
   public final boolean dataRetrieved;

   public SplashUiState(boolean videoCompleted, boolean dataRetrieved) {
      super();
      this.videoCompleted = videoCompleted;
      this.dataRetrieved = dataRetrieved;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SplashUiState)) {
         return false;
      } else {
         SplashUiState state = (SplashUiState)other;
         boolean otherVideoCompleted = state.videoCompleted;
         if (this.videoCompleted != otherVideoCompleted) {
            return false;
         } else {
            return this.dataRetrieved == state.dataRetrieved;
         }
      }
   }

   @Override
   public int hashCode() {
      // Follows the Boolean.hashCode values per flag: with both flags true the result is
      // 1231*31+1231 = 39392.
      return (this.videoCompleted ? 1231 : 1237) * 31 + (this.dataRetrieved ? 1231 : 1237);
   }

   @Override
   public String toString() {
      return "SplashUiState(videoCompleted=" + this.videoCompleted + ", dataRetrieved=" + this.dataRetrieved + ')';
   }
}
