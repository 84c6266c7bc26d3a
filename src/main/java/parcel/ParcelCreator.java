package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;

import app.icon.IconClickFallbackImagesParcel;
import media.stream.ChannelEpg;
import media.stream.StreamDefault;
import media.stream.StreamLoading;
import media.stream.StreamRetrieved;
import media.stream.StreamSuccess;

/**
 * The Parcelable creators of the stream states and programme entries, one class told apart by
 * kind. Each case reads the fields in the order that the class's writeToParcel writes them.
 * Kind 8 is the IMA icon click fallback image, which R8 folded into the same group.
 */
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 8:
                return new IconClickFallbackImagesParcel(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
            case 15:
                return new ChannelEpg(in.readString(), (LocalDateTime) in.readSerializable(), (LocalDateTime) in.readSerializable(),
                        in.readString(), in.readString(), in.readInt(), in.readString(), in.readInt() != 0);
            case 17:
                return new StreamRetrieved(in.readString(), (ZonedDateTime) in.readSerializable());
            case 18:
                return new StreamDefault(in.readString(), (ZonedDateTime) in.readSerializable());
            case 19:
                return new StreamLoading(in.readString());
            default:
                return new StreamSuccess(in.readString(), (ZonedDateTime) in.readSerializable(), (ZonedDateTime) in.readSerializable());
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new IconClickFallbackImagesParcel[size];
            case 15:
                return new ChannelEpg[size];
            case 17:
                return new StreamRetrieved[size];
            case 18:
                return new StreamDefault[size];
            case 19:
                return new StreamLoading[size];
            default:
                return new StreamSuccess[size];
        }
    }
}
