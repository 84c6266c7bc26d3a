package ads.mediation;

import android.os.IInterface;

/** Stand-in for the Google Mobile Ads SDK's INativeCustomTemplateAd binder interface, which the registry does not serve: only its type is used. */
public interface NativeCustomTemplateAd extends IInterface {
}
