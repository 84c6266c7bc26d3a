package media;

/** Stand-in for the ad-insertion SDK's stream source settings (the SDK is served by no registry): only the members the app's code uses. */
public final class StreamSource {
}
