/*
 * Immutable view of the channel selection: the current channel, its next and previous neighbours
 * and a position. The constructor checks nothing, so any channel may be null, and no check ties
 * the position to the three channels. equals compares all four fields with the null-tolerant
 * Intrinsics.areEqual, and hashCode maps a null channel to 0, so equal states always hash alike.
 */
package app.ui.state;

import media.stream.Channel;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedChannelState {
   public final Channel currentChannel;
   public final Channel nextChannel;
   public final Channel previousChannel;
   public final int position;

   public SelectedChannelState(Channel currentChannel, Channel nextChannel, Channel previousChannel, int position) {
      super();
      this.currentChannel = currentChannel;
      this.nextChannel = nextChannel;
      this.previousChannel = previousChannel;
      this.position = position;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectedChannelState)) {
         return false;
      } else {
         SelectedChannelState state = (SelectedChannelState)other;
         Channel otherChannel = state.currentChannel;
         // Two null channels count as equal here, so states with the same missing neighbours still
         // compare equal.
         if (!Intrinsics.areEqual(this.currentChannel, otherChannel)) {
            return false;
         } else {
            otherChannel = state.nextChannel;
            if (!Intrinsics.areEqual(this.nextChannel, otherChannel)) {
               return false;
            } else {
               otherChannel = state.previousChannel;
               if (!Intrinsics.areEqual(this.previousChannel, otherChannel)) {
                  return false;
               } else {
                  return this.position == state.position;
               }
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // previousHash stays 0 for a null previousChannel; the result is
      // ((c*31+n)*31+p)*31+position, so with every channel null and position 5 it returns 5.
      int previousHash = 0;
      Channel channel = this.currentChannel;
      int result;
      if (channel == null) {
         result = 0;
      } else {
         result = channel.hashCode();
      }

      result *= 31;
      channel = this.nextChannel;
      int combined;
      if (channel == null) {
         combined = 0;
      } else {
         combined = channel.hashCode();
      }

      combined = (result + combined) * 31;
      channel = this.previousChannel;
      if (channel != null) {
         previousHash = channel.hashCode();
      }

      // int arithmetic may overflow here, which only wraps the hash and does not affect equality.
      return (combined + previousHash) * 31 + this.position;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("SelectedChannelState(currentChannel=");
      StringBuilder tail = builder.append(this.currentChannel).append(", nextChannel=").append(this.nextChannel).append(", previousChannel=").append(this.previousChannel);
      String positionPart = ", position=" + this.position + ')';
      tail.append(positionPart);
      return builder.toString();
   }
}
