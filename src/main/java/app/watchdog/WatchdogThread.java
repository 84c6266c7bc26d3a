/*
 * A timer thread that starts itself on construction and waits up to timeoutMillis on a one-count
 * latch. If the wait times out or is interrupted while the AdvertisingIdClient is still reachable,
 * it calls zza on it and sets fired. Counting the latch down in time ends the thread with no call.
 */
package app.watchdog;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class WatchdogThread extends Thread {

    public final WeakReference<AdvertisingIdClient> owner;

    public final long timeoutMillis;

    public final CountDownLatch latch;

    public boolean fired;

    public WatchdogThread(AdvertisingIdClient expirable, long timeoutMillis) {
        this.owner = new WeakReference<>(expirable);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        // Started last, after every field is assigned, because run reads those fields.
        this.start();
    }

    // Expires the owner if the latch is not released in time or the wait is interrupted.
    @Override
    public final void run() {
        WeakReference<AdvertisingIdClient> ref = this.owner;
        try {
            // await returns false on timeout; with a timeoutMillis of 0 it returns at once, false
            // unless the latch is already at zero.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                AdvertisingIdClient expirable = ref.get();
                if (expirable != null) {
                    expirable.zza();
                    this.fired = true;
                }
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient expirable = ref.get();
            if (expirable != null) {
                expirable.zza();
                this.fired = true;
            }
        }
    }
}
