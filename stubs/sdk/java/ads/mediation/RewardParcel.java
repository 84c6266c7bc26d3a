package ads.mediation;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Google Mobile Ads SDK's reward item parcel, which the registry does not serve: reward type and amount. */
public final class RewardParcel implements Parcelable {
    public static final Parcelable.Creator<RewardParcel> CREATOR = new Parcelable.Creator<RewardParcel>() {
        @Override
        public RewardParcel createFromParcel(Parcel in) {
            return new RewardParcel(in.readString(), in.readInt());
        }

        @Override
        public RewardParcel[] newArray(int size) {
            return new RewardParcel[size];
        }
    };

    public final String type;
    public final int amount;

    public RewardParcel(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeInt(amount);
    }
}
