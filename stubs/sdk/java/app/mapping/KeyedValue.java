package app.mapping;

/** Stand-in for the ad-insertion SDK's keyed enum value (read by its key lookup map) (the SDK is served by no registry): only the members the app's code uses. */
public final class KeyedValue {
    public Object key;
}
