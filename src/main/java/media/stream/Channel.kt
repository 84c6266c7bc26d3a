package media.stream

import com.obdanex.androidtv.domain.state.ProgramsLoading
import com.obdanex.androidtv.domain.state.ShimmerEvent

/**
 * A live channel: its ids, number, name and logo, its stream, the state of its programmes and the
 * current one, whether it needs a ticket or can be recorded, and the player's state for it.
 */
data class Channel(
    @JvmField val id: Int,
    @JvmField val number: String,
    @JvmField val channelId: String,
    @JvmField val channelName: String,
    @JvmField val logoUrl: String,
    @JvmField val stream: StreamState,
    @JvmField val details: ShimmerEvent = ProgramsLoading,
    @JvmField val currentProgram: ChannelEpg? = null,
    @JvmField val requiresTicket: Boolean = false,
    @JvmField val isRecordable: Boolean = false,
    @JvmField val playerState: Any? = null,
    /** Its stream goes through the ad-insertion SDK: its URL is played as it is, without a ticket. */
    @JvmField val isRetrieved: Boolean = false
) : java.io.Serializable
