/*
 * Rebuilds the category menu of a ChannelListViewModel. It turns the given CategoryItem list into
 * CategoryEntry objects and adds a favorites entry when the shared favorites list is not empty. It
 * then joins the result with a MenuEntry titled from channelInfo and stores it as a SuccessResult
 * in mutableCategoriesState. The whole list is rebuilt on each pass of the retry loop, so
 * favoriteText and the favorites list are read again whenever g rejects an update.
 */
package app.jobs;

import app.ui.input.NumberPadEvent;
import app.ui.menu.CategoryEntry;
import app.ui.menu.MenuEntry;
import app.ui.model.SuccessResult;
import app.ui.state.ChannelListMenuUiState;
import app.ui.text.ChannelGuide;
import com.obdanex.androidtv.presentation.stateholder.ChannelListViewModel;
import dg.p_2;
import media.stream.CategoryItem;
import og.f0_2;
import xf.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChannelListBuildLambda extends i_2 implements p_2 {
    public final ChannelListViewModel model;
    public final NumberPadEvent channelInfo;
    /**
     * Despite the name, this holds CategoryItem objects. p iterates it as Iterable<CategoryItem>,
     * so any other element type fails with ClassCastException.
     */
    public final List channels;

    public ChannelListBuildLambda(ChannelListViewModel channelListViewModel, NumberPadEvent numberPadEvent, List list, vf.e_2 continuation) {
        super(2, continuation);
        this.model = channelListViewModel;
        this.channelInfo = numberPadEvent;
        this.channels = list;
    }

    @Override
    public final vf.e_2 a(Object input, vf.e_2 continuation) {
        // a ignores its first argument and copies the three captured fields into a new instance.
        return new ChannelListBuildLambda(this.model, this.channelInfo, this.channels, continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        ChannelListBuildLambda channelListBuildLambda = (ChannelListBuildLambda) a((f0_2) scope, (vf.e_2) continuation);
        rf.w_2 unit = rf.w_2.a;
        channelListBuildLambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(result);
        ChannelListViewModel channelListViewModel = this.model;
        rg.k0_2 state = channelListViewModel.mutableCategoriesState;
        Object value;
        ChannelListMenuUiState channelListMenuUiState;
        ArrayList entries;
        do {
            value = state.getValue();
            channelListMenuUiState = (ChannelListMenuUiState) value;
            MenuEntry menuEntry = new MenuEntry(this.channelInfo.title);
            String favoriteText = ((ChannelGuide) channelListViewModel.packages.state.getValue()).favoriteText;
            // The favorites entry has a fixed id and takes its label from favoriteText in the
            // current package state.
            CategoryEntry categoryEntry = new CategoryEntry(new CategoryItem(12345678, favoriteText));
            Iterable iterable = (Iterable) this.channels;
            ArrayList arrayList = new ArrayList(sf.i_2.e0(iterable, 10));
            for (CategoryItem categoryItem : (Iterable<CategoryItem>) iterable) {
                arrayList.add(new CategoryEntry(categoryItem));
            }
            ArrayList mutableEntries = sf.m_2.A0(arrayList);
            // the favorites category goes second, or first when there is nothing else
            if (!((Collection) channelListViewModel.sharedDataSource.favorites.state.getValue()).isEmpty()) {
                if (mutableEntries.isEmpty()) {
                    mutableEntries.add(categoryEntry);
                } else {
                    mutableEntries.add(1, categoryEntry);
                }
            }
            entries = sf.m_2.s0(mutableEntries, (Collection) mf.h_2.C(menuEntry));
        } while (!state.g(value, ChannelListMenuUiState.copy$default(channelListMenuUiState, 0, new SuccessResult(entries), null, 11)));
        return rf.w_2.a;
    }
}
