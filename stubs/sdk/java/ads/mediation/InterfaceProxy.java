package ads.mediation;

import android.os.IBinder;

/** Stand-in for the Google Mobile Ads SDK's generic binder proxy (here for IRewardItem), which the registry does not serve; the trailing int is R8's class id of the merged proxy class. */
public final class InterfaceProxy extends ProxyBase implements RewardItem {

    public InterfaceProxy(IBinder remote, String descriptor, int classId) {
        super(remote, descriptor);
    }
}
