/*
 * Stores a LoadPath for each (data, resource, transcode) class triple and swaps a null path for
 * the shared DEFAULT_ENTRY. Registering the same triple again replaces the earlier path.
 */
package registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class Registry {
   /**
    * A placeholder path from Object to Object with no decoders and a unit transcoder, stored in
    * place of a null factory.
    */
   public static final LoadPath DEFAULT_ENTRY = new LoadPath(
      Object.class, Object.class, Object.class,
      Collections.singletonList(new DecodePath(
         Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null
      )),
      null
   );
   public final ArrayMap entries = new ArrayMap();
   public final AtomicReference cache = new AtomicReference();

   public final void register(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath factory) {
      // Locks on entries because ArrayMap does no locking of its own.
      synchronized (this.entries) {
         MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
         ArrayMap map = this.entries;
         LoadPath registry;
         if (factory == null) {
            registry = DEFAULT_ENTRY;
         } else {
            registry = factory;
         }

         map.put(key, registry);
      }
   }
}
