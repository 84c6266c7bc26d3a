/*
 * Holds the targeting values of a mediation request and serves them through MediationRequestInfo
 * getters. Only the constructor does work: it sorts the raw entry strings into boolean custom
 * parameters or plain extras. The date, keyword set and location are stored and returned by
 * reference.
 */
package ads.mediation;

import ads.adapter.MediationRequestInfo;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Mediation request values. Entries of the form {@code "custom:key:true"} or
 * {@code "custom:key:false"} go to the custom parameters, other entries to the extras.
 */
public final class MediationParams implements MediationRequestInfo {
    public final Date birthday;
    public final int gender;
    public final Set keywords;
    public final boolean enabled;
    public final int orientation;
    public final LocationInfo location;
    public final boolean privacyMode;
    public final ArrayList extras;
    public final HashMap customParams;

    public MediationParams(Date birthday, int gender, HashSet keywords, boolean enabled, int orientation, LocationInfo location, ArrayList entries, boolean privacyMode) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.enabled = enabled;
        this.orientation = orientation;
        this.location = location;
        this.privacyMode = privacyMode;
        this.extras = new ArrayList();
        this.customParams = new HashMap();
        // A null list leaves both extras and customParams empty.
        if (entries != null)
            for (String extra : (ArrayList<String>) entries) {
                if (extra.startsWith("custom:")) {
                    // The limit of 3 keeps any further colons in the value, so "custom:a:b:true"
                    // yields "b:true" and is dropped, while "custom:muted:true" maps muted to
                    // TRUE. Entries with fewer than three parts or other values are dropped, and a
                    // repeated key keeps its last value.
                    String[] parts = extra.split(":", 3);
                    if (parts.length == 3) {
                        if ("true".equals(parts[2]))
                            this.customParams.put(parts[1], Boolean.TRUE);
                        else if ("false".equals(parts[2]))
                            this.customParams.put(parts[1], Boolean.FALSE);
                    }
                } else {
                    this.extras.add(extra);
                }
            }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    public final boolean isOverrideFlag() {
        // Reports the privacyMode constructor argument.
        return this.privacyMode;
    }

    @Override
    public final Set getKeywords() {
        return this.keywords;
    }

    @Override
    public final int getOrientation() {
        return this.orientation;
    }

    @Override
    public final int getGender() {
        return this.gender;
    }
}
