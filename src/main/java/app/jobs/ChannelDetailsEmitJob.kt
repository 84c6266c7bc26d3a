/*
 * Publishes the given channel, with its details replaced by the given ShimmerEvent, on the view
 * model's selected-channel flow.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel
import media.stream.Channel
import com.obdanex.androidtv.domain.state.ShimmerEvent

class ChannelDetailsEmitJob(
    private val viewModel: ChannelDetailsViewModel,
    private val channel: Channel,
    private val details: ShimmerEvent
) {
    suspend fun run() {
        // copy leaves the passed channel untouched; only the emitted copy carries the new details.
        viewModel.mutableSelectedChannel.emit(channel.copy(details = details))
    }
}
