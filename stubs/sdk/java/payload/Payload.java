package payload;

/** Stand-in for the ad-insertion SDK's transform payload (the SDK is served by no registry): only the members the app's code uses. */
public final class Payload {
}
