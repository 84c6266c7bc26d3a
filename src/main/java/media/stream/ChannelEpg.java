/*
 * Immutable program-guide entry holding an id, start and end times, name, summary, duration in
 * minutes, image URL and a current flag, passed between Android components as a Parcelable. The
 * constructor rejects null object fields. copy derives a new entry by mixing fields from an
 * existing one with supplied values under a bitmask. equals, hashCode and toString all cover the
 * same eight fields. writeToParcel emits them in a fixed order that the CREATOR must read back in
 * the same order.
 */
package media.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringFormatter;

public final class ChannelEpg implements Parcelable {
    public static final Parcelable.Creator<ChannelEpg> CREATOR = new ParcelCreator(15);
    public final int durationMin;
    public final LocalDateTime endDate;
    public final String imageUrl;
    public final boolean isCurrent;
    public final String programId;
    public final String programName;
    public final LocalDateTime startDate;
    public final String summary;

    /**
     * Only the six object parameters are null-checked. durationMin and isCurrent are stored as
     * given, and nothing checks that endDate follows startDate or that durationMin matches their
     * gap.
     */
    public ChannelEpg(String id, LocalDateTime startDate, LocalDateTime endDate, String programName, String summary, int durationMin, String imageUrl, boolean isCurrent) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(programName, "programName");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.programId = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.programName = programName;
        this.summary = summary;
        this.durationMin = durationMin;
        this.imageUrl = imageUrl;
        this.isCurrent = isCurrent;
    }

    /**
     * A set mask bit keeps the source's field and a clear bit takes the argument: 1 id, 2
     * startDate, 4 endDate, 8 programName, 16 summary, 32 durationMin, 64 imageUrl, 128 isCurrent.
     * Id, name, summary and imageUrl have no argument, so bits 1, 8, 16 and 64 must be set or the
     * checks below throw on null. Example: mask 249 (255 minus 2 and 4) keeps everything but the
     * two dates, which come from startDate and endDate.
     */
    public static ChannelEpg copy(ChannelEpg channelEpg, LocalDateTime startDate, LocalDateTime endDate, int durationMin, boolean isCurrent, int mask) {
        String newImageUrl = null;
        String newId = (mask & 1) != 0 ? channelEpg.programId : null;
        if ((mask & 2) != 0) {
            startDate = channelEpg.startDate;
        }
        LocalDateTime newStartDate = startDate;
        if ((mask & 4) != 0) {
            endDate = channelEpg.endDate;
        }
        LocalDateTime newEndDate = endDate;
        String newProgramName = (mask & 8) != 0 ? channelEpg.programName : null;
        String newSummary = (mask & 16) != 0 ? channelEpg.summary : null;
        int newDurationMin = (mask & 32) != 0 ? channelEpg.durationMin : durationMin;
        if ((mask & 64) != 0) {
            newImageUrl = channelEpg.imageUrl;
        }
        boolean newIsCurrent = (mask & 128) != 0 ? channelEpg.isCurrent : isCurrent;
        // These checks run before construction, so a field left unset by the mask fails here and
        // the message names that field.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newStartDate, "startDate");
        Intrinsics.checkNotNullParameter(newEndDate, "endDate");
        Intrinsics.checkNotNullParameter(newProgramName, "programName");
        Intrinsics.checkNotNullParameter(newSummary, "summary");
        Intrinsics.checkNotNullParameter(newImageUrl, "imageUrl");
        return new ChannelEpg(newId, newStartDate, newEndDate, newProgramName, newSummary, newDurationMin, newImageUrl, newIsCurrent);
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
        if (!(obj instanceof ChannelEpg)) {
            return false;
        }
        ChannelEpg channelEpg = (ChannelEpg) obj;
        if (!Intrinsics.areEqual(this.programId, channelEpg.programId) || !Intrinsics.areEqual(this.startDate, channelEpg.startDate) || !Intrinsics.areEqual(this.endDate, channelEpg.endDate) || !Intrinsics.areEqual(this.programName, channelEpg.programName) || !Intrinsics.areEqual(this.summary, channelEpg.summary) || this.durationMin != channelEpg.durationMin || !Intrinsics.areEqual(this.imageUrl, channelEpg.imageUrl) || this.isCurrent != channelEpg.isCurrent) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, handing the three string steps
        // to StringFormatter.combineHash. isCurrent adds 1231 or 1237, as Boolean.hashCode does.
        // It uses the same fields as equals, so equal entries hash alike.
        return StringFormatter.combineHash(this.imageUrl, (StringFormatter.combineHash(this.summary, StringFormatter.combineHash(this.programName, (this.endDate.hashCode() + ((this.startDate.hashCode() + ((this.programId.hashCode() + 0) * 31)) * 31)) * 31, 31), 31) + this.durationMin) * 31, 31) + (this.isCurrent ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ChannelEpg(id=" + this.programId + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", programName=" + this.programName + ", summary=" + this.summary + ", durationMin=" + this.durationMin + ", imageUrl=" + this.imageUrl + ", isCurrent=" + this.isCurrent + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is id, start, end, name, summary, duration, image URL, then isCurrent as int
        // 1 or 0. The dates go as Serializable objects.
        parcel.writeString(this.programId);
        parcel.writeSerializable(this.startDate);
        parcel.writeSerializable(this.endDate);
        parcel.writeString(this.programName);
        parcel.writeString(this.summary);
        parcel.writeInt(this.durationMin);
        parcel.writeString(this.imageUrl);
        parcel.writeInt(this.isCurrent ? 1 : 0);
    }
}
