package omid;

import android.view.View;

/** Stand-in for the ad-insertion SDK's friendly-obstruction registrar (the SDK is served by no registry): only the members the app's code uses. */
public interface ObstructionTracker {
    void addObstruction(View view, int type);

    void removeObstruction(View view);
}
