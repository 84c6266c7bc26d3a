package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.StubServer;

/**
 * The start command (README "Starting the program"): the host's part of starting the app. Starts
 * the server stand-in, launches the app's launcher activity, lets the splash video end, delivers
 * the remote-control keys given in -Dkeys (names of KeyEvent.KEYCODE_*, e.g. "CHANNEL_UP 5 BACK"),
 * and writes a PNG and the texts of each screen it reaches into -Dout (default target/start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class StartProgram {
    private final File out = new File(System.getProperty("out", "target/start"));
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        StubServer server = StubServer.start();
        System.setProperty("app.server", server.origin());
        try {
            Context context = RuntimeEnvironment.getApplication();
            connectNetwork(context);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = launch(launch);
            settle(2000, () -> false);
            shot(splash, "splash");
            VideoView video = find(splash.getWindow().getDecorView(), VideoView.class);
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            settle(15000, () -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                shot(splash, "splash-end");
                return;
            }
            Activity screen = launch(next);
            settle(15000, () -> false);
            shot(screen, "player");
            for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
                if (key.isEmpty()) {
                    continue;
                }
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                settle(3000, () -> false);
                shot(screen, "key-" + key);
            }
        } finally {
            server.stop();
        }
    }

    /** The device's part: its active network reaches the internet (the stand-in on this machine). */
    static void connectNetwork(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper while the app's background work goes on, for the time given or until done. */
    private static void settle(long millis, BooleanSupplier done) throws InterruptedException {
        long wallEnd = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < wallEnd && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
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
