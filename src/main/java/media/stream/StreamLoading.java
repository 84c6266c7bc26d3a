/*
 * StreamState variant for the loading phase that carries only a default URL. The URL goes to
 * UrlStreamState, whose getStreamUrl returns it. It is also kept in defaultUrl, which drives
 * equality, hashing, printing and parceling.
 */
package media.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;
import java.time.ZoneId;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

public final class StreamLoading extends UrlStreamState {
    public static final Parcelable.Creator<StreamLoading> CREATOR = new ParcelCreator(19);
    public final String defaultUrl;

    public StreamLoading(String defaultUrl) {
        // Java requires the super call first, so the null check on defaultUrl runs only after the
        // base class has stored the value.
        super(defaultUrl);
        Intrinsics.checkNotNullParameter(defaultUrl, "defaultUrl");
        Intrinsics.checkNotNullExpressionValue(LocalDateTime.MIN.atZone(ZoneId.systemDefault()), "atZone(...)");
        this.defaultUrl = defaultUrl;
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
        if (!(obj instanceof StreamLoading) || !Intrinsics.areEqual(this.defaultUrl, ((StreamLoading) obj).defaultUrl)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.defaultUrl.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints under the label "Loading" with the default URL.
        return StringFormatter.appendClosing(new StringBuilder("Loading(defaultUrl="), this.defaultUrl, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only defaultUrl is written, so the parceled form holds nothing else.
        parcel.writeString(this.defaultUrl);
    }
}
