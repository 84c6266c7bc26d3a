/*
 * One callback class whose index picks the action. Index 0 swaps the adapters' listeners for
 * EpgViewBinder and ProgramCallback constants and detaches both recycler adapters. Indexes 1 and 2
 * handle a chosen channel, 3 picks a category, 4 reloads, 5 picks a package, and any other index
 * hides the EPG popup. invoke casts its untyped argument to the type its index expects, so pairing
 * an index with the wrong argument throws ClassCastException. For a channel, index 1 pushes it
 * into the player and closes the guide, while index 2 opens a details fragment.
 */
package app.livetv.ui

import androidx.activity.OnBackPressedCallback
import app.ui.numpad.NumberPadEvent as PackageItem
import databinding.ChannelListBinding
import app.livetv.event.RetryEvent
import media.stream.CategoryItem
import media.stream.Channel as ChannelItem
import com.obdanex.androidtv.R
import com.obdanex.androidtv.domain.state.LiveChannelsUiState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.updateAndGet

class ChannelSelectionLambda(
    val owner: ChannelGuideFragment,
    val index: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * With index 1, nothing happens, not even the back press, unless selectedIndex points into the
     * package list; getOrNull returns null when it is out of range.
     */
    fun onChannelSelected(selectedChannel: ChannelItem) {
        when (index) {
            1 -> {
                val packageState = owner.channelListViewModel.state.value
                val selectedPackage = packageState.packages.getOrNull(packageState.selectedIndex) as PackageItem?

                if (selectedPackage != null) {
                    val channelListViewModel = owner.channelListViewModel
                    if (channelListViewModel.channelsState.value is LiveChannelsUiState.Success) {
                        val viewId =
                            (channelListViewModel.channelsState.value as LiveChannelsUiState.Success).viewId
                        // 12345678 marks "no view id"; it is stored as null on the player
                        if (viewId == 12345678) {
                            // Both branches give the same result: 12345678 sets the player's
                            // viewId to null but still saves 12345678, while a viewId of 7 sets 7
                            // and saves 7.
                            val lastViewId: Int? = 12345678
                            owner.livePlayerViewModel.viewId =
                                if (lastViewId != null && lastViewId == 12345678) null else lastViewId
                            val savedId: Int? = 12345678
                            owner.livePlayerViewModel.channelPreference.save(savedId, true)
                        } else {
                            val lastViewId: Int? = viewId
                            owner.livePlayerViewModel.viewId =
                                if (lastViewId != null && lastViewId == 12345678) null else lastViewId
                            val savedId: Int? = viewId
                            owner.livePlayerViewModel.channelPreference.save(savedId, true)
                        }
                    }

                    val viewModel = owner.livePlayerViewModel
                    val playerChannelState = viewModel.channelsState
                    if (playerChannelState.value is LiveChannelsUiState.Success) {
                        val playerChannels = playerChannelState.value as LiveChannelsUiState.Success
                        val packageId = selectedPackage.position
                        // When the player already holds the selected package, the channel is found
                        // or appended in its current list; otherwise select loads that package
                        // with the channel.
                        if (playerChannels.position == packageId) {
                            val channels = viewModel.currentChannels()
                            if (channels.isNotEmpty()) {
                                // A channel counts as present only if both number and channelName
                                // match, so the same number under another name is appended as a
                                // new entry.
                                val existingIndex = channels.indexOfFirst {
                                    it.number == selectedChannel.number && it.channelName == selectedChannel.channelName
                                }
                                if (existingIndex < 0) {
                                    viewModel.channelPreference.save(null, true)
                                    // Append the channel to the player's list if it is not there yet
                                    val updatedState = viewModel.mutableChannelsState.updateAndGet { state ->
                                        if (state is LiveChannelsUiState.Success) {
                                            val updatedChannels = state.channels.toMutableList()
                                            updatedChannels.add(selectedChannel)
                                            state.copy(channels = updatedChannels.toList())
                                        } else state
                                    }
                                    if (updatedState is LiveChannelsUiState.Success) {
                                        val currentChannel = viewModel.channelState.value.currentChannel
                                        // Selection is skipped when the appended channel has the
                                        // same number as the one playing, which avoids restarting
                                        // it.
                                        if (currentChannel == null || selectedChannel.number != currentChannel.number) {
                                            val updatedChannels = updatedState.channels
                                            if (updatedChannels.isNotEmpty()) {
                                                val newIndex = updatedChannels.indexOfFirst {
                                                    it.number == selectedChannel.number && it.channelName == selectedChannel.channelName
                                                }
                                                viewModel.selectChannel(newIndex, null, null)
                                            }
                                        }
                                    }
                                } else {
                                    viewModel.selectChannel(existingIndex, null, null)
                                }
                            }
                        } else {
                            viewModel.select(packageId, selectedChannel)
                        }
                    }
                    // The guide is closed whenever a package was selected, even if the player's
                    // channel state was not Success and nothing changed.
                    owner.activity?.onBackPressed()
                }
            }

            else -> {
                // The focus tag is stored before navigating; for example, channel id 42 gives
                // "guide_42".
                owner.focusedTag = "guide_${selectedChannel.id}"
                val detailFragment = ChannelDetailsFragment.newInstance(selectedChannel)
                val transaction = owner.childFragmentManager.beginTransaction()
                // If the fragment is not added, the transaction is built but never committed, so
                // no details screen appears.
                if (owner.isAdded) {
                    transaction.replace(R.id.player_child_fragment, detailFragment, null)
                    // The back stack entry is named after the details fragment class, so Back pops
                    // it and returns to the guide.
                    transaction.addToBackStack(ChannelDetailsFragment::class.java.name)
                    transaction.commit()
                }
            }
        }
    }

    /**
     * Each branch returns Unit through Unit.apply, so every index satisfies the (Any?) -> Unit
     * signature.
     */
    override fun invoke(value: Any?) = when (index) {
        0 -> Unit.apply {
            val channelListBinding = value as ChannelListBinding
            owner.channelAdapter.apply {
                currentProgramFocusListener = ProgramCallback.DEFAULT_CALLBACK
                nextProgramFocusListener = ProgramCallback.ALT_CALLBACK
                channelClickListener = EpgViewBinder.ON_ITEM_CLICK
            }
            owner.categoryAdapter.clickListener = EpgViewBinder.ON_ITEM_SELECTED
            owner.packageAdapter.packageListener = EpgViewBinder.ON_KEY_EVENT
            channelListBinding.recyclerCategories.adapter = null
            channelListBinding.recyclerEpg.adapter = null
        }

        1 -> Unit.apply {
            onChannelSelected(value as ChannelItem)
        }

        2 -> Unit.apply {
            onChannelSelected(value as ChannelItem)
        }

        3 -> Unit.apply {
            val category = value as CategoryItem
            // Unlike the channel paths, which pass true, the category id is saved with the flag
            // false before the category is selected.
            owner.livePlayerViewModel.channelPreference.save(category.id, false)
            owner.channelListViewModel.selectCategory(category)
        }

        4 -> Unit.apply {
            value as RetryEvent
            owner.channelListViewModel.reload()
        }

        5 -> Unit.apply {
            val selectedPackage = value as PackageItem
            val channelListViewModel = owner.channelListViewModel
            val selectedIndex = channelListViewModel.sharedDataSource.selectedCategoryId.value
            // The package's position is passed together with the category id currently held by the
            // shared data source, so the category selection carries over.
            channelListViewModel.categorySelect(selectedPackage.position, selectedIndex)
        }

        else -> Unit.apply {
            value as OnBackPressedCallback
            owner.hideEpgPopup()
        }
    }

}
