/*
 * Continuation for LivePlayerFragment.seekToProgram with fields for a fragment, program,
 * controller, player and position, none of which this code sets. When p runs, it stores the
 * result, flags state and calls seekToProgram again with this object and a null middle argument.
 */
package app.livetv.ui;

import app.media.stream.Program;
import app.player.PlayerController;

public final class StartPlaybackContinuation extends xf.c_2 {
    public LivePlayerFragment fragment;
    public Program program;
    public PlayerController controller;
    public a2.r_2 player;
    public long position;
    public Object result;
    public int state;
    public final LivePlayerFragment outer;

    public StartPlaybackContinuation(LivePlayerFragment outer, vf.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return LivePlayerFragment.seekToProgram(this.outer, null, this);
    }
}
