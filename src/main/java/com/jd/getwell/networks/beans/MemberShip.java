/*
 * Carries one membership level and moves it through an Android Parcel as a single int.
 */
package com.jd.getwell.networks.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberShip implements Parcelable {
    public int membershipLevel; //会员级别
    // 0~3级 ,0:体验会员,1~3:1~3级专业会员

    public MemberShip(Parcel in) {
        // Reads the single int that writeToParcel wrote, so read and write order stay matched.
        membershipLevel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(membershipLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field to rebuild instances and arrays.
     */
    public static final Creator<MemberShip> CREATOR = new Creator<MemberShip>() {
        @Override
        public MemberShip createFromParcel(Parcel in) {
            return new MemberShip(in);
        }

        @Override
        public MemberShip[] newArray(int size) {
            return new MemberShip[size];
        }
    };
}
