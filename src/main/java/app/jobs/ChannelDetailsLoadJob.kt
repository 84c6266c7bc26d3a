/*
 * Fills the channel details view model in a fixed order: guide texts first, then today's guide
 * through the view model, then a one-entry guide lookup for this channel, emitted as the selected
 * channel's details. The view-model calls run on the main dispatcher, while the use-case fetches
 * run in the caller's context.
 */
package app.jobs

import app.ui.text.TextPage
import app.ui.text.TvGuide
import app.content.invoke
import app.content.loadEpg
import com.obdanex.androidtv.presentation.stateholder.ChannelDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.localization.textsFor
import media.stream.Channel
import java.time.LocalDate

class ChannelDetailsLoadJob(
    private val viewModel: ChannelDetailsViewModel,
    private val channel: Channel
) {
    suspend fun run() {
        val texts = viewModel.appTextsUseCase()
        // The cast throws ClassCastException if textsFor returns a different page type.
        val guide = texts.textsFor(TextPage.TvGuide) as TvGuide
        withContext(Dispatchers.Main) {
            viewModel.guideText(guide)
        }
        val currentDate = LocalDate.now()
        withContext(Dispatchers.Main) {
            viewModel.loadEpg(currentDate)
        }
        val epg = viewModel.channelsEpgUseCase.loadEpg(
            channelId = channel.id.toString(),
            date = LocalDate.now(),
            pageSize = 1
        )
        withContext(Dispatchers.Main) {
            viewModel.mutableSelectedChannel.emit(channel.copy(details = epg))
        }
    }
}
