package app.omid.types;

/** Stand-in for the Open Measurement SDK's PlayerState (the OM SDK is served by no registry): only the members the app's code uses. */
public enum PlayerMode {
    MINIMIZED,
    COLLAPSED,
    NORMAL,
    EXPANDED,
    FULLSCREEN
}
