package ads.adapter;

import java.util.Date;
import java.util.Set;

/** Stand-in for the Google Mobile Ads SDK's mediation ad request interface (MediationAdRequest), which the registry does not serve. */
public interface MediationRequestInfo {
    boolean isEnabled();

    Date getBirthday();

    boolean isOverrideFlag();

    Set getKeywords();

    int getOrientation();

    int getGender();
}
