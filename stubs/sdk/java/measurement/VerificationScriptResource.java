package measurement;

import java.net.URL;

/** Stand-in for the Open Measurement SDK's verification script resource (the OM SDK is served by no registry): only the members the app's code uses. */
public final class VerificationScriptResource {
    public final String vendorKey;
    public final URL url;
    public final String parameters;

    public VerificationScriptResource(String vendorKey, URL url, String parameters) {
        this.vendorKey = vendorKey;
        this.url = url;
        this.parameters = parameters;
    }
}
