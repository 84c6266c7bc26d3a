package registry;

import l5.n_2;

/**
 * Immutable pairing of a type with its encoder. It is matched by assignability.
 */
public final class EncoderEntry {
   public final n_2 encoder;
   public final Class type;

   public EncoderEntry(Class type, n_2 encoder) {
      this.type = type;
      this.encoder = encoder;
   }
}
