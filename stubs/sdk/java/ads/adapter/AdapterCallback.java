package ads.adapter;

/** Stand-in for the Google Mobile Ads SDK's mediation adapter type (MediationAdapter), which the registry does not serve: only passed on, wrapped, to the remote listener. */
public interface AdapterCallback {
}
