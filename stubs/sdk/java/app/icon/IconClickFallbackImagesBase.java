package app.icon;

import android.os.Parcelable;

/** Stand-in for the IMA SDK's icon click fallback image value class, which the registry does not serve: width, height, alt text, creative type and resource URI. */
public abstract class IconClickFallbackImagesBase implements Parcelable {
    public final int first;
    public final int second;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public IconClickFallbackImagesBase(int first, int second, String firstText, String secondText, String thirdText) {
        this.first = first;
        this.second = second;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
