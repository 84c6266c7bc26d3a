/*
 * Finds an Encoder for a data class by scanning entries in order.
 */
package registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public final class EncoderRegistry {
   public List entries;

   public EncoderRegistry(int type) {
      switch (type) {
         case 1:
            // Type 1 gets an immutable empty list; any other type gets a new mutable one.
            this.entries = Collections.emptyList();
            break;
         default:
            this.entries = new ArrayList();
      }

   }

   public final synchronized Encoder getEncoder(Class dataClass) {
      int size = this.entries.size();

      for(int i = 0; i < size; ++i) {
         EncoderEntry encoderEntry = (EncoderEntry)this.entries.get(i);
         // The first match wins, including supertypes, so an entry for Object.class matches any
         // class; null is returned when nothing matches.
         if (encoderEntry.type.isAssignableFrom(dataClass)) {
            return encoderEntry.encoder;
         }
      }

      return null;
   }
}
