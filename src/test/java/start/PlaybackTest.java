package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Player;
import app.ads.player.AdBreakController;
import app.livetv.ui.LivePlayerFragment;
import app.valvabex.AdSession;
import com.obdanex.androidtv.R;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * starts it: READY and its latency report, the watch heartbeat, the ad channel's break and the
 * refused channel's error popup.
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
        Activity splash = StartProgram.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        screen = StartProgram.launch(StartProgram.endSplash(splash));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstChannelPlaysAndReportsItsStartup() throws Exception {
        Player player = StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        StartProgram.settle(10000, () -> !server.received("/qoe/v1/latency").isEmpty());

        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        JSONObject report = server.received("/qoe/v1/latency").get(0).getJSONObject("body");
        assertEquals("startup", report.getString("type"));
        assertEquals("101", report.getString("contentId"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
    }

    @Test
    public void heartbeatPostsTheTicksWatched() throws Exception {
        StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        StartProgram.settle(25000, () -> !server.received("/ues/client/view_update").isEmpty());

        JSONObject update = server.received("/ues/client/view_update").get(0).getJSONObject("body");
        assertEquals("haber24", update.getString("contentID"));
        assertTrue(update.getInt("duration") > 0);
    }

    @Test
    public void adChannelBuildsItsBreaksFromTheManifest() throws Exception {
        StartProgram.awaitPlayer(screen, "/live/haber24.m3u8");
        LivePlayerFragment fragment = (LivePlayerFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        List<Long> added = new CopyOnWriteArrayList<>();
        fragment.playerWrapper.getSdk().state.segmentCallbacks.listeners.add(new SegmentListener() {
            @Override
            public void onSessionAdded(TimeSpan span) {
                added.add(span.start);
            }

            @Override
            public void update(Observable observable, Object data) {
            }
        });
        for (String key : new String[] {"0", "0", "0", "7"}) {
            StartProgram.press(screen, key);
        }
        StartProgram.awaitPlayer(screen, "/live/arena.m3u8");
        StartProgram.settle(5000, () -> !added.isEmpty());

        AdBreakController controller = fragment.playerWrapper.getSdk().state.adapter.session;
        assertFalse(controller.breaks.isEmpty());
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
        for (String key : new String[] {"0", "0", "0", "4"}) {
            StartProgram.press(screen, key);
        }
        StartProgram.settle(20000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        JSONObject report = server.received("/qoe/v1/info").get(0).getJSONObject("body");
        assertEquals("104", report.getString("contentId"));
        assertEquals("EXOPLAYER_2004", report.getString("code"));

        popup.findViewById(R.id.btnBackToHome).performClick();
        StartProgram.settle(20000, () -> server.received("/qoe/v1/info").size() > 1);
        assertFalse(popup.isShowing());
        assertEquals("104", server.received("/qoe/v1/info").get(1).getJSONObject("body").getString("contentId"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
