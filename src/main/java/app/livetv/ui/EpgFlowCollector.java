package app.livetv.ui;

import java.util.List;

/**
 * Flow receiver for ChannelDetailsFragment. Kind 0 takes the channel, 1 takes the day list, and
 * any other value takes the localized labels.
 */
public final class EpgFlowCollector implements flows.FlowReceiver {
    public final int kind;
    public final ChannelDetailsFragment owner;

    public EpgFlowCollector(ChannelDetailsFragment channelDetailsFragment, int kind) {
        this.kind = kind;
        this.owner = channelDetailsFragment;
    }

    @Override
    public final Object emit(Object obj, resumption.ContinuationRef completion) {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        int currentKind = this.kind;
        ChannelDetailsFragment channelDetailsFragment = this.owner;
        switch (currentKind) {
            case 0:
                models.ChannelItem channel = (models.ChannelItem) obj;
                // A null channel, or one whose EPG is not in LoadedState, changes nothing.
                if (channel != null) {
                    events.LoadState epgState = channel.epgState;
                    if (epgState instanceof events.LoadedState) {
                        adapters.EpgAdapter epgAdapter = channelDetailsFragment.epgAdapter;
                        if (epgAdapter == null) {
                            // Raises the uninitialized-property error. The throw null after it is
                            // never reached.
                            internal.Checks.throwUninitialized("epgAdapter");
                            throw null;
                        }
                        List items = ((events.LoadedState) epgState).items;
                        callbacks.PairedRunnable onCommitted = new callbacks.PairedRunnable(7, channelDetailsFragment, channel);
                        internal.Checks.requireParameter(items, "list");
                        // The items go through the adapter's differ, and onCommitted is handed
                        // along with them.
                        epgAdapter.differ.submitList(items, onCommitted);
                    }
                }
                return unit;
            case 1:
                List list = (List) obj;
                adapters.DayAdapter dayAdapter = channelDetailsFragment.getDayAdapter();
                callbacks.PairedRunnable onListUpdated = new callbacks.PairedRunnable(8, list, channelDetailsFragment);
                internal.Checks.requireParameter(list, "list");
                tasks.TargetRunnable commitCallback = new tasks.TargetRunnable(onListUpdated, 25);
                // The day list is submitted the same way, with onListUpdated wrapped in
                // TargetRunnable.
                dayAdapter.differ.submitList(list, commitCallback);
                return unit;
            default:
                localization.LocalizedLabels labels = (localization.LocalizedLabels) obj;
                shared.DefaultsHolder defaultsHolder = ChannelDetailsFragment.Companion;
                channelDetailsFragment.getBinding().txtChannelTitle.setText(labels.title);
                // The labels are stored on the day adapter as well as shown in the title.
                channelDetailsFragment.getDayAdapter().labels = labels;
                return unit;
        }
    }
}
