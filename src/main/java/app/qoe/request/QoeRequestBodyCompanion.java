/*
 * Gives access to the single QoeRequestBodySerializer through QoeRequestBody.Companion.
 */
package app.qoe.request;

public final class QoeRequestBodyCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return QoeRequestBodySerializer.INSTANCE;
    }
}
