/*
 * UriProvider that parses the same fixed string into a Uri on every buildUri call.
 */
package app.ads.id;

import android.net.Uri;

public final class StaticUri implements UriProvider {
    public final String url;

    public StaticUri(String url) {
        this.url = url;
    }

    @Override
    public final Uri buildUri() {
        return Uri.parse(this.url);
    }
}
