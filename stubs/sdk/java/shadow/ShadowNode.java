package shadow;

/** Stand-in for the Open Measurement SDK's session state publisher (the OM SDK is served by no registry): only the members the app's code uses. */
public final class ShadowNode {
    public long createdAt;
    public int state;
    public Object props;
    public Object webView;

    public Object getReactTag() {
        return webView;
    }
}
