package constraints;

import a5.d_2;
import a5.e_2;

import android.content.Context;

import b5.g_2;
import b5.i_2;

import java.util.ArrayList;
import java.util.Collection;

import u4.n_2;

import constraints.b_2;

/**
 * Tracks work against a fixed set of seven controllers, guarded by one lock. It forwards work
 * changes to the listener.
 */
public final class ConstraintsTracker implements a5.b_2 {
    public static final String TAG;
    public final b_2 listener;
    public final a5.c_2[] controllers;
    public final Object lock;

    public ConstraintsTracker(Context context, g5.a_2 taskExecutor, b_2 listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        // Array order is the order isWorkEligible checks controllers, so it decides which
        // controller gets logged when several block the same work.
        this.controllers = new a5.c_2[]{
                new a5.a_2(appContext, taskExecutor, 0),
                new a5.a_2(appContext, taskExecutor, 1),
                new a5.a_2(appContext, taskExecutor, 4),
                new a5.a_2(appContext, taskExecutor, 2),
                new a5.a_2(appContext, taskExecutor, 3),

                new e_2((g_2) i_2.L(appContext, taskExecutor).B),
                new d_2((g_2) i_2.L(appContext, taskExecutor).B)
        };
        
        this.lock = new Object();
    }

    /**
     * Returns false at the first controller whose b is non-null, passes b(b), and lists the id. It
     * returns true when none match.
     */
    public final boolean isWorkEligible(String workSpecId) {
        synchronized (lock) {
            for (a5.c_2 controller : controllers) {
                if (controller.b != null && controller.b(controller.b) && controller.a.contains(workSpecId)) {
                    n_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * A null listener drops the list silently. Holding the lock keeps dispatch from interleaving
     * with replaceWork or resetAll.
     */
    public final void dispatchWorkChanges(ArrayList constrainedWork) {
        synchronized (lock) {
            if (listener != null) {
                listener.d(constrainedWork);
            }
        }
    }

    public final void replaceWork(Collection workId) {
        synchronized (lock) {
            // Detach every controller before its tracked work is replaced
            for (a5.c_2 controller : controllers) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.d(null, controller.b);
                }
            }

            // Every controller receives the same collection.
            for (a5.c_2 controller : controllers) {
                controller.c(workId);
            }

            // Reattach only runs after every controller holds the new work. Controllers already
            // pointing at this tracker are skipped.
            for (a5.c_2 controller : controllers) {
                if (controller.d != this) {
                    controller.d = this;
                    controller.d(this, controller.b);
                }
            }
        }
    }

    /**
     * Only controllers that had work get cleared and get c.b called. Empty ones are left
     * untouched.
     */
    public final void resetAll() {
        synchronized (lock) {
            for (a5.c_2 controller : controllers) {
                ArrayList workIds = controller.a;
                if (!workIds.isEmpty()) {
                    workIds.clear();
                    controller.c.b(controller);
                }
            }
        }
    }

    static {
        String str = "WorkConstraintsTracker";
        TAG = n_2.h(str);
    }
}
