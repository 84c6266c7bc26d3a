/*
 * Selects a category in the channel list menu: it clears the shared data source, marks the
 * matching package as selected in Categories mode, emits that state and then loads the category's
 * channels.
 */
package app.jobs

import app.ui.state.ChannelListMenuUiState
import app.ui.state.ChannelListMode as MenuTab
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel
import com.obdanex.androidtv.presentation.stateholder.copy
import app.ui.numpad.NumberPadEvent

suspend fun ChannelListViewModel.channelListCategorySelect(categoryId: Int, channelId: Int?) {
    sharedDataSource.reset(null, false)
    val currentState: ChannelListMenuUiState = categoriesState.value
    val tab = MenuTab.Categories
    // If no package has the given id, indexOfFirst returns -1, so selectedIndex becomes -1.
    val index = currentState.packages.indexOfFirst { (it as NumberPadEvent).id == categoryId }
    val newState = currentState.copy(
        selectedIndex = index,
        mode = tab
    )
    mutableCategoriesState.emit(newState)
    loadChannels(categoryId, null)
    if (sharedDataSource.selectedChannel.value == null) {
        sharedDataSource.selectedCategoryId.value = channelId
    }
}
