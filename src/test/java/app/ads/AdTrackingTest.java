/*
 * Runs the ad SDK under Robolectric with a real ExoPlayer and PlayerView, and checks its public
 * state and what a recording listener hears. The first test feeds a parsed HLS playlist with date
 * ranges in as player metadata. It then advances the main looper until the break is current and
 * checks the order of events and how clicks are handled. The second test drives a break's tracking
 * events into an OM tracker and inspects the events its publisher recorded. The third checks the
 * query parameters of a built tracking URI.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser;
import androidx.media3.ui.PlayerView;
import app.ads.id.TrackingUriBuilder;
import app.ads.player.AdBreakController;
import app.ads.player.ClickHandler;
import app.omid.OmidAdSession;
import app.valvabex.AdSession;
import app.valvabex.EncodingConstants;
import app.valvabex.AdSessionTracker;
import app.valvabex.TrackingEvent;
import appinfo.AppInfo;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdkconfig.SdkBuilder;
import sdkcore.SdkClient;
import segments.SegmentListener;
import segments.SegmentSessionListener;
import timeline.TimeSpan;

/** Ad tracking: breaks from the HLS manifest, the playhead and click events, the OM events, the tracking URL. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackingTest {

    /** Hears what the SDK tells its listeners. */
    static final class Recorder implements SegmentListener, SegmentSessionListener {
        /**
         * Entries are kept in arrival order. Controller, session and click callbacks add strings
         * and session events add TrackingEvent values, so a single list shows how they interleave.
         */
        final List<Object> heard = new ArrayList<>();

        @Override public void onControllerReady() { heard.add("ready"); }
        /**
         * Records the span's start so the test can match it against the break's start in epoch
         * milliseconds.
         */
        @Override public void onSessionAdded(TimeSpan span) { heard.add("added " + span.start); }
        @Override public void onAdClicked() { heard.add("clicked"); }
        @Override public void onSessionEvent(TrackingEvent event, AdSession session) { heard.add(event); }
        /**
         * Observable updates add nothing, so they never appear in heard.
         */
        @Override public void update(Observable observable, Object data) { }
    }

    /**
     * Builds the manifest the player would deliver as metadata. It parses the text as a media
     * playlist, then calls HlsManifest's declared constructor through reflection with a null
     * multivariant playlist.
     */
    private static HlsManifest manifest(String playlist) throws Exception {
        HlsMediaPlaylist media = (HlsMediaPlaylist) new HlsPlaylistParser().parse(Uri.parse("https://cdn.example/live/one.m3u8"),
                new ByteArrayInputStream(playlist.getBytes(StandardCharsets.UTF_8)));
        Constructor<HlsManifest> ctor = HlsManifest.class.getDeclaredConstructor(HlsMultivariantPlaylist.class, HlsMediaPlaylist.class);
        ctor.setAccessible(true);
        return ctor.newInstance(null, media);
    }

    private static SdkClient client() {
        Context context = RuntimeEnvironment.getApplication();
        SdkBuilder builder = new SdkBuilder();
        builder.player = new ExoPlayer.Builder(context).build();
        builder.playerView = new PlayerView(context);
        builder.partner = new AppInfo(1, "app", "1.0");
        return new SdkClient(builder, 0);
    }

    @Test
    public void breakFromManifestIsTrackedAtThePlayheadAndClicked() throws Exception {
        SdkClient client = client();
        Recorder recorder = new Recorder();
        client.state.segmentCallbacks.listeners.add(recorder);
        client.startTracking("https://cdn.example/live/one.m3u8?ticket=1");

        String range = "#EXT-X-DATERANGE:ID=\"7\",START-DATE=\"2026-01-01T09:59:55Z\",X-DAION-DUR=\"30\",X-DAION-SID=\"s7\"\n";
        client.state.adapter.onMetadata(manifest("#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:1\n"
                + "#EXT-X-PROGRAM-DATE-TIME:2026-01-01T10:00:00Z\n" + range + range
                + "#EXT-X-DATERANGE:ID=\"8\",START-DATE=\"2026-01-01T10:01:00Z\",X-DAION-SID=\"s8\"\n"
                + "#EXTINF:6.0,\none/1.ts\n"));

        AdBreakController controller = client.state.controller;
        long start = Instant.parse("2026-01-01T09:59:55Z").toEpochMilli();
        assertEquals("https://cdn.example/live/one.m3u8", controller.streamId);
        // Only one break results: the range with id 7, which appears twice, gives one break, and
        // range 8, which has no duration attribute, gives none.
        assertEquals(1, controller.breaks.size());
        AdSession adBreak = (AdSession) controller.breaks.peek();
        // The end is the range's start plus its X-DAION-DUR of 30 seconds: 30 × 1000 = 30000 ms.
        assertEquals(start + 30000L, adBreak.end);

        // Idling the main looper for 600 ms runs whatever the SDK has posted to it in that time,
        // and afterwards the break must be current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertSame(adBreak, controller.currentBreak);
        new ClickHandler(controller, 0).onClick(null);
        // The expected order is: controller ready, then the session added with its start, then
        // impression and start once the break is current, then the click's CLICK tracking event
        // ahead of the onAdClicked callback.
        assertEquals(Arrays.asList("ready", "added " + start, TrackingEvent.IMPRESSION, TrackingEvent.START,
                TrackingEvent.CLICK, "clicked"), recorder.heard);
        // A click while an earlier break is still current finds its own break.
        controller.currentBreak = new AdSession("s6", 6L, start - 120000L, 30, null, 0);
        new ClickHandler(controller, 0).onClick(null);
        // Index 6 is the first entry this click adds, and it is the clicked callback with no CLICK
        // tracking event before it.
        assertEquals("clicked", recorder.heard.get(6));
        // Without a player clock the click has no position and is dropped.
        controller.clock = null;
        new ClickHandler(controller, 0).onClick(null);
        // A size of seven means the second click added exactly one entry and this third click
        // added none.
        assertEquals(7, recorder.heard.size());
    }

    @Test
    public void breakEventsReachTheOpenMeasurementSession() throws Exception {
        SdkClient client = client();
        client.startTracking("https://cdn.example/live/one.m3u8");
        // Waits for the OM provider to join the listeners. Each of up to 100 rounds sleeps 20 ms
        // and drains the main looper, about 2 s in all, and the test goes on even if the provider
        // never joins.
        for (int i = 0; i < 100 && !client.state.segmentCallbacks.listeners.contains(client.omidProvider); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        EncodingConstants script = new EncodingConstants();
        script.supportedCharset = "https://verification.example/omid.js";
        AdSessionTracker tracker = new AdSessionTracker("vendor", "params", Collections.singletonList(script));
        AdSession adBreak = new AdSession("s7", 7L, 0L, 30, null, 0);
        adBreak.segmentCallbacks = client.state.segmentCallbacks;
        // The break shares the client's listener list, so its events reach the OM provider that
        // was awaited above.
        adBreak.trackers = new ArrayDeque(Collections.singletonList(tracker));

        adBreak.track(TrackingEvent.FIRST_QUARTILE, 7500L);
        // firstQuartile appears only once in the publisher's events, so the repeated
        // FIRST_QUARTILE call is not forwarded a second time.
        adBreak.track(TrackingEvent.FIRST_QUARTILE, 7600L);
        adBreak.track(TrackingEvent.COMPLETED, 30000L);
        // Idling runs the main-looper work these calls posted before tracker.session is read.
        shadowOf(Looper.getMainLooper()).idle();
        OmidAdSession om = (OmidAdSession) tracker.session.tracker;
        // A further 1100 ms of looper time lets the delayed work finish before the events and the
        // closed flag are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        // loaded comes before impression and start, matching the tracker setup in OmSessionTask,
        // which calls loaded after start(). The start entry carries the break's 30-second duration
        // and a volume of 1.
        assertEquals(Arrays.asList("loaded", "impression", "start {\"duration\":30,\"mediaPlayerVolume\":1}", "firstQuartile", "complete"),
                om.publisher.events);
        assertTrue(om.closed);
    }

    @Test
    public void trackingUrlCarriesTheAdvertisingId() {
        // The ticket already in the stream URL must survive. The id "abc", the true flag and the
        // AppInfo name are added as idfa, is_lat and an.
        Uri uri = new TrackingUriBuilder("https://cdn.example/live/one.m3u8?ticket=1", "abc", true, new AppInfo(1, "app", "1.0")).buildUri();
        assertEquals("1", uri.getQueryParameter("ticket"));
        assertEquals("abc", uri.getQueryParameter("idfa"));
        assertEquals("true", uri.getQueryParameter("is_lat"));
        assertEquals("app", uri.getQueryParameter("an"));
    }
}
