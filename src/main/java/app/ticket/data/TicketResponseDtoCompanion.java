/*
 * Returns the shared serializer for TicketResponseDto.
 */
package app.ticket.data;

import kotlinx.serialization.KSerializer;

public final class TicketResponseDtoCompanion {
    public final KSerializer serializer() {
        return TicketResponseDtoSerializer.INSTANCE;
    }
}
