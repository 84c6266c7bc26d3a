/*
 * Applies guide-screen flow values to ChannelGuideFragment, with kind fixing which flow a
 * collector serves. Kind 0 turns the menu state into a package or category list on the shared
 * category grid. Kind 2 turns the live channel state into channel rows with current and next
 * program cells. Kind 1 and every kind from 3 up route localized texts through renderTexts. Lists
 * go to each adapter's differ together with a callback for selection or focus. Category and
 * channel states other than loaded or Success switch a flipper to its second child.
 */
package app.livetv.ui;

import androidx.leanback.widget.VerticalGridView;

import databinding.ChannelListBinding;
import app.guide.CategoryMenuAdapter;
import app.guide.ChannelListAdapter;
import app.guide.PackageAdapter;
import epg.ChannelListItem;
import epg.EpgState;
import epg.EpgLoaded;
import epg.EpgEmpty;
import epg.EpgFailure;
import epg.EpgPlaceholder;
import media.stream.Channel;
import media.stream.ChannelEpg;
import app.result.CategoriesLoaded;
import app.result.CategoriesLoading;
import category.CategoryState;
import com.obdanex.androidtv.domain.state.EpgError;
import com.obdanex.androidtv.domain.state.LiveChannelsUiState;
import com.obdanex.androidtv.domain.state.LiveChannelsUiState.ChannelsLoading;
import com.obdanex.androidtv.domain.state.ProgramResult;
import com.obdanex.androidtv.domain.state.ProgramsLoading;
import com.obdanex.androidtv.domain.state.ShimmerEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui.state.ChannelListMenuUiState;
import app.ui.text.ChannelGuide;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryCollector implements FlowCollector {
    /**
     * Picks the branch in both renderTexts and emit: 0 menu state, 1 texts for the channel
     * adapter, 2 channel state, and any other value texts for the guide views.
     */
    public final int kind;
    /**
     * Fragment whose binding, adapters and view model every branch reads and writes.
     */
    public final ChannelGuideFragment owner;

    public CategoryCollector(ChannelGuideFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 1 stores the texts whole as the channel adapter's placeholder. Every other kind copies
     * the three subtitles into their text views and hands the texts to the guide view.
     */
    public final Unit renderTexts(ChannelGuide texts) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ChannelGuideFragment fragment = this.owner;
        switch (kind) {
            case 1:
                ChannelListAdapter channelAdapter = fragment.getChannelAdapter();
                // Null texts fail here with the Kotlin parameter check, before anything is stored.
                Intrinsics.checkNotNullParameter(texts, "texts");
                channelAdapter.placeholder = texts;
                return unit;
            default:
                ChannelListBinding binding = fragment.getBinding2();
                // This path has no explicit null check, so null texts fail at this first field
                // read.
                binding.textCategoriesSubtitle.setText(texts.categoriesSubtitle);
                binding.textNowSubtitle.setText(texts.nowSubtitle);
                binding.textNextSubtitle.setText(texts.nextSubtitle);
                binding.guideView.setLocalization(texts);
                fragment.getCategoryAdapter();
                return unit;
        }
    }

    /**
     * Casts obj to the type its kind expects, so a collector built with the wrong kind for its
     * flow fails with a ClassCastException. It never suspends: every path returns Unit directly
     * and leaves the continuation unused.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ChannelGuideFragment fragment = this.owner;
        switch (kind) {
            case 0:
                ChannelListMenuUiState uiState = (ChannelListMenuUiState) obj;
                // Ordinal 0 shows packages and ordinal 1 shows categories; any other ordinal
                // leaves the views as they are.
                int ordinal = uiState.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        CategoryState categories = uiState.currentCategories;
                        // CategoriesLoading does nothing here and drops to the flipper switch
                        // below, the same as a state that is neither loading nor loaded.
                        if (categories instanceof CategoriesLoading) {
                        } else if (categories instanceof CategoriesLoaded) {
                            VerticalGridView verticalGridView = fragment.getBinding2().recyclerCategories;
                            CategoryMenuAdapter categoryMenuAdapter = fragment.getCategoryAdapter();
                            List list = (List) ((CategoriesLoaded) categories).items;
                            // The selected id is read once, at emit time, and captured by the
                            // callback.
                            Integer selected = fragment.getLivePlayerViewModel().getSelectedCategoryId().getValue();
                            VerticalGridRunnable focusRunnable = new VerticalGridRunnable(
                                    fragment, verticalGridView, 1);
                            Intrinsics.checkNotNullParameter(list, "list");
                            // The callback goes to submitList instead of running here, so marking
                            // and focusing follow the list submission.
                            Runnable updateCallback = () -> selectCategory(
                                    categoryMenuAdapter, selected, list, focusRunnable);
                            categoryMenuAdapter.differ.submitList(list, updateCallback);
                            // Packages and categories share this grid, so each emission sets the
                            // adapter that matches the mode.
                            verticalGridView.setAdapter(fragment.getCategoryAdapter());
                            verticalGridView.setVerticalSpacing(12);
                            // Loaded categories return here, so only the other category states
                            // reach the flipper switch.
                            return unit;
                        } else {
                        }
                        fragment.getBinding2().flipperCategories.setDisplayedChild(1);
                    }
                } else if (!uiState.packages.isEmpty()) {
                    List packages = uiState.packages;
                    VerticalGridView verticalGridView2 = fragment.getBinding2().recyclerCategories;
                    PackageAdapter packageVerticalAdapter = fragment.getPackageAdapter();
                    VerticalGridRunnable focusRunnable2 = new VerticalGridRunnable(
                            fragment, verticalGridView2, 0);
                    // The state's selectedIndex becomes the position directly, with no lookup
                    // against the list.
                    Runnable updateCallback = () -> selectPackage(packageVerticalAdapter, uiState.selectedIndex, focusRunnable2);
                    packageVerticalAdapter.differ.submitList(packages, updateCallback);
                    verticalGridView2.setAdapter(fragment.getPackageAdapter());
                    verticalGridView2.setVerticalSpacing(12);
                }
                return unit;
            case 1:
                renderTexts((ChannelGuide) obj);
                return unit;
            case 2:
                LiveChannelsUiState channelsState = (LiveChannelsUiState) obj;
                // All three channel-state branches give the category grid focus through
                // enableGridFocus; only Success also fills the channel list.
                if (channelsState instanceof ChannelsLoading) {
                    VerticalGridView recyclerView = fragment.getBinding2().recyclerCategories;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerCategories");
                    fragment.enableGridFocus(recyclerView);
                } else if (channelsState instanceof LiveChannelsUiState.Success) {
                    VerticalGridView recyclerView2 = fragment.getBinding2().recyclerCategories;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerCategories");
                    fragment.enableGridFocus(recyclerView2);
                    ChannelListAdapter adapter = fragment.getChannelAdapter();
                    Iterable channels = ((LiveChannelsUiState.Success) channelsState).channels;
                    // The list is pre-sized to the channel count because exactly one row is added
                    // per channel.
                    ArrayList list = new ArrayList<>(((LiveChannelsUiState.Success) channelsState).channels.size());
                    for (Channel channel : (Iterable<Channel>) channels) {
                        ShimmerEvent epg = channel.details;
                        ChannelListItem item;
                        // Each channel's details decide its two cells. Loading gives placeholders
                        // and a program result gives current and next. An EpgError gives two
                        // failures carrying its message, and anything else gives two empty cells.
                        if (epg instanceof ProgramsLoading) {
                            item = new ChannelListItem(channel, EpgPlaceholder.INSTANCE, EpgPlaceholder.INSTANCE);
                        } else if (epg instanceof ProgramResult) {
                            ProgramResult loaded = (ProgramResult) epg;
                            // Index of the program currently on air, or -1
                            Iterator iterator = loaded.programs.iterator();
                            int index = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                // The first program flagged isCurrent wins; later flagged ones are
                                // ignored.
                                if (((ChannelEpg) iterator.next()).isCurrent) {
                                    break;
                                }
                                index++;
                            }
                            // Example: for programs [A, B, C] with B current, index is 1, so
                            // current is B and next is C. With none current, index is -1, so
                            // current is null and next is A. An empty list gives null for both,
                            // since getOrNull returns null for any out-of-range index.
                            List programs = loaded.programs;
                            ChannelEpg current = (ChannelEpg) kotlin.collections.CollectionsKt.getOrNull(programs, index);
                            index++;
                            ChannelEpg next = (ChannelEpg) kotlin.collections.CollectionsKt.getOrNull(programs, index);
                            // A missing program becomes a failure with a message-less Exception.
                            // So a channel whose last program is on air gets a failure cell for
                            // next.
                            EpgState currentCell = current != null ? new EpgLoaded(current) : new EpgFailure(new Exception());
                            EpgState nextCell = next != null ? new EpgLoaded(next) : new EpgFailure(new Exception());
                            item = new ChannelListItem(channel, currentCell, nextCell);
                        } else {
                            EpgError epgError;
                            item = epg instanceof EpgError
                                    ? new ChannelListItem(channel, new EpgFailure(new Exception((epgError = (EpgError) epg).message)),
                                    new EpgFailure(new Exception(epgError.message))) : new ChannelListItem(channel, EpgEmpty.INSTANCE, EpgEmpty.INSTANCE);
                        }
                        list.add(item);
                    }
                    FocusRestoreRunnable focusRestore = new FocusRestoreRunnable(fragment, 1);
                    // The rebuilt list is submitted whole, with FocusRestoreRunnable kind 1 as the
                    // callback.
                    adapter.differ.submitList(list, focusRestore);
                    return unit;
                } else {
                    VerticalGridView recyclerView3 = fragment.getBinding2().recyclerCategories;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "recyclerCategories");
                    fragment.enableGridFocus(recyclerView3);
                }
                // Reached for ChannelsLoading and for any state that is not Success.
                fragment.getBinding2().flipperChannels.setDisplayedChild(1);
                return unit;
            default:
                renderTexts((ChannelGuide) obj);
                return unit;
        }
    }

    /** After the menu list is in: marks the selected category (by id), then focuses the grid. */
    private static void selectCategory(CategoryMenuAdapter adapter, Integer selectedId, List<?> entries, Runnable focus) {
        int position = -1;
        // There is no break, so if several CategoryEntry items share the id, the last one wins.
        // Entries of other types are skipped, and a null selected id keeps position at -1.
        for (int i = 0; i < entries.size(); i++) {
            Object entry = entries.get(i);
            if (entry instanceof entries.CategoryEntry && selectedId != null && ((entries.CategoryEntry) entry).item.id == selectedId) {
                position = i;
            }
        }
        // -1 means no entry matched. notifyDataSetChanged rebinds every row before focus runs.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        focus.run();
    }

    /** After the package list is in: marks the selected package, then focuses the grid. */
    private static void selectPackage(PackageAdapter adapter, int selectedIndex, Runnable focus) {
        // Every row is rebound, not just the old and new positions, and focus runs only after
        // that.
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        focus.run();
    }
}
