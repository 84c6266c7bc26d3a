/*
 * StreamState variant for a resolved stream, holding the URL, when it was retrieved and when it
 * expires, all required non-null. The URL is handed to UrlStreamState and also stored in this
 * class's own streamUrl field, which hides the inherited one. getStreamUrl returns this class's
 * copy, which equals the base value since both come from the same argument.
 */
package media.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.ZonedDateTime;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class StreamSuccess extends UrlStreamState {
    public static final Parcelable.Creator<StreamSuccess> CREATOR = new ParcelCreator(20);
    public final ZonedDateTime expireDate;
    public final ZonedDateTime retrieveDate;
    public final String streamUrl;

    public StreamSuccess(String streamUrl, ZonedDateTime retrieveDate, ZonedDateTime expireDate) {
        // Super must be called first, so the base field is set before streamUrl is null-checked.
        super(streamUrl);
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        Intrinsics.checkNotNullParameter(retrieveDate, "retrieveDate");
        Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        this.streamUrl = streamUrl;
        this.retrieveDate = retrieveDate;
        this.expireDate = expireDate;
    }

    @Override // media.stream.UrlStreamState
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
        if (!(obj instanceof StreamSuccess)) {
            return false;
        }
        StreamSuccess streamSuccess = (StreamSuccess) obj;
        if (!Intrinsics.areEqual(this.streamUrl, streamSuccess.streamUrl) || !Intrinsics.areEqual(this.retrieveDate, streamSuccess.retrieveDate) || !Intrinsics.areEqual(this.expireDate, streamSuccess.expireDate)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Chains with multiplier 31 over URL, retrieveDate and expireDate: ((31u + r) * 31) + e.
        return this.expireDate.hashCode() + ((this.retrieveDate.hashCode() + (this.streamUrl.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(streamUrl=" + this.streamUrl + ", retrieveDate=" + this.retrieveDate + ", expireDate=" + this.expireDate + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order URL, retrieveDate, expireDate must match the CREATOR's read order.
        parcel.writeString(this.streamUrl);
        parcel.writeSerializable(this.retrieveDate);
        parcel.writeSerializable(this.expireDate);
    }
}
