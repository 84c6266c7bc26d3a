package app.priletia.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared PriletiaResponseDtoSerializer; holds no state.
 */
public final class PriletiaResponseDtoCompanion {

    public final KSerializer serializer() {
        return PriletiaResponseDtoSerializer.INSTANCE;
    }
}
