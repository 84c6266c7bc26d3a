package app.livetv.ui;

import androidx.leanback.widget.VerticalGridView;

import app.databinding.ChannelListBinding;
import app.guide.CategoryMenuAdapter;
import app.guide.ChannelListAdapter;
import app.guide.PackageAdapter;
import app.guide.item.ChannelItem;
import app.guide.item.ProgramCell;
import app.guide.item.ProgramCellData;
import app.guide.item.ProgramCellEmpty;
import app.guide.item.ProgramCellError;
import app.guide.item.ProgramCellLoading;
import app.livetv.companion.CategoryFragmentCompanion;
import media.stream.Channel;
import app.media.stream.Program;
import app.result.CategoriesLoaded;
import app.result.CategoriesLoading;
import app.result.CategoryState;
import app.result.ChannelsLoaded;
import app.result.ChannelsLoading;
import app.result.ChannelsState;
import app.result.EpgError;
import app.result.EpgLoaded;
import app.result.EpgLoading;
import app.result.EpgState;
import app.ui.state.ChannelListMenuUiState;
import app.ui.text.ChannelGuide;
import com.obdanex.androidtv.presentation.stateholder.LivePlayerViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collector for CategoryFragment flows. Kind 0 takes menu UI state, kind 2 takes channel list
 * state, and kind 1 and any other kind take guide texts.
 */
public final class CategoryCollector implements rg.c_2 {
    public final int kind;
    public final CategoryFragment owner;

    public CategoryCollector(CategoryFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 1 only hands the texts to the channel adapter. Every other kind fills the subtitle
     * views and the guide view.
     */
    public final rf.w_2 renderTexts(ChannelGuide texts) {
        rf.w_2 unit = rf.w_2.a;
        int kind = this.kind;
        CategoryFragment fragment = this.owner;
        switch (kind) {
            case 1:
                ChannelListAdapter channelAdapter = fragment.getChannelAdapter();
                mf.h_2.h(texts, "texts");
                channelAdapter.texts = texts;
                return unit;
            default:
                CategoryFragmentCompanion companion = CategoryFragment.Companion;
                ChannelListBinding binding = fragment.getBinding2();
                binding.textCategoriesSubtitle.setText(texts.categoriesSubtitle);
                binding.textNowSubtitle.setText(texts.nowSubtitle);
                binding.textNextSubtitle.setText(texts.nextSubtitle);
                binding.guideView.setLocalization(texts);
                fragment.getCategoryAdapter();
                return unit;
        }
    }

    @Override
    public final Object j(Object obj, vf.e_2 continuation) {
        rf.w_2 unit = rf.w_2.a;
        int kind = this.kind;
        CategoryFragment fragment = this.owner;
        switch (kind) {
            case 0:
                ChannelListMenuUiState uiState = (ChannelListMenuUiState) obj;
                // Ordinal 0 shows packages and 1 shows categories. Any other ordinal changes
                // nothing.
                int ordinal = uiState.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        CategoryState categories = uiState.currentCategories;
                        // Loading and unknown category states fall through to flipper child 1.
                        // Only a loaded list returns early and leaves the flipper as it is.
                        if (categories instanceof CategoriesLoading) {
                            CategoryFragmentCompanion companion = CategoryFragment.Companion;
                        } else if (categories instanceof CategoriesLoaded) {
                            CategoryFragmentCompanion companion = CategoryFragment.Companion;
                            VerticalGridView verticalGridView = fragment.getBinding2().recyclerCategories;
                            CategoryMenuAdapter categoryMenuAdapter = fragment.getCategoryAdapter();
                            List list = (List) ((CategoriesLoaded) categories).items;
                            // The selected category is read from the shared view model at the time
                            // of each emission. It goes into the update callback with the focus
                            // runnable.
                            Integer selected = (Integer) ((LivePlayerViewModel) fragment.livePlayerViewModel.getValue()).selectedCategory.y.getValue();
                            VerticalGridRunnable focusRunnable = new VerticalGridRunnable(
                                    fragment, verticalGridView, 1);
                            mf.h_2.h(list, "list");
                            l2.c0_2 updateCallback = new l2.c0_2(
                                    categoryMenuAdapter, selected, list, focusRunnable, 7);
                            categoryMenuAdapter.differ.b(list, updateCallback);
                            // The adapter and the 12 px spacing are reapplied on every loaded
                            // emission, after the list is submitted.
                            verticalGridView.setAdapter(fragment.getCategoryAdapter());
                            verticalGridView.setVerticalSpacing(12);
                            return unit;
                        } else {
                            CategoryFragmentCompanion companion = CategoryFragment.Companion;
                        }
                        fragment.getBinding2().flipperCategories.setDisplayedChild(1);
                    }
                } else if (!uiState.packages.isEmpty()) {
                    List packages = uiState.packages;
                    CategoryFragmentCompanion companion = CategoryFragment.Companion;
                    VerticalGridView verticalGridView2 = fragment.getBinding2().recyclerCategories;
                    PackageAdapter packageVerticalAdapter = fragment.getPackageAdapter();
                    VerticalGridRunnable focusRunnable2 = new VerticalGridRunnable(
                            fragment, verticalGridView2, 0);
                    w1.m_2 updateCallback2 = new w1.m_2(packageVerticalAdapter, uiState.selectedIndex, focusRunnable2, 6);
                    packageVerticalAdapter.differ.b(packages, updateCallback2);
                    verticalGridView2.setAdapter(fragment.getPackageAdapter());
                    verticalGridView2.setVerticalSpacing(12);
                }
                return unit;
            case 1:
                renderTexts((ChannelGuide) obj);
                return unit;
            case 2:
                ChannelsState channelsState = (ChannelsState) obj;
                // Every branch reruns setupGridFocus on the categories grid. Only the loaded state
                // returns before the flipper switch.
                if (channelsState instanceof ChannelsLoading) {
                    CategoryFragmentCompanion companion = CategoryFragment.Companion;
                    VerticalGridView recyclerView = fragment.getBinding2().recyclerCategories;
                    mf.h_2.g(recyclerView, "recyclerCategories");
                    CategoryFragment.setupGridFocus(fragment, recyclerView);
                } else if (channelsState instanceof ChannelsLoaded) {
                    CategoryFragmentCompanion companion = CategoryFragment.Companion;
                    VerticalGridView recyclerView2 = fragment.getBinding2().recyclerCategories;
                    mf.h_2.g(recyclerView2, "recyclerCategories");
                    CategoryFragment.setupGridFocus(fragment, recyclerView2);
                    ChannelListAdapter adapter = fragment.getChannelAdapter();
                    Iterable channels = (Iterable) ((ChannelsLoaded) channelsState).channels;
                    ArrayList list = new ArrayList<>(sf.i_2.e0(channels, 10));
                    for (Channel channel : (Iterable<Channel>) channels) {
                        // Each channel maps to one ChannelItem with a current cell and a next
                        // cell. Loading fills both with the loading cell, an error puts its
                        // message in both, and any other state leaves both empty.
                        EpgState epg = channel.epg;
                        ChannelItem item;
                        if (epg instanceof EpgLoading) {
                            ProgramCellLoading loading;
                            item = new ChannelItem(channel, loading = ProgramCellLoading.INSTANCE, loading);
                        } else if (epg instanceof EpgLoaded) {
                            EpgLoaded loaded = (EpgLoaded) epg;
                            // Index of the program currently on air, or -1
                            Iterator iterator = loaded.programs.iterator();
                            // The first program marked current wins. Later matches are ignored.
                            int index = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    index = -1;
                                    break;
                                }
                                if (((Program) iterator.next()).isCurrent) {
                                    break;
                                }
                                index++;
                            }
                            List programs = loaded.programs;
                            // Example: current at index 1 gives next at index 2. With no current
                            // program, index is -1 and next is looked up at 0.
                            Program current = (Program) sf.m_2.m0(index, programs);
                            index++;
                            Program next = (Program) sf.m_2.m0(index, programs);
                            // A missing program becomes an error cell holding an Exception with no
                            // message.
                            ProgramCell currentCell = current != null ? new ProgramCellData(current) : new ProgramCellError(new Exception());
                            ProgramCell nextCell = next != null ? new ProgramCellData(next) : new ProgramCellError(new Exception());
                            item = new ChannelItem(channel, currentCell, nextCell);
                        } else {
                            EpgError epgError;
                            ProgramCellEmpty empty;
                            item = epg instanceof EpgError
                                    ? new ChannelItem(channel, new ProgramCellError(new Exception((epgError = (EpgError) epg).message)),
                                    new ProgramCellError(new Exception(epgError.message))) : new ChannelItem(channel, empty = ProgramCellEmpty.INSTANCE, empty);
                        }
                        list.add(item);
                    }
                    // The whole list is built before submission, so the adapter receives one
                    // update per emission.
                    FocusRestoreRunnable focusRestore = new FocusRestoreRunnable(fragment, 1);
                    adapter.differ.b(list, focusRestore);
                    return unit;
                } else {
                    CategoryFragmentCompanion companion = CategoryFragment.Companion;
                    VerticalGridView recyclerView3 = fragment.getBinding2().recyclerCategories;
                    mf.h_2.g(recyclerView3, "recyclerCategories");
                    CategoryFragment.setupGridFocus(fragment, recyclerView3);
                }
                // Reached for loading and unknown states only, never for loaded.
                fragment.getBinding2().flipperChannels.setDisplayedChild(1);
                return unit;
            default:
                renderTexts((ChannelGuide) obj);
                return unit;
        }
    }
}
