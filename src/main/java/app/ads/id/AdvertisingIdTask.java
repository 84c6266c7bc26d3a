/*
 * Fetches the device advertising id off the main thread and hands it to a listener. doInBackground
 * asks Google Play services for the id and wraps it with its flag in an AdvertisingIdInfo.
 * AsyncTask then passes that result to onPostExecute on the main thread, which forwards the id and
 * flag to the AdIdListener. Start it through the no-argument execute().
 */
package app.ads.id;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import android.content.Context;
import android.os.AsyncTask;

import identity.AdIdListener;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

import com.google.android.gms.common.GooglePlayServicesRepairableException;


public final class AdvertisingIdTask extends AsyncTask {
    public final Context context;
    public final AdvertisingIdCallback callback;

    public AdvertisingIdTask(Context context, AdIdListener listener) {
        this.context = context;
        this.callback = listener;
    }

    /** Runs the task with the Void[] that doInBackground reads (the raw type's execute() would pass an Object[]). */
    public final AsyncTask execute() {
        return execute((Object[]) new Void[0]);
    }

    @Override
    public final Object doInBackground(Object[] args) {
        AdvertisingIdInfo info;
        Void[] voids = (Void[]) args;
        try {
            // This is a blocking call, which is why it runs in doInBackground and not on the main
            // thread.
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            info = new AdvertisingIdInfo(idInfo.getId(), idInfo.isLimitAdTrackingEnabled());
            return info;
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException exception) {
            exception.printStackTrace();
            // On any of the three caught failures the listener still gets a result: a fixed
            // fallback id with tracking marked as limited.
            info = new AdvertisingIdInfo("00000000-0000-0000-0000-000000000000", true);

            return info;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        AdvertisingIdInfo info = (AdvertisingIdInfo) obj;
        String id = info.advertisingId;
        ((AdIdListener) this.callback).onAdvertisingIdReady(id, info.limitTracking);
    }
}
