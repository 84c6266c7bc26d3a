/*
 * Builds a tracking Uri by appending the advertising id, the limit-tracking flag, a fixed
 * name/version tag and the app name as query parameters to a base URL.
 */
package app.ads.id;

import android.net.Uri;

import appinfo.AppInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TrackingUriBuilder implements UriProvider {
    public final String baseUrl;
    public final AppInfo appInfo;
    public final String advertisingId;
    public final boolean limitAdTracking;

    public TrackingUriBuilder(String baseUrl, String advertisingId, boolean limitAdTracking, AppInfo appInfo) {
        this.baseUrl = baseUrl;
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
        this.appInfo = appInfo;
    }

    @Override
    public final Uri buildUri() {
        // A HashMap keeps no fixed order, so the query parameters may come out in any order, with
        // each key appearing once.
        HashMap params = new HashMap();
        AppInfo configData = this.appInfo;
        params.put("idfa", this.advertisingId);
        // Written as the text "true" or "false".
        params.put("is_lat", Boolean.toString(this.limitAdTracking));
        params.put("omid_p", "Erstream".concat("/").concat("1.4.10"));
        params.put("an", configData.appName);
        Uri.Builder builder = Uri.parse(this.baseUrl).buildUpon();
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // appendQueryParameter encodes each key and value, so ids or app names containing
            // spaces or ampersands stay intact in the query.
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build();
    }
}
