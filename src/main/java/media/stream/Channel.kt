package media.stream

/** A live channel: its ids, number, name and logo, whether it needs a ticket, and its stream. */
data class Channel(
    @JvmField val id: Int,
    @JvmField val number: Int,
    @JvmField val channelId: String,
    @JvmField val channelName: String,
    @JvmField val logoUrl: String,
    @JvmField val requiresTicket: Boolean,
    @JvmField val isRecordable: Boolean,
    @JvmField val stream: StreamState
)
