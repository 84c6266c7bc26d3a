/*
 * Runs three coroutine bodies, inputEvent, openUri and refresh, in order inside one runBlocking
 * against a hand-written MeasurementManager. The fake records the arguments of registerSource and
 * registerTrigger into a shared list and answers every call at once, so no body suspends. The test
 * then checks which manager calls each body made, in what order, and that refresh hands back the
 * manager's API status.
 */
package bundled;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.SystemClock;
import android.view.InputEvent;
import android.view.KeyEvent;
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;
import app.input.InputEventCoroutineKt;
import app.input.RefreshCoroutineKt;
import app.input.UriCoroutineKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The MeasurementManagerFutures coroutine-body copies against the real ads-adservices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivacySandboxCopiesTest {

    @Test
    public void bodiesCallTheMeasurementManager() throws Exception {
        // Shared by both recording overrides, so its order shows the order of calls across all
        // three bodies.
        List<Object> calls = new ArrayList<>();
        // Each override is a Kotlin suspend function seen from Java: it takes the Continuation
        // explicitly, and returning a value instead of COROUTINE_SUSPENDED means it completes
        // without suspending.
        MeasurementManager manager = new MeasurementManager() {
            @Override public Object deleteRegistrations(DeletionRequest r, Continuation<? super Unit> c) { return Unit.INSTANCE; }
            @Override public Object registerSource(Uri u, InputEvent e, Continuation<? super Unit> c) { calls.addAll(Arrays.asList("source", u, e)); return Unit.INSTANCE; }
            @Override public Object registerTrigger(Uri u, Continuation<? super Unit> c) { calls.addAll(Arrays.asList("trigger", u)); return Unit.INSTANCE; }
            @Override public Object registerWebSource(WebSourceRegistrationRequest r, Continuation<? super Unit> c) { return Unit.INSTANCE; }
            @Override public Object registerWebTrigger(WebTriggerRegistrationRequest r, Continuation<? super Unit> c) { return Unit.INSTANCE; }
            @Override public Object getMeasurementApiStatus(Continuation<? super Integer> c) { return MEASUREMENT_API_STATE_ENABLED; }
        };
        Uri uri = Uri.parse("https://ads.example/register");
        KeyEvent event = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0);
        // The results of the first two bodies are not used; only refresh's return value becomes
        // status.
        Object status = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            InputEventCoroutineKt.inputEvent(manager, uri, event, c);
            UriCoroutineKt.openUri(manager, uri, c);
            return RefreshCoroutineKt.refresh(manager, c);
        });
        // The first three entries show inputEvent reaching registerSource with the same uri and
        // event; the last two show openUri reaching registerTrigger.
        assertEquals(Arrays.asList("source", uri, event, "trigger", uri), calls);
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, status);
    }
}
