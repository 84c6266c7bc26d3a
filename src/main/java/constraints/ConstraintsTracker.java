/*
 * Tracks seven work constraints and reports to a listener which work IDs may run. Each controller
 * watches one condition. onConstraintMet filters the reported IDs through isWorkEligible before
 * passing them on, while onConstraintNotMet passes its list straight through. One lock guards
 * every public method, and because Java monitors are reentrant, onConstraintMet can call
 * isWorkEligible while already holding it.
 */
package constraints;

import androidx.work.impl.constraints.controllers.*;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.content.Context;

import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.Trackers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.work.Logger;

import androidx.work.impl.constraints.WorkConstraintsCallback;

public final class ConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    /**
     * Built in the static block with the library's tag prefix.
     */
    public static final String TAG;
    public final WorkConstraintsCallback listener;
    /**
     * Order matters only for logging: the first controller that constrains an ID is the one named.
     */
    public final ConstraintController[] controllers;
    public final Object lock;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        this.controllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),

                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        
        this.lock = new Object();
    }

    /**
     * Returns false at the first controller constraining the ID, and true when none do.
     */
    public final boolean isWorkEligible(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // An empty input, or one with no eligible IDs, still sends an empty list to the
            // listener.
            ArrayList<String> unconstrainedWork = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (isWorkEligible(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    unconstrainedWork.add(workSpecId);
                }
            }
            // A null listener makes the update a no-op, though the eligibility checks still run
            // and log.
            if (listener != null) {
                listener.onAllConstraintsMet(unconstrainedWork);
            }
        }
    }

    /**
     * Passes the list unfiltered; unlike onConstraintMet, it checks no controllers.
     */
    public final void onConstraintNotMet(List constrainedWork) {
        synchronized (lock) {
            if (listener != null) {
                listener.onAllConstraintsNotMet(constrainedWork);
            }
        }
    }

    public final void replaceWork(Collection workId) {
        synchronized (lock) {
            // Detach every controller before its tracked work is replaced
            for (ConstraintController controller : controllers) {
                controller.setCallback(null);
            }

            // Callbacks stay null until every controller has its new work, so no update reaches
            // this tracker from a half-replaced set.
            for (ConstraintController controller : controllers) {
                controller.replace(workId);
            }

            for (ConstraintController controller : controllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets each controller under the same lock as the other methods.
     */
    public final void resetAll() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                controller.reset();
            }
        }
    }

    static {
        String str = "WorkConstraintsTracker";
        TAG = Logger.tagWithPrefix(str);
    }
}
