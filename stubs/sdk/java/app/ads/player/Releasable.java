package app.ads.player;

/** Stand-in for the ad-insertion SDK's releasable (the SDK is served by no registry): only the members the app's code uses. */
public interface Releasable {
    void release();
}
