/*
 * Holds a coach's nickname, user id, organization name and avatar, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order, and the framework rebuilds instances through CREATOR.
 */
package tech.quatabex.blackhawk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachBindingBean implements Parcelable {
    public String nickName;
    public String userId;
    public String organizationName;
    public String avatar;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as userId, organizationName, nickName, avatar, which is not the order
        // they are declared in. The Parcel constructor reads them in this same order, so any
        // change here must be made there too.
        dest.writeString(this.userId);
        dest.writeString(this.organizationName);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
    }

    public CoachBindingBean() {
    }

    protected CoachBindingBean(Parcel in) {
        this.userId = in.readString();
        this.organizationName = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<CoachBindingBean> CREATOR = new Parcelable.Creator<CoachBindingBean>() {
        @Override
        public CoachBindingBean createFromParcel(Parcel source) {
            return new CoachBindingBean(source);
        }

        @Override
        public CoachBindingBean[] newArray(int size) {
            return new CoachBindingBean[size];
        }
    };
}
