/*
 * Each test starts StubServer, prepares the device and launches the app from its launcher intent,
 * then launches whatever intent StartProgram.endSplash derives from the splash activity. The tests
 * wait for the player to open a given stream path and poll with StartProgram.settle until a
 * condition holds. They then inspect the player, the live fragment's view model, the control
 * views, Robolectric's latest dialog and the JSON bodies the server received per path. The server
 * is stopped after every test.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import app.ads.player.AdBreakController;
import app.databinding.PlayerBinding;
import app.livetv.ui.LivePlayerFragment;
import app.valvabex.AdSession;
import com.obdanex.androidtv.R;
import com.obdanex.androidtv.domain.state.ProgramResult;
import java.time.ZoneId;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;
import media.stream.ChannelEpg;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import segments.SegmentListener;
import stubs.StubServer;
import timeline.TimeSpan;

/**
 * Playback of the stand-in's live streams through the running app, started as the start command
 * starts it: READY and its latency report, restart and back to live, the watch heartbeat, the ad
 * channel's break and the refused channel's error popup.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi", shadows = StartProgram.RealTimeAudioTrack.class)
public class PlaybackTest {
    private StubServer server;
    private Activity screen;

    @Before
    public void startApp() throws Exception {
        server = StartProgram.serve();
        Context context = RuntimeEnvironment.getApplication();
        StartProgram.setUpDevice();
        // The launcher intent for the app's own package, as a start from the home screen would
        // use.
        Activity splash = StartProgram.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        screen = StartProgram.launch(StartProgram.endSplash(splash));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LivePlayerFragment fragment() {
        // The first fragment of the screen's support fragment manager, cast without a check to
        // LivePlayerFragment.
        return (LivePlayerFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
    }

    /** The player's controls, once the first channel (Haber 24, which can restart) has its programme on air. */
    private static PlayerBinding restartableControls(LivePlayerFragment fragment) throws InterruptedException {
        PlayerBinding controls = fragment.playerControls(fragment.binding().pvPlayer);
        StartProgram.settle(10000, () -> controls.restartButton.isFocusable());
        return controls;
    }

    @Test
    public void firstChannelPlaysAndReportsItsStartup() throws Exception {
        Player player = StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        // The latency report can arrive after playback starts, so the test waits for it before
        // reading any state.
        StartProgram.settle(10000, () -> !server.received("/qoe/v1/latency").isEmpty());

        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        JSONObject report = server.received("/qoe/v1/latency").get(0).getJSONObject("body");
        assertEquals("startup", report.getString("type"));
        assertEquals("101", report.getString("contentId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever shown as well as when the last one is closed.
        assertFalse(dialog != null && dialog.isShowing());
    }

    @Test
    public void restartGoesToTheProgrammeStartAndLiveGoesBack() throws Exception {
        Player player = StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        LivePlayerFragment fragment = fragment();
        PlayerBinding controls = restartableControls(fragment);
        ChannelEpg program = fragment.getLivePlayerViewModel().programState.flow.getValue().program;
        // The programme start is a LocalDateTime, read in the system zone so it can be compared
        // with the player's epoch milliseconds.
        long start = program.startDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Before the restart the live icon shows restrart_w_o.
        assertEquals(R.drawable.restrart_w_o, shadowOf(controls.liveIcon.getDrawable()).getCreatedFromResId());

        assertTrue(controls.restartButton.requestFocus());
        StartProgram.press(screen, "DPAD_CENTER");
        // Within a segment (4 s) of the programme's start, and the 3 s the key's answer is waited for.
        long restartedAt = StartProgram.playingAt(player).toEpochMilli();
        assertTrue(restartedAt + " from " + start, restartedAt - start >= 0 && restartedAt - start < 7000);
        // After the restart the view model no longer reports live, and the icon switches to
        // b_2_live_o_w.
        assertFalse(fragment.getLivePlayerViewModel().playerState.getValue().isLive);
        assertEquals(R.drawable.b_2_live_o_w, shadowOf(controls.liveIcon.getDrawable()).getCreatedFromResId());

        // The restart button keeps focus, so the same key now returns to live.
        StartProgram.press(screen, "DPAD_CENTER");
        // Back at live, the playing position is less than 30000 ms behind the wall clock.
        assertTrue(System.currentTimeMillis() - StartProgram.playingAt(player).toEpochMilli() < 30000);
        assertTrue(fragment.getLivePlayerViewModel().playerState.getValue().isLive);
        assertEquals(R.drawable.restrart_w_o, shadowOf(controls.liveIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void restartCannotBeFocusedOnAChannelThatCannotRestart() throws Exception {
        StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        LivePlayerFragment fragment = fragment();
        PlayerBinding controls = restartableControls(fragment);
        // Changes channel, which makes the player open a different stream.
        StartProgram.press(screen, "CHANNEL_DOWN");
        StartProgram.awaitPlayer(screen, "/live/spormax.m3u8");
        // Waits until the programme request for the new channel has produced a ProgramResult, so
        // the button reflects that channel.
        StartProgram.settle(10000, () -> fragment.getLivePlayerViewModel().programEvents.getValue() instanceof ProgramResult);

        assertTrue(fragment.getLivePlayerViewModel().playerState.getValue().isLive);
        assertFalse(controls.restartButton.isEnabled());
        assertFalse(controls.restartButton.requestFocus());
    }

    @Test
    public void heartbeatPostsTheTicksWatched() throws Exception {
        StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        StartProgram.settle(25000, () -> !server.received("/ues/client/view_update").isEmpty());

        JSONObject update = server.received("/ues/client/view_update").get(0).getJSONObject("body");
        // The heartbeat's contentID is the channel's stream name, unlike the numeric contentId of
        // the latency report.
        assertEquals("haber24", update.getString("contentID"));
        assertTrue(update.getInt("duration") > 0);
    }

    @Test
    public void adChannelBuildsItsBreaksFromTheManifest() throws Exception {
        StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        LivePlayerFragment fragment = fragment();
        // A thread-safe list, because the listener appends to it while the settle condition reads
        // it.
        List<Long> added = new CopyOnWriteArrayList<>();
        // Registered on the SDK's segment callbacks before the channel change, so sessions added
        // by the new channel are recorded.
        fragment.playerWrapper.getSdk().state.segmentCallbacks.listeners.add(new SegmentListener() {
            @Override
            public void onSessionAdded(TimeSpan span) {
                added.add(span.start);
            }

            @Override
            public void update(Observable observable, Object data) {
            }
        });
        // Types the number 0007, which switches to the ad channel's stream.
        for (String key : new String[] {"0", "0", "0", "7"}) {
            StartProgram.press(screen, key);
        }
        StartProgram.awaitPlayer(screen, "/live/arena.m3u8");
        StartProgram.settle(5000, () -> !added.isEmpty());

        AdBreakController controller = fragment.playerWrapper.getSdk().state.adapter.session;
        assertFalse(controller.breaks.isEmpty());
        // For every break, the id is a multiple of 60, startDate is the id times 1000, start and
        // end are 30000 apart, sid is arena- plus the id, and the start time was seen by the
        // listener. For id 120 that gives startDate 120000 and sid "arena-120".
        for (Object item : controller.breaks) {
            AdSession adBreak = (AdSession) item;
            assertEquals(0, adBreak.id % 60);
            assertEquals(adBreak.id * 1000, adBreak.startDate);
            assertEquals(30000, adBreak.end - adBreak.start);
            assertEquals("arena-" + adBreak.id, adBreak.sid);
            assertTrue(added.contains(adBreak.getStartTime()));
        }
    }

    @Test
    public void refusedChannelShowsTheErrorPopupAndRetries() throws Exception {
        StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        // Types 0004, the channel whose stream is refused.
        for (String key : new String[] {"0", "0", "0", "4"}) {
            StartProgram.press(screen, key);
        }
        StartProgram.settle(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        JSONObject report = server.received("/qoe/v1/info").get(0).getJSONObject("body");
        assertEquals("104", report.getString("contentId"));
        assertEquals("EXOPLAYER_2004", report.getString("code"));

        // Pressing the popup's btnBackToHome retries: the popup closes, a second info report for
        // 104 arrives, and a newer dialog is showing, so the retry fails the same way.
        popup.findViewById(R.id.btnBackToHome).performClick();
        StartProgram.settle(20000, () -> server.received("/qoe/v1/info").size() > 1);
        assertFalse(popup.isShowing());
        assertEquals("104", server.received("/qoe/v1/info").get(1).getJSONObject("body").getString("contentId"));
        // Since the popup itself is closed, a showing latest dialog must be a new one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
