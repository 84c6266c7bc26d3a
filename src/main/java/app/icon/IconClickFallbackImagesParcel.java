/*
 * Writes a fixed record of two ints and three strings to a Parcel, and exposes a CREATOR built as
 * ParcelCreator(8) for the reverse direction.
 */
package app.icon;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class IconClickFallbackImagesParcel extends IconClickFallbackImagesBase {
    public static final Parcelable.Creator<IconClickFallbackImagesParcel> CREATOR = new ParcelCreator(8);

    @Override
    public final int describeContents() {
        // Zero reports that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The order first, second, firstText, secondText, thirdText is the parcel layout, and any
     * reader must consume the values in that same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(first);
        parcel.writeInt(second);
        parcel.writeString(firstText);
        parcel.writeString(secondText);
        parcel.writeString(thirdText);
    }

    public IconClickFallbackImagesParcel(int first, int second, String firstText, String secondText, String thirdText) {
        super(first, second, firstText, secondText, thirdText);
    }
}
