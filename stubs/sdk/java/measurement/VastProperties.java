package measurement;

/** Stand-in for the Open Measurement SDK's VastProperties (the OM SDK is served by no registry): the properties sent with the loaded event. */
public final class VastProperties {
    public final Object json;

    public VastProperties(Object json) {
        this.json = json;
    }
}
