package ads.mediation;

import ads.client.AdErrorParcel;
import android.os.IInterface;

/** Stand-in for the Google Mobile Ads SDK's IMediationAdapterListener binder interface, which the registry does not serve. */
public interface MediationAdapterListener extends IInterface {
    void onAdFailed(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLoaded();

    void onAdClicked();

    void onAdImpression();

    void onAppEvent(String name, String info);

    void onAdFailedWithMessage(int errorCode, String message);

    void onCustomEvent(NativeCustomTemplateAd customTemplate, String impressionId);

    void onAdError(AdErrorParcel adError);
}
