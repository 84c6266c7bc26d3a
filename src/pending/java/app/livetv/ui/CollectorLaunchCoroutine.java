/*
 * Coroutine body for CategoryFragment. When run, it passes its stored scope, together with four
 * new collector coroutines built for the same fragment, to com.bumptech.glide.d_2.L, using
 * identical extra arguments each time.
 */
package app.livetv.ui;

public final class CollectorLaunchCoroutine extends xf.i_2 implements dg.p_2 {
    /**
     * Set only by a on the fresh copy it returns; p reads it back as og.f0_2.
     */
    public Object scope;

    public final CategoryFragment owner;

    public CollectorLaunchCoroutine(CategoryFragment owner, vf.e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final vf.e_2 a(Object obj, vf.e_2 continuation) {
        CollectorLaunchCoroutine coroutine = new CollectorLaunchCoroutine(this.owner, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // g never runs p on this instance: it builds a fresh copy through a so the scope lands
        // there, runs that copy with unit, and returns unit.
        CollectorLaunchCoroutine coroutine = (CollectorLaunchCoroutine) a((og.f0_2) obj, (vf.e_2) obj2);
        rf.w_2 unit = rf.w_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object obj) {
        wf.a_2 suspended = wf.a_2.COROUTINE_SUSPENDED;
        mf.h_2.P(obj);
        og.f0_2 coroutineScope = (og.f0_2) this.scope;
        CategoryFragment fragment = this.owner;
        // Starts one collector per fragment flow in the same scope
        com.bumptech.glide.d_2.L(coroutineScope, null, 0, new ChannelStateCollectorCoroutine(fragment, null), 3);
        com.bumptech.glide.d_2.L(coroutineScope, null, 0, new ChannelEpgCollectorCoroutine(fragment, null), 3);
        com.bumptech.glide.d_2.L(coroutineScope, null, 0, new ChannelListCollectorCoroutine(fragment, null), 3);
        com.bumptech.glide.d_2.L(coroutineScope, null, 0, new ChannelFlowCollectorCoroutine(fragment, null), 3);
        return rf.w_2.a;
    }
}
