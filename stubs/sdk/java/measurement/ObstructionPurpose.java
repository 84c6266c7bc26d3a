package measurement;

/** Stand-in for the Open Measurement SDK's FriendlyObstructionPurpose (the OM SDK is served by no registry): only the members the app's code uses. */
public enum ObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
