/*
 * Selects a live channel in two awaited steps: fetch the page for its number, then load channels
 * by its id.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel
import media.stream.Channel

class LivePlayerSelectJob(
    private val viewModel: LivePlayerViewModel,
    private val channelNumber: Int,
    private val channel: Channel
) {
    suspend fun run() {

        viewModel.pageFetcher.fetchPage(channelNumber)

        viewModel.loadChannels(channel.id)
    }
}
