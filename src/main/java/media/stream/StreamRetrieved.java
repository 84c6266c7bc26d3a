/*
 * StreamState variant pairing a retrieved stream URL with its retrieval time, both required
 * non-null, passed as a Parcelable. It is equal to another StreamRetrieved only when both fields
 * match. Its fields mirror StreamDefault, but the two never compare equal because equals tests for
 * this final class.
 */
package media.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.ZonedDateTime;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class StreamRetrieved extends StreamState {
    /**
     * Reads must follow the writeToParcel order: URL string, then Serializable date.
     */
    public static final Parcelable.Creator<StreamRetrieved> CREATOR = new ParcelCreator(17);
    public final ZonedDateTime retrieveDate;
    public final String streamUrl;

    public StreamRetrieved(String streamUrl, ZonedDateTime retrieveDate) {
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        Intrinsics.checkNotNullParameter(retrieveDate, "retrieveDate");
        this.streamUrl = streamUrl;
        this.retrieveDate = retrieveDate;
    }

    @Override // media.stream.StreamState
    public final String getStreamUrl() {
        return this.streamUrl;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamRetrieved)) {
            return false;
        }
        StreamRetrieved streamRetrieved = (StreamRetrieved) obj;
        if (!Intrinsics.areEqual(this.streamUrl, streamRetrieved.streamUrl) || !Intrinsics.areEqual(this.retrieveDate, streamRetrieved.retrieveDate)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 31 times the URL hash plus the date hash.
        return this.retrieveDate.hashCode() + (this.streamUrl.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints under the label "Daion", not the class name, so printed values do not show
        // StreamRetrieved.
        return "Daion(streamUrl=" + this.streamUrl + ", retrieveDate=" + this.retrieveDate + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.streamUrl);
        parcel.writeSerializable(this.retrieveDate);
    }
}
