package partner;

/** Stand-in for the Open Measurement SDK's Partner (the OM SDK is served by no registry): only the members the app's code uses. */
public final class Partner {
    public final String name;
    public final String version;

    /** The first int is the minifier's class id. */
    public Partner(int classId, String name, String version) {
        this.name = name;
        this.version = version;
    }
}
