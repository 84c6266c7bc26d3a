package ads.mediation;

import android.os.IBinder;

/** Stand-in for the Google Mobile Ads SDK's remote (rewarded video) adapter listener proxy, which the registry does not serve. */
public final class RemoteAdListenerProxy extends ProxyBase implements RemoteAdListener {

    public RemoteAdListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }
}
