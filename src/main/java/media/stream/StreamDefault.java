/*
 * StreamState variant holding a stream URL and the time it was retrieved, both non-null, carried
 * as a Parcelable and compared by value on those two fields. It extends StreamState directly
 * rather than UrlStreamState, so it keeps its own streamUrl field and getStreamUrl returns it.
 */
package media.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.ZonedDateTime;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class StreamDefault extends StreamState {
    /**
     * The creator must read the URL string and then the Serializable date, matching writeToParcel.
     */
    public static final Parcelable.Creator<StreamDefault> CREATOR = new ParcelCreator(18);
    public final ZonedDateTime retrieveDate;
    public final String streamUrl;

    public StreamDefault(String streamUrl, ZonedDateTime retrieveDate) {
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
        if (!(obj instanceof StreamDefault) || !Intrinsics.areEqual(this.streamUrl, ((StreamDefault) obj).streamUrl) || !Intrinsics.areEqual(this.retrieveDate, ((StreamDefault) obj).retrieveDate)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: URL hash u and date hash d give 31u + d, with int overflow wrapping.
        return this.retrieveDate.hashCode() + (this.streamUrl.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints under the label "Default", not the class name.
        return "Default(streamUrl=" + this.streamUrl + ", retrieveDate=" + this.retrieveDate + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.streamUrl);
        parcel.writeSerializable(this.retrieveDate);
    }
}
