/*
 * Drives the live-channel guide, which has a menu that lists packages and then the categories of
 * the chosen package, and a channel list for the chosen category. Construction starts
 * channelGuideLoadJob on the IO dispatcher. A package result passes through onPackageSelected,
 * which refreshes the shared favourites and switches the menu to categories. loadChannels then
 * fetches the categories, builds the menu rows and picks a category, and updateChannel fetches
 * that category's channels and launches one programme load per channel. Menu state, channel state
 * and the shared data source are written from several coroutines and dispatchers, and the public
 * functions only launch work and return.
 */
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
import app.ui.state.ChannelListMode
import app.shared.SharedChannelData
import app.result.PackagesResult
import com.obdanex.androidtv.domain.state.LiveChannelsUiState
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.ChannelsLoading as NoChannels
import app.result.PackageSelected
import com.obdanex.androidtv.domain.state.ProgramsLoading as PlayerIdle
import result.SuccessResult
import app.content.CategoryRepository
import app.content.ChannelListLoader
import app.content.ContentRepository
import app.content.EpgRepository
import app.content.GetAppTextsUseCase
import app.content.PackageLoader
import app.content.invoke
import app.jobs.ChannelListLoadJob
import app.jobs.channelGuideLoadJob
import app.jobs.channelListCategorySelect
import app.jobs.channelListEpgLoader
import app.jobs.channelListReload
import app.jobs.channelListUpdateJob
import app.result.CategoriesLoaded
import app.result.CategoriesLoading
import app.ui.numpad.NumberPadEvent
import category.CategoryDefaults
import category.CategoryState
import com.obdanex.androidtv.domain.state.ShimmerEvent
import entries.CategoryEntry
import entries.ListEntry
import entries.MenuEntry

// ── ChannelListViewModel ──────────────────────────────────────────────────────

class ChannelListViewModel(
    private val getPackageListUseCase: PackageLoader,
    private val getChannelCategoriesUseCase: CategoryRepository,
    private val getLiveChannelsUseCase: ChannelListLoader,
    private val getChannelsEpgUseCase: EpgRepository,
    private val getFavoriteChannelsUseCase: ContentRepository,
    private val getAppTextsUseCase: GetAppTextsUseCase,
    internal val sharedDataSource: SharedChannelData,
) : ViewModel() {

    /**
     * Holds the guide texts, and menuEntries reads favoriteText from it for the favourites row.
     */
    internal val mutablePackages = MutableStateFlow(ChannelGuide())
    val packages: StateFlow<ChannelGuide> = mutablePackages.asStateFlow()

    internal val mutableCategoriesState = MutableStateFlow(ChannelListMenuUiState(emptyList<NumberPadEvent>(), -1, ChannelListMode.Packages, 15))
    val categoriesState: StateFlow<ChannelListMenuUiState> = mutableCategoriesState.asStateFlow()

    internal val mutableChannelsState = MutableStateFlow<LiveChannelsUiState>(NoChannels)
    val channelsState: StateFlow<LiveChannelsUiState> = mutableChannelsState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            channelGuideLoadJob(this@ChannelListViewModel, this)
        }
    }

    /**
     * Ignores any result other than PackageSelected and any index out of range, so index 3 of a
     * two-package list returns without changing state.
     */
    internal suspend fun onPackageSelected(event: PackagesResult) {
        if (event !is PackageSelected) return
        val (packages, selectedIndex) = event.selection
        val activePackage = packages.getOrNull(selectedIndex) ?: return

        // Only the first emission of the favourites flow is taken, and an empty flow leaves an
        // empty list in the shared data.
        val models = getFavoriteChannelsUseCase().firstOrNull()
        val favoriteList: List<Channel> = models ?: emptyList()
        sharedDataSource.mutableFavoriteChannels.value = favoriteList

        // The menu switches to category mode with CategoryDefaults, and loadChannels then replaces
        // the categories with the loading state and later the loaded one.
        mutableCategoriesState.emit(
            ChannelListMenuUiState(
                packages, selectedIndex, CategoryDefaults,
                ChannelListMode.Categories,
            )
        )

        // The category id remembered in the shared data decides which category loadChannels opens
        // for the new package.
        val savedCategoryId = sharedDataSource.selectedCategoryId.value
        loadChannels(activePackage.id, savedCategoryId)
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    internal suspend fun loadChannels(packageApiKey: Int, savedCategoryId: Int?) {
        // Looks up the package by id among the menu's package entries, so it must run after the
        // menu holds the packages, and an unknown id does nothing.
        val selected = categoriesState.value.packages.filterIsInstance<NumberPadEvent>().firstOrNull { it.id == packageApiKey } ?: return

        // Menu state is written on the main dispatcher while the caller runs on IO.
        withContext(Dispatchers.Main) {
            mutableCategoriesState.value = categoriesState.value.copy(currentCategories = CategoriesLoading)
        }

        val result = getChannelCategoriesUseCase.loadCategories(selected.id)

        // On a failed category load only the channel state is reset, and the menu keeps its
        // loading state.
        if (result !is SuccessResult) {
            withContext(Dispatchers.Main) {
                mutableChannelsState.value = NoChannels
            }
            return
        }

        val rawCategories = result.categories

        withContext(Dispatchers.Main) {
            mutableCategoriesState.value = categoriesState.value.copy(currentCategories = menuEntries(selected, rawCategories))
        }

        // With no categories the menu shows its rows but no category is opened.
        if (rawCategories.isEmpty()) return

        mutableChannelsState.emit(NoChannels)

        // 12345678 is the saved category id that shows the shared favourite channels.
        if (savedCategoryId == 12345678) {
            // The favourites are taken from the shared list at position 0, with no call to the
            // channel loader and no programme loads.
            mutableChannelsState.emit(
                LiveChannelsUiState.Success(
                    position = 0,
                    categoryId = 12345678,
                    channels = sharedDataSource.favoriteChannels.value,
                )
            )
            return
        }

        // The saved id is used when this package has it, and otherwise the first category is used,
        // so saved id 7 with categories [3, 5] opens 3.
        val savedCategory = rawCategories.firstOrNull { savedCategoryId != null && it.id == savedCategoryId }
        val targetCategory = savedCategory ?: rawCategories.firstOrNull()

        targetCategory?.let { updateChannel(it) }
    }

    internal suspend fun updateChannel(category: CategoryItem) {
        // The package id comes from the menu's selected index, and it is 0 when that index holds
        // no package entry.
        val result = getLiveChannelsUseCase.loadChannels(category.id, selectedPackageId())
        mutableChannelsState.emit(result)

        if (result is LiveChannelsUiState.Success) {
            // The ids of the loaded channels are published in the shared data, replacing those of
            // the previous category.
            val favoriteApiKeys = result.channels.map { it.id }.toSet()
            sharedDataSource.channelIds.value = favoriteApiKeys
        }

        if (channelsState.value is LiveChannelsUiState.Success) {
            // Each channel is set to PlayerIdle before its programme load starts.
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
            // One coroutine per channel loads its programmes, so the loads run in parallel and
            // finish in any order.
            channelList.channels.forEach { channel ->
                viewModelScope.launch(Dispatchers.IO) {
                    channelListEpgLoader(channel)
                }
            }
        }
    }

    internal val appTextsUseCase: GetAppTextsUseCase get() = getAppTextsUseCase
    internal val channelsEpgUseCase: EpgRepository get() = getChannelsEpgUseCase

    /** The menu state under the name the guide's collectors read. */
    val state: StateFlow<ChannelListMenuUiState> get() = categoriesState

    /**
     * Exposes the package load to code outside this class.
     */
    internal suspend fun packageListUseCase(): PackagesResult = getPackageListUseCase.loadPackages()

    /** Loads the packages again and, from them, the categories and channels. */
    fun loadPackages() {
        viewModelScope.launch(Dispatchers.IO) { ChannelListLoadJob(this@ChannelListViewModel).run() }
    }

    /** Retry after a failed load. */
    fun reload() {
        viewModelScope.launch { channelListReload() }
    }

    /** A package chosen in the menu: its categories and channels load, [categoryId] is remembered. */
    fun categorySelect(packageId: Int, categoryId: Int?) {
        viewModelScope.launch(Dispatchers.IO) { channelListCategorySelect(packageId, categoryId) }
    }

    /** A category chosen in the menu: its channels load (favourites come from the shared list). */
    fun selectCategory(category: CategoryItem) {
        viewModelScope.launch(Dispatchers.IO) { channelListUpdateJob(this@ChannelListViewModel, category) }
    }

    /** The menu row: the menu shows the packages again. */
    fun showPackages() {
        // Only the mode changes, and the packages, selection and categories stay as they are.
        mutableCategoriesState.update { it.copy(mode = ChannelListMode.Packages) }
    }

    /** Puts a channel's loaded programmes into the channel list. */
    fun markChannelLoaded(channel: Channel, programs: ShimmerEvent) {
        // Matches the channel by id, and the programmes are dropped when the list is not loaded or
        // no longer holds that channel.
        mutableChannelsState.update { current ->
            if (current is LiveChannelsUiState.Success) {
                current.copy(channels = current.channels.map { if (it.id == channel.id) it.copy(details = programs) else it })
            } else {
                current
            }
        }
    }

    private fun selectedPackageId(): Int {
        val menu = categoriesState.value
        // A missing entry or a non-package entry at the selected index gives 0, for example index
        // -1 before any selection.
        return (menu.packages.getOrNull(menu.selectedIndex) as? NumberPadEvent)?.id ?: 0
    }

    /** The menu rows of a package: its categories, favourites second when there are any, the menu row last. */
    private fun menuEntries(selected: NumberPadEvent, categories: List<CategoryItem>): CategoryState {
        // Each category becomes one row in its original order.
        val entries: MutableList<ListEntry> = categories.mapTo(ArrayList()) { CategoryEntry(it) }
        if (sharedDataSource.favoriteChannels.value.isNotEmpty()) {
            // minOf keeps the insert index valid: with no categories the favourites row goes at 0,
            // and otherwise it goes at 1, right after the first category.
            entries.add(minOf(1, entries.size), CategoryEntry(CategoryItem(12345678, packages.value.favoriteText)))
        }
        entries.add(MenuEntry(selected.title))
        return CategoriesLoaded(entries)
    }
}

/** The menu state with some fields replaced, as a Kotlin data class copy would do. */
fun ChannelListMenuUiState.copy(
    selectedIndex: Int = this.selectedIndex,
    currentCategories: CategoryState = this.currentCategories,
    mode: ChannelListMode = this.mode,
): ChannelListMenuUiState = ChannelListMenuUiState(packages, selectedIndex, currentCategories, mode)
