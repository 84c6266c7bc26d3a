package results;

import loading.LoadRequest;

/** Stand-in for the ad-insertion SDK's measurement provider interface (the SDK is served by no registry): only the members the app's code uses. */
public interface SessionEvents {
    int getType();

    void activateAndLoad(LoadRequest request);

    void finishSession();
}
