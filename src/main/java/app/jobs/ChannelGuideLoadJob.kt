/*
 * Fetches the app texts, publishes their channel-guide page on mutablePackages, then launches the
 * channel list load in the given scope and returns without waiting for it.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.localization.textsFor
import app.ui.text.TextPage
import app.ui.text.ChannelGuide
import app.content.invoke

internal suspend fun channelGuideLoadJob(
    viewModel: ChannelListViewModel,
    scope: CoroutineScope
) {
    val result = viewModel.appTextsUseCase()
    // The cast throws ClassCastException if the page has another type, and then nothing is
    // published or launched.
    val channelGuide = result.textsFor(TextPage.ChannelGuide) as ChannelGuide
    viewModel.mutablePackages.value = channelGuide
    scope.launch { loadEpgCoroutine(viewModel) }
}

/** The packages, and from the chosen one its categories and channels. */
internal suspend fun loadEpgCoroutine(viewModel: ChannelListViewModel) = ChannelListLoadJob(viewModel).run()
