/*
 * Hands out the shared ItemXSerializer singleton for encoding and decoding ItemX.
 */
package app.model.getpages;

public final class ItemXCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ItemXSerializer.INSTANCE;
    }
}
