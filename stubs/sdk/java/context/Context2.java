package context;

/** Stand-in for the ad-insertion SDK's transform context (the SDK is served by no registry): only the members the app's code uses. */
public final class Context2 {
}
