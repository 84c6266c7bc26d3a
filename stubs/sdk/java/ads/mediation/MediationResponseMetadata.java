package ads.mediation;

import android.os.IInterface;

/** Stand-in for the Google Mobile Ads SDK's IMediationResponseMetadata binder interface, which the registry does not serve: only its type is used. */
public interface MediationResponseMetadata extends IInterface {
}
