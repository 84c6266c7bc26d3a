/*
 * Immutable set of four player flags: whether the container is shown, whether playback runs,
 * whether the stream is live and whether the program can be restarted. copy$default derives a new
 * state from an old one by choosing, flag by flag, between the old value and the passed one.
 * equals and hashCode cover all four flags, so a change of any flag shows up when two states are
 * compared.
 */
package app.ui.state;

public final class PlayerUiState {
   public final boolean showContainer;
   public final boolean isPlaying;
   public final boolean isLive;
   public final boolean isProgramRestartable;

   public PlayerUiState(boolean showContainer, boolean isPlaying, boolean isLive, boolean isProgramRestartable) {
      super();
      this.showContainer = showContainer;
      this.isPlaying = isPlaying;
      this.isLive = isLive;
      this.isProgramRestartable = isProgramRestartable;
   }

   // Each set bit in mask keeps the current value of the matching field.
   public static PlayerUiState copy$default(PlayerUiState state, boolean showContainer, boolean isPlaying, boolean isLive, boolean isProgramRestartable, int mask) {
      boolean newShowContainer;
      // Bit 1 keeps showContainer, bit 2 isPlaying, bit 4 isLive and bit 8 isProgramRestartable;
      // for example, mask 13 keeps three flags from state and takes only the passed isPlaying.
      if ((mask & 1) != 0) {
         newShowContainer = state.showContainer;
      } else {
         newShowContainer = showContainer;
      }

      boolean newIsPlaying;
      if ((mask & 2) != 0) {
         newIsPlaying = state.isPlaying;
      } else {
         newIsPlaying = isPlaying;
      }

      boolean newIsLive;
      if ((mask & 4) != 0) {
         newIsLive = state.isLive;
      } else {
         newIsLive = isLive;
      }

      boolean newIsProgramRestartable;
      if ((mask & 8) != 0) {
         newIsProgramRestartable = state.isProgramRestartable;
      } else {
         newIsProgramRestartable = isProgramRestartable;
      }

      return new PlayerUiState(newShowContainer, newIsPlaying, newIsLive, newIsProgramRestartable);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayerUiState)) {
         return false;
      } else {
         PlayerUiState state = (PlayerUiState)other;
         boolean otherShowContainer = state.showContainer;
         if (this.showContainer != otherShowContainer) {
            return false;
         } else if (this.isPlaying != state.isPlaying) {
            return false;
         } else if (this.isLive != state.isLive) {
            return false;
         } else {
            return this.isProgramRestartable == state.isProgramRestartable;
         }
      }
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the four flags are
      // folded in declaration order with multiplier 31, as the other state classes here do.
      return (((this.showContainer ? 1231 : 1237) * 31 + (this.isPlaying ? 1231 : 1237)) * 31 + (this.isLive ? 1231 : 1237)) * 31 + (this.isProgramRestartable ? 1231 : 1237);
   }

   @Override
   public String toString() {
      return "PlayerUiState(showContainer=" + this.showContainer + ", isPlaying=" + this.isPlaying + ", isLive=" + this.isLive + ", isProgramRestartable=" + this.isProgramRestartable + ')';
   }
}
