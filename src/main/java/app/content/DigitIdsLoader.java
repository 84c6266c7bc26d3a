/*
 * Starts one concurrent ProgramLoader task for each stream id in a set that is a non-empty run of
 * digits, and adds each Deferred to a list the caller owns. create stores the coroutine scope in
 * L$0 on a fresh copy holding the same set, list, repository and guide. invoke chains create and
 * invokeSuspend, and invokeSuspend starts the tasks as async children of that scope. Nothing here
 * suspends or awaits the tasks.
 */
package app.content;

import android.text.TextUtils;
import app.ui.text.ChannelGuide;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class DigitIdsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final Set ids;
    public final List jobs;
    public final ContentRepository repository;
    public final ChannelGuide epgModule;

    public DigitIdsLoader(Set set, List list, ContentRepository channelsRepository, ChannelGuide epgModule, Continuation continuation) {
        super(2, continuation);
        this.ids = set;
        this.jobs = list;
        this.repository = channelsRepository;
        this.epgModule = epgModule;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DigitIdsLoader digitIdsLoader = new DigitIdsLoader(this.ids, this.jobs, this.repository, this.epgModule, continuation);
        digitIdsLoader.L$0 = obj;
        return digitIdsLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DigitIdsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Tasks start in the set's iteration order, so the jobs list follows that order.
        Iterator<String> it = this.ids.iterator();
        while (it.hasNext()) {
            final String streamId = it.next();
            // TextUtils.isDigitsOnly returns true for an empty string, so the length test is what
            // drops it: "123" starts a task, while "12a" and an empty id are skipped.
            if (TextUtils.isDigitsOnly(streamId) && streamId.length() != 0) {
                // The ProgramLoader is wrapped by UseCaseCallsKt.block before async receives it,
                // and each loop pass captures its own id.
                this.jobs.add(kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, UseCaseCallsKt.block(new ProgramLoader(this.repository, streamId, this.epgModule))));
            }
        }
        // Returns Unit as soon as all tasks have started, without waiting for any of them.
        return Unit.INSTANCE;
    }
}
