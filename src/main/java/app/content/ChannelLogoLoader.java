/*
 * Starts one concurrent LocalizedPageFetcher task for each positive item id in the first item
 * group of an InnerPage, and appends each resulting Deferred to a list the caller owns. create
 * makes a fresh copy holding the same client, list and cache and stores the coroutine scope in
 * L$0. invoke chains create and invokeSuspend, and invokeSuspend reads L$0 to start the tasks as
 * async children of that scope. invokeSuspend has no suspension point and never awaits the tasks,
 * so the caller has to await or cancel the jobs list itself.
 */
package app.content;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.model.getpages.InnerPage;
import app.model.getpages.Item;
import app.model.getpages.ItemX;
import app.model.getpages.ItemXX;

public final class ChannelLogoLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final InnerPage client;
    /**
     * Shared with the caller and changed in place; each started Deferred is added in item order.
     */
    public final List jobs;
    public final CategoryRepository cache;

    public ChannelLogoLoader(InnerPage innerPage, List list, CategoryRepository categoryRepository, Continuation continuation) {
        super(2, continuation);
        this.client = innerPage;
        this.jobs = list;
        this.cache = categoryRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChannelLogoLoader channelLogoLoader = new ChannelLogoLoader(this.client, this.jobs, this.cache, continuation);
        channelLogoLoader.L$0 = obj;
        return channelLogoLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelLogoLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Throws CancellationException if the scope's Job is already cancelled, so a cancelled
        // scope starts no task.
        kotlinx.coroutines.JobKt.ensureActive(coroutineScope.getCoroutineContext());
        Unit unit = null;
        InnerPage client = this.client;
        if (client != null) {
            Item item = client.item;
            if (item != null) {
                List list = item.itemList;
                if (list != null) {
                    // Only the first group is read; getOrNull gives null for an empty list, which
                    // ends the walk.
                    ItemX itemX = (ItemX) kotlin.collections.CollectionsKt.getOrNull(list, 0);
                    if (itemX != null) {
                        List list3 = itemX.items;
                        if (list3 != null) {
                            for (ItemXX itemXX : (List<ItemXX>) list3) {
                                Integer num = itemXX.id;
                                // Null, zero and negative ids are skipped: for ids 5, 0, null and
                                // -3, only the task for 5 starts.
                                if (num != null && num.intValue() > 0) {
                                    kotlinx.coroutines.Deferred job = kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LocalizedPageFetcher(this.cache, itemXX));
                                    this.jobs.add(job);
                                }
                            }
                            // Unit is returned whenever the inner list exists, even if it was
                            // empty; a null anywhere along the chain makes the result null.
                            unit = Unit.INSTANCE;
                        }
                    }
                }
            }
        }
        return unit;
    }
}
