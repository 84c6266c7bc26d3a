package com.obdanex.androidtv.presentation.stateholder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.text.ChannelGuide
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.stream.CategoryItem
import media.stream.Channel
import app.ui.state.ChannelListMenuUiState
import menu.ChannelListMode
import shared.SharedChannelData
import state.ChannelListEvent
import state.LiveChannelsUiState
import state.NoChannels
import state.PackageSelected
import state.PlayerIdle
import state.SuccessResult
import app.content.CategoryRepository
import app.content.ChannelListLoader
import app.content.ContentRepository
import app.content.EpgRepository
import app.content.GetAppTextsUseCase
import app.content.PackageLoader

// ── ChannelListViewModel ──────────────────────────────────────────────────────

class ChannelListViewModel(
    private val getPackageListUseCase: PackageLoader,
    private val getChannelCategoriesUseCase: CategoryRepository,
    private val getLiveChannelsUseCase: ChannelListLoader,
    private val getChannelsEpgUseCase: EpgRepository,
    private val getFavoriteChannelsUseCase: ContentRepository,
    private val getAppTextsUseCase: GetAppTextsUseCase,
    private val sharedDataSource: SharedChannelData,
) : ViewModel() {

    private val mutablePackages = MutableStateFlow(ChannelGuide())
    val packages: StateFlow<ChannelGuide> = mutablePackages.asStateFlow()

    private val mutableCategoriesState = MutableStateFlow(ChannelListMenuUiState())
    val categoriesState: StateFlow<ChannelListMenuUiState> = mutableCategoriesState.asStateFlow()

    private val mutableChannelsState = MutableStateFlow<LiveChannelsUiState>(NoChannels)
    val channelsState: StateFlow<LiveChannelsUiState> = mutableChannelsState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            onPackageSelected(getPackageListUseCase.load())
        }
    }

    private suspend fun onPackageSelected(event: ChannelListEvent) {
        // Only a PackageSelected result goes on, so any other load result leaves every state at
        // its default.
        if (event !is PackageSelected) return
        val (packages, selectedIndex) = event.selection
        // An out-of-range selectedIndex stops here, before favourites or categories are touched.
        val activePackage = packages.getOrNull(selectedIndex) ?: return

        // Only the first emission is taken; a flow that completes empty gives an empty favourites
        // list.
        val models = getFavoriteChannelsUseCase.asFlow().firstOrNull()
        val favoriteList: List<Channel> = models ?: emptyList()
        // Favourites are stored before the categories load, because the saved-favourites branch in
        // loadChannels reads them back.
        sharedDataSource.mutableFavoriteChannels.value = favoriteList

        // The package list must be in this state before loadChannels, which looks the package up
        // by id in categoriesState.
        mutableCategoriesState.emit(
            ChannelListMenuUiState(
                packages = packages,
                selectedIndex = selectedIndex,
                mode = ChannelListMode.Categories,
            )
        )

        val savedCategoryId = sharedDataSource.selectedCategoryId.value
        loadChannels(activePackage.id, savedCategoryId)
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private suspend fun loadChannels(packageApiKey: Int, savedCategoryId: Int?) {
        val selected = categoriesState.value.packages.firstOrNull { it.id == packageApiKey } ?: return

        withContext(Dispatchers.Main) {
            // Categories are cleared first, so the previous package's categories are not shown
            // while the new ones load.
            mutableCategoriesState.value = categoriesState.value.copy(categories = emptyList())
        }

        val result = getChannelCategoriesUseCase.loadCategories(selected.id)

        // On a failed load, channels become NoChannels and the categories stay empty.
        if (result !is SuccessResult) {
            withContext(Dispatchers.Main) {
                mutableChannelsState.value = NoChannels
            }
            return
        }

        val rawCategories = result.categories

        withContext(Dispatchers.Main) {
            mutableCategoriesState.value = categoriesState.value.copy(categories = rawCategories)
        }

        // With no categories, the channel state keeps whatever it held before.
        if (rawCategories.isEmpty()) return

        // Shows NoChannels while the chosen category's channels load.
        mutableChannelsState.emit(NoChannels)

        // 12345678 is the saved category id that shows the shared favourite channels.
        if (savedCategoryId == 12345678) {
            // This branch loads no category and fetches no guide.
            mutableChannelsState.emit(
                LiveChannelsUiState.Success(
                    id = 0,
                    channelApiKey = 12345678,
                    channels = sharedDataSource.favoriteChannels.value,
                )
            )
            return
        }

        // A null or unknown saved id matches nothing, so the first category is used.
        val savedCategory = rawCategories.firstOrNull { savedCategoryId != null && it.id == savedCategoryId }
        val targetCategory = savedCategory ?: rawCategories.firstOrNull()

        targetCategory?.let { updateChannel(it) }
    }

    private suspend fun updateChannel(category: CategoryItem) {
        val result = getLiveChannelsUseCase.loadChannels(category.id, 0)
        mutableChannelsState.emit(result)

        if (result is LiveChannelsUiState.Success) {
            val favoriteApiKeys = result.channels.map { it.id }.toSet()
            // channelIds is replaced only on success, so a failed load keeps the previous set.
            sharedDataSource.channelIds.value = favoriteApiKeys
        }

        if (channelsState.value is LiveChannelsUiState.Success) {
            // Every loaded channel starts with an idle player state.
            mutableChannelsState.update { currentResult ->
                if (currentResult is LiveChannelsUiState.Success) {
                    currentResult.copy(
                        channels = currentResult.channels.map { it.copy(playerState = PlayerIdle) }
                    )
                } else {
                    currentResult
                }
            }

            val channelList = channelsState.value as LiveChannelsUiState.Success
            // One IO coroutine per channel fetches today's guide with a page size of 1.
            channelList.channels.forEach { channel ->
                viewModelScope.launch(Dispatchers.IO) {
                    getChannelsEpgUseCase.loadEpg(
                        channelId = channel.id.toString(),
                        date = LocalDate.now(),
                        pageSize = 1,
                    )
                }
            }
        }
    }

}
