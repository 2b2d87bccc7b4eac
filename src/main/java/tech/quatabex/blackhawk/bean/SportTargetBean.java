/*
 * Holds one sport goal. The constructor that takes a type code sets at most one of time, oxygen
 * consumption, distance or calorie and leaves the others at zero. The object travels as a
 * Parcelable, with its four floats written and read in the same fixed order.
 */
package tech.quatabex.blackhawk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import tech.quatabex.blackhawk.utils.JDUtilUtils;

public class SportTargetBean implements Parcelable {
    // 运动时常
    public float time;
    // 消耗卡路里
    public float calorie;
    // 消耗摩斯
    public float oxyConsume;
    // 运动距离
    public float distance;

    public SportTargetBean() {
    }

    /**
     * Type 1 sets time, type 2 sets oxyConsume, type 3 sets distance after passing value through
     * JDUtilUtils.conversionDistanceToKm, and type 4 sets calorie. Any other type leaves all four
     * at zero. Example: type 4 with value 300 gives calorie 300 and the other three 0.
     */
    public SportTargetBean(int type, float value) {
        this.time = 0;
        this.calorie = 0;
        this.oxyConsume = 0;
        this.distance = 0;
        switch (type) {
            case 1:
                this.time = value;
                break;
            case 2:
                this.oxyConsume = value;
                break;
            case 3:
                this.distance = JDUtilUtils.conversionDistanceToKm(value);
                break;
            case 4:
                this.calorie = value;
                break;
            default:
                break;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // time, calorie, oxyConsume, distance is the order the Parcel constructor reads back.
        // Swapping either side silently exchanges goal values.
        dest.writeFloat(this.time);
        dest.writeFloat(this.calorie);
        dest.writeFloat(this.oxyConsume);
        dest.writeFloat(this.distance);
    }

    protected SportTargetBean(Parcel in) {
        this.time = in.readFloat();
        this.calorie = in.readFloat();
        this.oxyConsume = in.readFloat();
        this.distance = in.readFloat();
    }

    public static final Parcelable.Creator<SportTargetBean> CREATOR = new Parcelable.Creator<SportTargetBean>() {
        @Override
        public SportTargetBean createFromParcel(Parcel source) {
            return new SportTargetBean(source);
        }

        @Override
        public SportTargetBean[] newArray(int size) {
            return new SportTargetBean[size];
        }
    };
}
