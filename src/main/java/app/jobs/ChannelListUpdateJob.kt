/*
 * Puts the channel list into its loading state first. For the category id 12345678, it selects
 * that id and fills the list straight from the shared data source's favoriteChannels value. Every
 * other category goes to updateChannel.
 */
package app.jobs

import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel
import media.stream.CategoryItem
import com.obdanex.androidtv.domain.state.LiveChannelsUiState
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.ChannelsLoading as NoChannels

internal suspend fun channelListUpdateJob(
    viewModel: ChannelListViewModel,
    item: CategoryItem,
) {
    viewModel.mutableChannelsState.value = NoChannels
    if (item.id == 12345678) {
        viewModel.sharedDataSource.select(item.id, false)
        val data = viewModel.sharedDataSource.favoriteChannels.value
        viewModel.mutableChannelsState.value = LiveChannelsUiState.Success(0, categoryId = 12345678, channels = data)
        return
    }
    viewModel.updateChannel(item)
}
