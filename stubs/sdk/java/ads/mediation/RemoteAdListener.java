package ads.mediation;

import android.os.IInterface;

/** Stand-in for the Google Mobile Ads SDK's remote (rewarded video) adapter listener binder interface, which the registry does not serve. */
public interface RemoteAdListener extends IInterface {
}
