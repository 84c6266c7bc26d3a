/*
 * Returns the single shared TagSerializer instance and holds no state.
 */
package app.priletia.model;

import kotlinx.serialization.KSerializer;

public final class TagCompanion {

    public final KSerializer serializer() {
        return TagSerializer.INSTANCE;
    }
}
