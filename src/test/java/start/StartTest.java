/*
 * Each test starts StubServer through StartProgram.serve, which points the app at it with the
 * app.server property and gives the active network internet; the server stops and the property is
 * cleared after every test. The splash tests build SplashActivity, end its video by calling the
 * VideoView's completion listener directly, then poll the main looper until the next activity or a
 * dialog appears. They assert what the splash does next: start PlaybackActivity, show the
 * no-network popup, or show a required or an offered update dialog. A last test checks the mapping
 * from remote key codes to key effects without any activity.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import app.di.factory.GeneratedComponent;

import com.obdanex.androidtv.App;
import com.obdanex.androidtv.R;
import com.obdanex.androidtv.presentation.screen.PlaybackActivity;
import com.obdanex.androidtv.presentation.screen.SplashActivity;

import effect.ChannelDownKeyEffect;
import effect.ChannelUpKeyEffect;
import effect.GenericKeyEffect;
import effect.NumberKeyEffect;

import java.util.function.BooleanSupplier;

import jobs.PlaybackKeyJob;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;

/** The app's start: the Hilt component, the splash with its checks and dialogs, on to the player. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StartProgram.serve();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }

    /**
     * Runs the main looper's due work every 20 ms until done holds or 15 s of wall time pass; it
     * returns quietly on timeout, so the assertions that follow report the failure. Unlike
     * StartProgram.settle, it never moves the looper's clock on.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * setup() takes the activity to resumed; the listener then gets null as its MediaPlayer, as if
     * the video had just played to the end.
     */
    private static SplashActivity splashWithVideoEnded() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash.videoView).getOnCompletionListener().onCompletion(null);
        return splash;
    }

    /**
     * Throws when the dialog has no view with that id (null) or the view is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void splashGoesOnToThePlayerWhenDataAndVideoAreDone() throws Exception {
        assertTrue(((App) RuntimeEnvironment.getApplication()).generatedComponent() instanceof GeneratedComponent);
        SplashActivity splash = splashWithVideoEnded();
        // peekNextStartedActivity only looks, so getNextStartedActivity below can still take the
        // same intent.
        settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheSplashShowsTheErrorPopup() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null capabilities for the active network undo the internet capability that serve gave
        // it.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), null);
        // The video is not ended here, so the popup has to come without it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("No internet connection.", text(dialog, R.id.txtErrorMessage));
        assertEquals("Retry", text(dialog, R.id.btnBackToHome));
    }

    /**
     * Serves a force-update.json whose latest version is always v9.0.0, with only the minimum
     * varied per test.
     */
    private SplashActivity updateSplash(String minimumVersion) throws Exception {
        server.data("force-update.json", "{\"latestVersion\":\"v9.0.0\",\"minimumVersion\":\"" + minimumVersion + "\",\"url\":\"https://store.example/a\","
                + "\"messageKey\":\"UPDATE_POPUP_TEXT\",\"confirmKey\":\"UPDATE_POPUP_BUTTON_1\",\"dismissKey\":\"UPDATE_POPUP_BUTTON_2\"}");
        SplashActivity splash = splashWithVideoEnded();
        // Waits for both the dialog and the view model's dataRetrieved flag, so the assertions run
        // after the splash has its data.
        settle(() -> ShadowDialog.getLatestDialog() != null && splash.getViewModel().uiState.getValue().dataRetrieved);
        return splash;
    }

    @Test
    public void aRequiredUpdateShowsOneButtonAndGoesNoFurther() throws Exception {
        // A minimum equal to the latest, v9.0.0, is expected to make the update required.
        SplashActivity splash = updateSplash("v9.0.0");
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals("A new version is available.", text(forced, R.id.txtExitMessage));
        assertEquals("Update", text(forced, R.id.btnYes));
        assertTrue(splash.getViewModel().uiState.getValue().dataRetrieved);
        // With a required update, no activity may be started.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void anOfferedUpdateWaitsForLater() throws Exception {
        // A minimum of v1.0.0, below the latest v9.0.0, is expected to give an optional update.
        SplashActivity splash = updateSplash("v1.0.0");
        Dialog offered = ShadowDialog.getLatestDialog();
        assertEquals("Later", text(offered, R.id.btnLater));
        assertEquals("Update", text(offered, R.id.btnUpdate));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Clicking Later is expected to let the splash go on to the player.
        offered.findViewById(R.id.btnLater).performClick();
        settle(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(PlaybackActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteKeysBecomeKeyEffects() {
        assertEquals(ChannelUpKeyEffect.INSTANCE, PlaybackKeyJob.effectOf(KeyEvent.KEYCODE_CHANNEL_UP));
        assertEquals(ChannelDownKeyEffect.INSTANCE, PlaybackKeyJob.effectOf(KeyEvent.KEYCODE_CHANNEL_DOWN));
        // Digit keys carry their character, so equality here depends on NumberKeyEffect comparing
        // that value.
        assertEquals(new NumberKeyEffect('7'), PlaybackKeyJob.effectOf(KeyEvent.KEYCODE_7));
        // An arrow key is expected to give the generic effect rather than a channel or number
        // effect.
        assertEquals(GenericKeyEffect.INSTANCE, PlaybackKeyJob.effectOf(KeyEvent.KEYCODE_DPAD_UP));
    }
}
