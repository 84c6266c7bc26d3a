package app.ads.id;

/** Stand-in for the ad-insertion SDK's advertising-id callback type (the SDK is served by no registry); its one implementation is identity.AdIdListener. */
public interface AdvertisingIdCallback {
}
