package adview;

/** Stand-in for the ad-insertion SDK's view holder (root view and obstruction tracker) (the SDK is served by no registry): only the members the app's code uses. */
public final class AdViewHolder {
    public Object rootView;
    public Object obstructionTracker;

    public Object getView() {
        return rootView;
    }
}
