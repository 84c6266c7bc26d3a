/*
 * Executor whose type picks where commands go: posted to a Handler taken from the target, wrapped
 * in a TaskRunnable for another Executor, or run on a MeasurementHost's worker. The target must be
 * of the class its type expects.
 */
package app.concurrent;

import android.os.Handler;
import android.support.v4.media.session.k_2;

import core.TaskRunnable;

import java.util.concurrent.Executor;

import measurement.MeasurementHost;

public final class DispatchingExecutor implements Executor {
    public final int type;
    public final Object target;

    public DispatchingExecutor(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.type) {
            case 0:
                ((Handler) ((k_2) this.target).A).post(command);
                return;
            case 1:
                ((Executor) this.target).execute(new TaskRunnable(command, 18));
                return;
            // Any type other than 0 and 1 falls here.
            default:
                ((MeasurementHost) this.target).getWorker().runTask(command);
                return;
        }
    }
}
