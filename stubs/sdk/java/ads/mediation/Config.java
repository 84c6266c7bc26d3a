package ads.mediation;

/** Stand-in for the Google Mobile Ads SDK's configuration object held by ConfigHolder, which the registry does not serve: no member is used. */
public final class Config {
}
