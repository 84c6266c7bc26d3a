/*
 * Gives access to the shared GetPagesDtoItemSerializer singleton for GetPagesDtoItem.
 */
package app.model.getpages;

import kotlinx.serialization.KSerializer;

public final class GetPagesDtoItemCompanion {
    public final KSerializer serializer() {
        return GetPagesDtoItemSerializer.instance;
    }
}
