/*
 * Starts ChannelDetailsFragment's three collection jobs in the scope handle it receives. create
 * stores that handle in a new instance, and invoke runs the body directly. The body builds
 * ChannelCollectJob, EpgListCollectJob and TextsCollectJob, each holding the fragment, and hands
 * each to d_2.L with the same scope. It then returns Unit without suspending.
 */
package app.livetv.ui;

public final class EpgLaunchCollector extends suspension.SuspendBlock implements functions.TwoArgFunction {
    public final ChannelDetailsFragment $this_with;
    public Object state;

    public EpgLaunchCollector(ChannelDetailsFragment channelDetailsFragment, resumption.ContinuationRef completion) {
        super(2, completion);
        this.$this_with = channelDetailsFragment;
    }

    @Override
    public final resumption.ContinuationRef create(Object obj, resumption.ContinuationRef completion) {
        EpgLaunchCollector epgLaunchCollector = new EpgLaunchCollector(this.$this_with, completion);
        epgLaunchCollector.state = obj;
        return epgLaunchCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EpgLaunchCollector epgLaunchCollector = (EpgLaunchCollector) create((coroutineapi.ScopeHandle) obj, (resumption.ContinuationRef) obj2);
        core.UnitValue unit = core.UnitValue.INSTANCE;
        epgLaunchCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        markers.SuspendState suspendState = markers.SuspendState.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown before any job is
        // created.
        internal.Checks.rethrowFailure(obj);
        coroutineapi.ScopeHandle scope = (coroutineapi.ScopeHandle) this.state;
        ChannelDetailsFragment channelDetailsFragment = this.$this_with;
        // All three jobs receive the same scope handle, so they share whatever lifetime that scope
        // has.
        com.bumptech.glide.d_2.L(scope, null, 0, new ChannelCollectJob(channelDetailsFragment, null), 3);
        com.bumptech.glide.d_2.L(scope, null, 0, new EpgListCollectJob(channelDetailsFragment, null), 3);
        com.bumptech.glide.d_2.L(scope, null, 0, new TextsCollectJob(channelDetailsFragment, null), 3);
        return core.UnitValue.INSTANCE;
    }
}
