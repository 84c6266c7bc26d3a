package ads;

import android.os.AsyncTask;
import java.util.ArrayDeque;

/** Stand-in for the Open Measurement SDK's async task queue (current task, run next) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class AdViewHolder {
    public Object currentAd;
    public final ArrayDeque<AsyncTask> pending = new ArrayDeque<>();

    public void refresh() {
        AsyncTask next = pending.poll();
        currentAd = next;
        if (next != null) {
            next.execute();
        }
    }
}
