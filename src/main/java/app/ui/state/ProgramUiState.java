/*
 * Immutable view of the program guide around one position: the current, next and previous
 * ChannelEpg entries plus the index of the current entry. No constructor argument is checked, so
 * any of the three entries may be null. equals compares all four fields with the null-tolerant
 * Intrinsics.areEqual, and hashCode counts a null entry as 0, so the two stay consistent.
 */
package app.ui.state;

import media.stream.ChannelEpg;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramUiState {
   public final ChannelEpg program;
   public final ChannelEpg nextProgram;
   public final ChannelEpg previousProgram;
   public final int programIndex;

   public ProgramUiState(ChannelEpg program, ChannelEpg nextProgram, ChannelEpg previousProgram, int programIndex) {
      super();
      this.program = program;
      this.nextProgram = nextProgram;
      this.previousProgram = previousProgram;
      this.programIndex = programIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProgramUiState)) {
         return false;
      } else {
         ProgramUiState state = (ProgramUiState)other;
         ChannelEpg otherEpg = state.program;
         // areEqual treats two nulls as equal, so states with the same missing neighbours still
         // match.
         if (!Intrinsics.areEqual(this.program, otherEpg)) {
            return false;
         } else {
            otherEpg = state.nextProgram;
            if (!Intrinsics.areEqual(this.nextProgram, otherEpg)) {
               return false;
            } else {
               otherEpg = state.previousProgram;
               if (!Intrinsics.areEqual(this.previousProgram, otherEpg)) {
                  return false;
               } else {
                  return this.programIndex == state.programIndex;
               }
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // previousHash starts at 0 so that a null previousProgram adds nothing; the result is
      // ((p*31+n)*31+v)*31+programIndex, so with all three entries null and index 2 it is 2.
      int previousHash = 0;
      ChannelEpg epg = this.program;
      int result;
      if (epg == null) {
         result = 0;
      } else {
         result = epg.hashCode();
      }

      result *= 31;
      epg = this.nextProgram;
      int combined;
      if (epg == null) {
         combined = 0;
      } else {
         combined = epg.hashCode();
      }

      combined = (result + combined) * 31;
      epg = this.previousProgram;
      if (epg != null) {
         previousHash = epg.hashCode();
      }

      return (combined + previousHash) * 31 + this.programIndex;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ProgramUiState(program=");
      StringBuilder tail = builder.append(this.program).append(", nextProgram=").append(this.nextProgram).append(", previousProgram=").append(this.previousProgram);
      String indexPart = ", programIndex=" + this.programIndex + ')';
      tail.append(indexPart);
      return builder.toString();
   }
}
