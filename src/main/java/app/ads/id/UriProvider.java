/*
 * Lets callers obtain a Uri without knowing whether it is a fixed string or assembled from
 * parameters.
 */
package app.ads.id;

import android.net.Uri;

public interface UriProvider {
    Uri buildUri();
}
