/*
 * Returns the shared ItemSerializer singleton used for Item.
 */
package app.model.getpages;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    public final KSerializer serializer() {
        return ItemSerializer.instance;
    }
}
