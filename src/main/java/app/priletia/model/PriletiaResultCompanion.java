package app.priletia.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared PriletiaResultSerializer; holds no state.
 */
public final class PriletiaResultCompanion {

    public final KSerializer serializer() {
        return PriletiaResultSerializer.INSTANCE;
    }
}
