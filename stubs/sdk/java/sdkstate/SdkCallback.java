package sdkstate;

import android.os.Handler;
import android.os.Looper;
import app.ads.id.TrackingUriBuilder;
import app.ads.id.UriProvider;
import app.player.ResultHolder;
import identity.AdIdListener;
import sdkcore.SdkClient;
import sdkrequest.UriRequest;

/** Stand-in for the ad-insertion SDK's advertising-id callback: it starts ad tracking for the stream on the main thread, builds its tracking URL and resumes the waiting caller with it (the SDK is served by no registry): only the members the app's code uses. */
public final class SdkCallback implements AdIdListener {
    public final SdkClient client;
    public final UriRequest request;
    public final ResultHolder resultHolder;

    /** The int is the minifier's class id. */
    public SdkCallback(SdkClient client, UriRequest request, ResultHolder resultHolder, int classId) {
        this.client = client;
        this.request = request;
        this.resultHolder = resultHolder;
    }

    @Override
    public void onAdId(String id, Boolean limitAdTracking) {
        client.cachedId = id;
        new Handler(Looper.getMainLooper()).post(() -> client.startTracking(request.baseUrl));
        UriProvider provider = new TrackingUriBuilder(request.baseUrl, id, limitAdTracking, client.partner);
        resultHolder.getContinuation().resumeWith(provider);
    }
}
