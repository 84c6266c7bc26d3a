package logging;

import android.util.Log;
import logs.Logger;

/** Stand-in for the ad-insertion SDK's logger (the SDK is served by no registry): only the members the app's code uses. */
public class Logger2 implements Logger {
    public void info(String message) {
        Log.i("AdSdk", message);
    }

    public void error(String message) {
        Log.e("AdSdk", message);
    }
}
