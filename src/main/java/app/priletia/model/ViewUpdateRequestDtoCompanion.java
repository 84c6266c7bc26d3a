package app.priletia.model;

import serial.ValueSerializer;

public final class ViewUpdateRequestDtoCompanion {

    /**
     * Returns the one shared serializer instance, not a new one each call.
     */
    public final ValueSerializer serializer() {
        return ViewUpdateRequestDtoSerializer.instance;
    }
}
