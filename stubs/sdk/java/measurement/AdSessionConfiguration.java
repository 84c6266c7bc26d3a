package measurement;

/** Stand-in for the Open Measurement SDK's AdSessionConfiguration (the OM SDK is served by no registry): native impression and media events. */
public final class AdSessionConfiguration {
}
