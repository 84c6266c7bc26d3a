/*
 * Coroutine body that starts the live player fragment's long-running jobs in one scope. invoke
 * builds a fresh copy through create, which stores the scope, and then runs invokeSuspend once.
 * invokeSuspend launches each job without waiting and returns at once, so the jobs live as long as
 * that scope. The last launch wraps PlayerResumeJob in a PeriodicTaskContinuation with a 15000 ms
 * period.
 */
package app.livetv.ui;

import android.view.View;

import app.timer.PeriodicTaskContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Launches the player fragment's jobs in the given scope, including one
 * that repeats {@link PlayerResumeJob} every 15 seconds.
 */
public final class LivePlayerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope, so it must be set before the
     * body runs.
     */
    public Object scope;

    public final LivePlayerFragment fragment;
    public final View rootView;

    public LivePlayerSetupCoroutine(LivePlayerFragment fragment, View rootView, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any job is launched.
        ResultKt.throwOnFailure(suspendResult);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // launch returns without waiting, so the jobs below run at the same time in this scope,
        // and cancelling the scope cancels all of them.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackActivityCollectJob(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerFlowCoroutine(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerStreamCoroutine(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerTrackCoroutine(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerStateCoroutine(fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerFavoritesCoroutine(fragment, null));

        // The event job and the periodic task are the only ones run on the main dispatcher.
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new LivePlayerEventCoroutine(fragment, null));
        // The root view given at construction is passed only to the view-bind job.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LivePlayerViewBindCoroutine(fragment, rootView, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerStateCollectJob(fragment, null));

        PlayerResumeJob playerResumeJob = new PlayerResumeJob(fragment, null);
        Intrinsics.checkNotNullParameter(dispatcher, "context");
        // 15000L is the period in milliseconds given to PeriodicTaskContinuation along with the
        // resume job.
        BuildersKt.launch(coroutineScope, dispatcher, CoroutineStart.DEFAULT, new PeriodicTaskContinuation(15000L, playerResumeJob, null));

        // The body never suspends, so COROUTINE_SUSPENDED is never returned here.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        // A new instance is created for each call, so each call gets its own scope field.
        LivePlayerSetupCoroutine coroutine = (LivePlayerSetupCoroutine) create((CoroutineScope) scopeArg, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        LivePlayerSetupCoroutine r = new LivePlayerSetupCoroutine(fragment, rootView, cont);
        r.scope = value;
        return r;
    }
}
