package ads.mediation;

import ads.client.AdErrorParcel;
import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for the Google Mobile Ads SDK's IMediationAdapterListener proxy, which the registry does not serve: each call goes out under the code that MediationAdapterListenerStub reads. */
public final class MediationAdapterListenerProxy extends ProxyBase implements MediationAdapterListener {

    public MediationAdapterListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    /**
     * Unlike the SDK, whose listener calls declare RemoteException, these methods declare none; a
     * failed transaction comes out as a RuntimeException from ProxyBase.
     */
    @Override
    public void onAdClicked() {
        sendTransaction(1, obtainData());
    }

    @Override
    public void onAdClosed() {
        sendTransaction(2, obtainData());
    }

    @Override
    public void onAdFailed(int errorCode) {
        Parcel data = obtainData();
        data.writeInt(errorCode);
        sendTransaction(3, data);
    }

    @Override
    public void onAdOpened() {
        sendTransaction(5, obtainData());
    }

    @Override
    public void onAdLoaded() {
        sendTransaction(6, obtainData());
    }

    @Override
    public void onAdImpression() {
        sendTransaction(8, obtainData());
    }

    @Override
    public void onAppEvent(String name, String info) {
        Parcel data = obtainData();
        data.writeString(name);
        data.writeString(info);
        sendTransaction(9, data);
    }

    @Override
    public void onCustomEvent(NativeCustomTemplateAd customTemplate, String impressionId) {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, customTemplate);
        data.writeString(impressionId);
        sendTransaction(10, data);
    }

    @Override
    public void onAdFailedWithMessage(int errorCode, String message) {
        Parcel data = obtainData();
        data.writeInt(errorCode);
        data.writeString(message);
        sendTransaction(22, data);
    }

    @Override
    public void onAdError(AdErrorParcel adError) {
        Parcel data = obtainData();
        ParcelHelper.writeTypedObject(data, adError);
        sendTransaction(23, data);
    }
}
