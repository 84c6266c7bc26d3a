package logs;

/** Stand-in for the ad-insertion SDK's logger type (the SDK is served by no registry): only the members the app's code uses. */
public interface Logger {
}
