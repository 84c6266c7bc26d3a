/*
 * Pairs an Encoder with the class of data it handles.
 */
package registry;

import com.bumptech.glide.load.Encoder;

public final class EncoderEntry {
   public final Encoder encoder;
   public final Class type;

   public EncoderEntry(Class type, Encoder encoder) {
      this.type = type;
      this.encoder = encoder;
   }
}
