package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.ui.PlayerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;
import java.time.Instant;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.StubServer;

/**
 * The start command (README "Starting the program"): the host's part of starting the app. Starts
 * the server stand-in, launches the app's launcher activity, lets the splash video end, delivers
 * the remote-control keys given in -Dkeys (names of KeyEvent.KEYCODE_*, e.g. "CHANNEL_UP 5 BACK"),
 * and writes a PNG and the texts of each screen it reaches into -Dout (default target/start). The
 * device is a TV out of touch mode, its clock runs with wall time, and it plays the stand-in's sound.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi", shadows = StartProgram.RealTimeAudioTrack.class)
public class StartProgram {
    private final File out = new File(System.getProperty("out", "target/start"));
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        StubServer server = serve();
        try {
            Context context = RuntimeEnvironment.getApplication();
            setUpDevice();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = launch(launch);
            settle(2000, () -> false);
            shot(splash, "splash");
            Intent next = endSplash(splash);
            if (next == null) {
                shot(splash, "splash-end");
                return;
            }
            Activity screen = launch(next);
            Player player = awaitPlayer(screen, "");
            settle(3000, () -> false);
            System.out.println("player: state " + player.getPlaybackState() + " (3 is READY), playing " + player.isPlaying());
            shot(screen, "player");
            for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
                if (key.isEmpty()) {
                    continue;
                }
                press(screen, key);
                Instant at = playingAt(player);
                System.out.println("player: " + (at == null ? "" : "at " + at + ", ") + (player.isPlaying() ? "playing" : "not playing"));
                shot(screen, "key-" + key);
            }
            for (String path : new String[] {"/qoe/v1/latency", "/qoe/v1/info", "/ues/client/view_update"}) {
                System.out.println("server received " + path + ": " + server.received(path));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Starts the server stand-in and points the app at it (app.server); the device's active network
     * reaches the internet (the stand-in on this machine).
     */
    static StubServer serve() throws IOException {
        StubServer server = StubServer.start();
        System.setProperty("app.server", server.origin());
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        return server;
    }

    /** Lets the splash video end and waits for the app to go on: the activity it starts, or null. */
    static Intent endSplash(Activity splash) throws InterruptedException {
        VideoView video = find(splash.getWindow().getDecorView(), VideoView.class);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        settle(15000, () -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The screen's player, once it is READY on a stream whose URL contains the text given (up to 30 s). */
    static Player awaitPlayer(Activity screen, String url) throws InterruptedException {
        PlayerView view = find(screen.getWindow().getDecorView(), PlayerView.class);
        settle(30000, () -> view.getPlayer() != null && view.getPlayer().getPlaybackState() == Player.STATE_READY
                && String.valueOf(view.getPlayer().getCurrentMediaItem().localConfiguration.uri).contains(url));
        return view.getPlayer();
    }

    /**
     * The wall-clock time being played: the position in the player's window plus the window's start
     * (HLS: EXT-X-PROGRAM-DATE-TIME); null where the window has no start (a stream that was refused).
     */
    static Instant playingAt(Player player) {
        long start = player.getCurrentTimeline().getWindow(player.getCurrentMediaItemIndex(), new Timeline.Window()).windowStartTimeMs;
        return start == C.TIME_UNSET ? null : Instant.ofEpochMilli(start + player.getCurrentPosition());
    }

    /** A remote-control key (a KeyEvent.KEYCODE_* name without the prefix) pressed and released, then the app's answer. */
    static void press(Activity screen, String key) throws InterruptedException {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        // As from a remote, the key goes to the front window (a dialog's, when one shows): the focused
        // control has it first, and an arrow key that none takes moves the focus, as the window does.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = (dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView();
        int direction = switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT;
            default -> 0;
        };
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            if (!window.dispatchKeyEvent(new KeyEvent(now, now, action, code, 0)) && action == KeyEvent.ACTION_DOWN && direction != 0) {
                View focused = window.findFocus(), next = focused == null ? null : focused.focusSearch(direction);
                if (focused == null) {
                    window.restoreDefaultFocus();
                } else if (next != null) {
                    next.requestFocus(direction);
                }
            }
        }
        // Digits of a channel number come in quick succession, as a user types them.
        settle(Character.isDigit(key.charAt(0)) ? 300 : 3000, () -> false);
    }

    /**
     * The device's part of starting: a TV out of touch mode (keys reach the focused control, as from a
     * remote) with a decoder for the stand-in's stream (MPEG audio; its frames are silent, so each
     * decodes to 1152 silent samples a channel), as Media3's own Robolectric set-up registers them.
     */
    static void setUpDevice() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.mpeg.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build());
        ShadowMediaCodec.addDecoder("host.mpeg.decoder", new ShadowMediaCodec.CodecConfig(4096, 4608, (in, out) -> {
            if (in.hasRemaining()) {
                out.put(new byte[1152 * 2 * ((in.get(in.position() + 3) & 0xC0) == 0xC0 ? 1 : 2)]);
            }
            in.position(in.limit());
        }));
    }

    /** The host's AudioTrack plays in real time: its head moves with the clock while it plays, up to what was written. */
    @Implements(AudioTrack.class)
    public static class RealTimeAudioTrack extends ShadowAudioTrack {
        @RealObject private AudioTrack track;
        private long played, since = -1;

        @Override
        @Implementation
        protected void play() {
            super.play();
            since = SystemClock.elapsedRealtime();
        }

        @Implementation
        protected void native_pause() {
            played = frames();
            since = -1;
        }

        @Override
        @Implementation
        protected void flush() {
            super.flush();
            played = 0;
            since = since < 0 ? -1 : SystemClock.elapsedRealtime();
        }

        @Override
        @Implementation
        protected int getPlaybackHeadPosition() {
            return (int) Math.min(super.getPlaybackHeadPosition(), frames());
        }

        private long frames() {
            return played + (since < 0 ? 0 : (SystemClock.elapsedRealtime() - since) * track.getSampleRate() / 1000);
        }
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper while the app's background work goes on, for the time given or until done,
     * the host's clock moving on with wall time (the app's timers and the player's thread follow it).
     */
    static void settle(long millis, BooleanSupplier done) throws InterruptedException {
        long at = System.currentTimeMillis(), wallEnd = at + millis;
        while (at < wallEnd && !done.getAsBoolean()) {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - at));
            at = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes the screen (and a dialog over it, if one shows) as PNG, and the texts it shows. */
    private void shot(Activity activity, String name) throws Exception {
        String base = String.format("%02d-%s", ++shots, name);
        StringBuilder texts = new StringBuilder();
        draw(activity.getWindow().getDecorView(), new File(out, base + ".png"), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("-- dialog --\n");
            draw(dialog.getWindow().getDecorView(), new File(out, base + "-dialog.png"), texts);
        }
        try (PrintWriter writer = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            writer.print(texts);
        }
        System.out.println("screen " + base + " (" + activity.getClass().getSimpleName() + "):\n" + texts);
    }

    private static void draw(View root, File png, StringBuilder texts) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        collect(root, texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
