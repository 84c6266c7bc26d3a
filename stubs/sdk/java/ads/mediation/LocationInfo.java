package ads.mediation;

/** Stand-in for the Google Mobile Ads SDK's request location, which the registry does not serve: MediationParams only holds it. */
public final class LocationInfo {
}
