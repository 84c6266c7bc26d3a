/*
 * Hands out the shared ItemStatusSerializer singleton for ItemStatus values.
 */
package app.model.getpages;

public final class ItemStatusCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ItemStatusSerializer.INSTANCE;
    }
}
