package debug;

import adview.AdViewHolder;

/** Stand-in for the ad-insertion SDK's owner of the debug-overlay tap listener (the SDK is served by no registry): only the members the app's code uses. */
public final class DebugToggle {
    public AdViewHolder viewHolder;
    public int tapCount;
}
