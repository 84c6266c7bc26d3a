package encoding.buffer;

/** Stand-in for the ad-insertion SDK's request settings (the SDK is served by no registry): only the members the app's code uses. */
public final class RequestBuffer {
}
