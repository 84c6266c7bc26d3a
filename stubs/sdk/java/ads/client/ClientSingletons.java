package ads.client;

/** Stand-in for the Google Mobile Ads SDK's client singletons holder, which the registry does not serve: holds the one flag registry. */
public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    public final FlagRegistry registry = new FlagRegistry();
}
