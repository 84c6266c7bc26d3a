/*
 * Successful load result that wraps the loaded ChannelData; equality and hash code both delegate
 * to that data.
 */
package app.ui.state;

import app.ui.model.ChannelData;
import kotlin.jvm.internal.Intrinsics;

public final class Success implements LoadResult {
   public final ChannelData data;

   public Success(ChannelData data) {
      super();
      this.data = data;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Success)) {
         return false;
      } else {
         Success success = (Success)other;
         return Intrinsics.areEqual(this.data, success.data);
      }
   }

   @Override
   public int hashCode() {
      // Delegating to data keeps equal Success objects at equal hashes, since equals compares only
      // data.
      return this.data.hashCode();
   }

   @Override
   public String toString() {
      return "Success(data=" + this.data + ')';
   }
}
