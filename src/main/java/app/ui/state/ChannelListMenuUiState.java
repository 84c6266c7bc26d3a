/*
 * Immutable snapshot of a channel list menu: the package list, the selected index, the current
 * category state and the display mode. The four-argument constructor rejects a null package list,
 * category state or mode, and copy$default builds a new instance field by field instead of
 * changing one. equals and hashCode cover all four fields, so two snapshots with the same content
 * can be used interchangeably, for example when deciding whether the menu needs to change.
 */
package app.ui.state;

import java.util.List;

import category.CategoryDefaults;
import category.CategoryState;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListMenuUiState {
   public final List packages;
   public final int selectedIndex;
   public final CategoryState currentCategories;
   public final ChannelListMode mode;

   // Each set bit in mask replaces the matching argument with its default value.
   public ChannelListMenuUiState(List packages, int selectedIndex, ChannelListMode mode, int mask) {
      // Bit 1 selects the empty list, bit 2 the index -1, bit 4 CategoryDefaults.INSTANCE and bit
      // 8 ChannelListMode.Packages; with mask 15 every passed argument is ignored and all four
      // defaults are used.
      this((mask & 1) != 0 ? kotlin.collections.EmptyList.INSTANCE : packages, (mask & 2) != 0 ? -1 : selectedIndex, (mask & 4) != 0 ? CategoryDefaults.INSTANCE : null, (mask & 8) != 0 ? ChannelListMode.Packages : mode);
   }

   public ChannelListMenuUiState(List packages, int selectedIndex, CategoryState currentCategories, ChannelListMode mode) {
      super();
      // A null package list, category state or mode fails at once with an error naming the
      // parameter; selectedIndex gets no range check at all.
      Intrinsics.checkNotNullParameter(packages, "packages");
      Intrinsics.checkNotNullParameter(currentCategories, "currentCategories");
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.packages = packages;
      this.selectedIndex = selectedIndex;
      this.currentCategories = currentCategories;
      this.mode = mode;
   }

   // Each set bit in mask keeps the current value of the matching field.
   public static ChannelListMenuUiState copy$default(ChannelListMenuUiState state, int selectedIndex, CategoryState currentCategories, ChannelListMode mode, int mask) {
      List packages;
      if ((mask & 1) != 0) {
         packages = state.packages;
      } else {
         packages = null;
      }

      // With bit 2 set the passed index is dropped, so if state.selectedIndex is 4 and 7 is
      // passed, mask 2 still yields 4.
      if ((mask & 2) != 0) {
         selectedIndex = state.selectedIndex;
      }

      if ((mask & 4) != 0) {
         currentCategories = state.currentCategories;
      }

      if ((mask & 8) != 0) {
         mode = state.mode;
      }

      // The checks run on the merged values, so a field taken over from state passes because it
      // was already checked when state was built.
      Intrinsics.checkNotNullParameter(packages, "packages");
      Intrinsics.checkNotNullParameter(currentCategories, "currentCategories");
      Intrinsics.checkNotNullParameter(mode, "mode");
      return new ChannelListMenuUiState(packages, selectedIndex, currentCategories, mode);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChannelListMenuUiState)) {
         return false;
      } else {
         ChannelListMenuUiState state = (ChannelListMenuUiState)other;
         List otherPackages = state.packages;
         // Intrinsics.areEqual delegates to List.equals, so states built from different list
         // objects holding equal elements in the same order are equal.
         if (!Intrinsics.areEqual(this.packages, otherPackages)) {
            return false;
         } else if (this.selectedIndex != state.selectedIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentCategories, state.currentCategories)) {
            return false;
         } else {
            return this.mode == state.mode;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31: for packages hash p, index i,
      // categories hash c and mode hash m the result is ((p*31+i)*31+c)*31+m, with int overflow
      // wrapping silently.
      int result = (this.packages.hashCode() * 31 + this.selectedIndex) * 31;
      CategoryState categories = this.currentCategories;
      int withCategories = (result + categories.hashCode()) * 31;
      ChannelListMode currentMode = this.mode;
      return withCategories + currentMode.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ChannelListMenuUiState(packages=");
      StringBuilder tail = builder.append(this.packages).append(", selectedIndex=").append(this.selectedIndex).append(", currentCategories=").append(this.currentCategories);
      String modePart = ", mode=" + this.mode + ')';
      tail.append(modePart);
      return builder.toString();
   }
}
