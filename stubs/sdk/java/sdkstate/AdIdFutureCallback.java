package sdkstate;

import app.ads.id.AdvertisingIdInfo;
import com.google.common.util.concurrent.FutureCallback;
import identity.AdIdListener;

/** Stand-in for the ad-insertion SDK's future callback that hands a looked-up advertising id to an id listener (the SDK is served by no registry): only the members the app's code uses. */
public final class AdIdFutureCallback implements FutureCallback<AdvertisingIdInfo> {
    public final AdIdListener listener;

    public AdIdFutureCallback(AdIdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(AdvertisingIdInfo info) {
        listener.onAdId(info.advertisingId, info.limitTracking);
    }

    @Override
    public void onFailure(Throwable t) {
        listener.onAdId("00000000-0000-0000-0000-000000000000", true);
    }
}
