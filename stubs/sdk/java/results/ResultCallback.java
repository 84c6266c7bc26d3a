package results;

/** Stand-in for the ad-insertion SDK's callback of a load request (the SDK is served by no registry): only the members the app's code uses. */
public interface ResultCallback {
    void onResult(SessionResponse response);
}
