package adinfo;

import android.content.Context;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.ads.id.AdvertisingIdInfo;

/** Stand-in for the ad-insertion SDK's advertising-id lookup through an androidx.ads provider (none here: it answers the zero id with limited tracking) (the SDK is served by no registry): only the members the app's code uses. */
public final class AdIdResolver implements CallbackToFutureAdapter.Resolver<AdvertisingIdInfo> {
    public final Context context;

    /** The ints are the minifier's class id and kind. */
    public AdIdResolver(Context context, int classId, int kind) {
        this.context = context;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<AdvertisingIdInfo> completer) {
        completer.set(new AdvertisingIdInfo("00000000-0000-0000-0000-000000000000", true));
        return "AdIdResolver";
    }
}
