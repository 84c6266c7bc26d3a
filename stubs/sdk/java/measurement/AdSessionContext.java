package measurement;

/** Stand-in for the Open Measurement SDK's AdSessionContext (a: script, b: partner, c: content URL, d: resources, e: resources by id, f: custom data, g: reference data, h: context type) (the OM SDK is served by no registry): only the members the app's code uses. */
public final class AdSessionContext {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
}
