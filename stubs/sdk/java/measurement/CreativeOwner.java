package measurement;

/** Stand-in for the Open Measurement SDK's AdSessionContextType (the OM SDK is served by no registry): only the members the app's code uses. */
public enum CreativeOwner {
    HTML,
    NATIVE,
    JAVASCRIPT
}
