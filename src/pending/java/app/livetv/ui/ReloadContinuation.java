/*
 * Continuation for LivePlayerFragment.setupPlayer. When p runs, it keeps the delivered result,
 * flags state and calls setupPlayer again with this object, passing null and false for the other
 * arguments.
 */
package app.livetv.ui;

public final class ReloadContinuation extends xf.c_2 {
    public LivePlayerFragment fragment;
    public Object result;
    public int state;
    public final LivePlayerFragment outer;

    public ReloadContinuation(LivePlayerFragment outer, vf.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return LivePlayerFragment.setupPlayer(this.outer, null, false, this);
    }
}
