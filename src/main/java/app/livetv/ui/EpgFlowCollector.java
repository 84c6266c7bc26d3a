/*
 * Collects three different flows for ChannelDetailsFragment, choosing a branch by kind. Kind 0
 * takes a Channel and submits its programme list to the EPG adapter. Kind 1 takes the day list for
 * the date strip. Any other kind takes TvGuide labels for the page title and the date adapter. The
 * two list branches submit through each adapter's differ, and a commit callback then selects the
 * programme on air now or today's date. Every branch returns Unit and never suspends.
 */
package app.livetv.ui;

import java.util.List;

import androidx.leanback.widget.VerticalGridView;

import app.guide.DateAdapter;
import app.guide.EpgListAdapter;
import app.ui.text.TvGuide;
import com.obdanex.androidtv.domain.state.ProgramResult;
import com.obdanex.androidtv.domain.state.ShimmerEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import media.stream.Channel;
import media.stream.ChannelEpg;

public final class EpgFlowCollector implements FlowCollector {
    /**
     * Decides how emit casts its argument: 0 means Channel, 1 means List, and any other value
     * means TvGuide. A mismatch between kind and the value type throws ClassCastException.
     */
    public final int kind;
    public final ChannelDetailsFragment owner;

    public EpgFlowCollector(ChannelDetailsFragment channelDetailsFragment, int kind) {
        this.kind = kind;
        this.owner = channelDetailsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        ChannelDetailsFragment channelDetailsFragment = this.owner;
        switch (currentKind) {
            case 0:
                Channel channel = (Channel) obj;
                // A null channel, or details that are not a ProgramResult, leaves the programme
                // list as it is.
                if (channel != null) {
                    ShimmerEvent epgState = channel.details;
                    if (epgState instanceof ProgramResult) {
                        EpgListAdapter epgAdapter = channelDetailsFragment.epgAdapter;
                        // epgAdapter is late-initialised, so an emission that arrives before the
                        // fragment sets it throws here.
                        if (epgAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("epgAdapter");
                            throw null;
                        }
                        List items = ((ProgramResult) epgState).programs;
                        // Selection has to wait for the commit callback. Until the differ commits,
                        // the grid still shows the old rows, and an index taken from the new list
                        // could point at the wrong row.
                        Runnable onCommitted = () -> selectCurrentProgram(channelDetailsFragment, items);
                        Intrinsics.checkNotNullParameter(items, "list");
                        epgAdapter.differ.submitList(items, onCommitted);
                    }
                }
                return unit;
            case 1:
                List list = (List) obj;
                DateAdapter dayAdapter = channelDetailsFragment.getGuideDateAdapter();
                // Today's date is chosen only after the new days are committed, for the same
                // reason as the programme selection above.
                Runnable onListUpdated = () -> selectToday(channelDetailsFragment, list);
                Intrinsics.checkNotNullParameter(list, "list");
                Runnable commitCallback = onListUpdated;
                dayAdapter.differ.submitList(list, commitCallback);
                return unit;
            default:
                TvGuide labels = (TvGuide) obj;
                shared.DefaultsHolder defaultsHolder = ChannelDetailsFragment.Companion;
                channelDetailsFragment.getBinding().txtTvGuideTitle.setText(labels.pageTitle);
                // notifyDataSetChanged rebinds every date row so that existing rows pick up the
                // new labels.
                channelDetailsFragment.getGuideDateAdapter().dateLabels = labels;
                channelDetailsFragment.getGuideDateAdapter().notifyDataSetChanged();
                return unit;
        }
    }

    /** After the programmes are in: the programme on air now is the selected row. */
    private static void selectCurrentProgram(ChannelDetailsFragment fragment, List<?> programs) {
        // Selects the first programme whose isCurrent is true. If none is current, the grid keeps
        // its existing selection.
        for (int i = 0; i < programs.size(); i++) {
            if (((ChannelEpg) programs.get(i)).isCurrent) {
                VerticalGridView grid = fragment.getBinding().epgGrid;
                grid.setSelectedPosition(i);
                return;
            }
        }
    }

    /** After the day strip is in: today is the selected day (when no day is chosen yet). */
    private static void selectToday(ChannelDetailsFragment fragment, List<?> days) {
        DateAdapter adapter = fragment.getGuideDateAdapter();
        // A negative selectedPosition means no day has been chosen yet. indexOf compares by equals
        // and returns -1 when today is not in the list. In that case the position stays unset and
        // the next list update tries again.
        if (adapter.selectedPosition < 0) {
            adapter.selectedPosition = days.indexOf(java.time.LocalDate.now());
            adapter.notifyDataSetChanged();
        }
    }
}
