/*
 * Abstract parcelable base of stream states; each subclass supplies getStreamUrl.
 */
package media.stream;

import android.os.Parcelable;

public abstract class StreamState implements Parcelable {
    public abstract String getStreamUrl();
}
