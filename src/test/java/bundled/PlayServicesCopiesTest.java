/*
 * Checks WatchdogThread under Robolectric, which supplies the application context
 * AdvertisingIdClient needs. A watchdog left unreleased past its short wait sets fired, while one
 * whose latch is counted down first never does.
 */
package bundled;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.watchdog.WatchdogThread;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The advertising-id client's watchdog copy against the real play-services-ads-identifier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayServicesCopiesTest {

    @Test
    public void watchdogDisconnectsTheClientOnlyWhenNotReleasedInTime() throws Exception {
        AdvertisingIdClient client = new AdvertisingIdClient(RuntimeEnvironment.getApplication());
        WatchdogThread late = new WatchdogThread(client, 1);
        // join's 5000 ms bound leaves the watchdog ample time to pass its wait of 1 before fired
        // is read.
        late.join(5000);
        assertTrue(late.fired);
        WatchdogThread released = new WatchdogThread(client, 5000);
        // Released at once, long before its wait of 5000 could run out.
        released.latch.countDown();
        released.join(5000);
        assertFalse(released.fired);
    }
}
