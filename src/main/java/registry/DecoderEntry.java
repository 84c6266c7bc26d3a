package registry;

import l5.m_2;

/**
 * Immutable pairing of a data class and a resource class with their decoder.
 */
public final class DecoderEntry {
   public final Class dataClass;
   public final m_2 decoder;
   public final Class resourceClass;

   public DecoderEntry(Class dataClass, Class resourceClass, m_2 decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
   }
}
