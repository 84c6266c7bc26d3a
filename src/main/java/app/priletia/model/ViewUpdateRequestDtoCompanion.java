/*
 * Gives access to the shared ViewUpdateRequestDto serializer instance.
 */
package app.priletia.model;

import kotlinx.serialization.KSerializer;

public final class ViewUpdateRequestDtoCompanion {

    public final KSerializer serializer() {
        return ViewUpdateRequestDtoSerializer.instance;
    }
}
