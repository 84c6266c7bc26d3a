package identity;

import app.ads.id.AdvertisingIdCallback;

/** Stand-in for the ad-insertion SDK's advertising-id listener (the SDK is served by no registry): only the members the app's code uses. */
public interface AdIdListener extends AdvertisingIdCallback {
    void onAdId(String id, Boolean limitAdTracking);

    /** The advertising-id task's name for onAdId. */
    default void onAdvertisingIdReady(String id, boolean limitAdTracking) {
        onAdId(id, limitAdTracking);
    }
}
