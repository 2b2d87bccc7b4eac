/*
 * Holds a signed-in user's profile and session token and can rebuild itself from an Android
 * Parcel. Display and profile checks read the fields directly. toUpdateInfoParams copies the
 * editable subset into an update request, and isUserInvalid classifies a response code.
 * writeToParcel and the Parcel constructor must keep the same field order, because the Parcel
 * stores values by position with no field names.
 */
package com.jd.getwell.networks.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jd.getwell.networks.params.UpdateInfoParams;

import java.util.ArrayList;

public class UserBean implements Parcelable {
    public String userId;
    public String token;

    public String avatar;
    public String nickName; //昵称
    public int age; //年龄
    public int sex; //性别
    public boolean bind;
    /**
     * Codes compared against sex: 1 for man, 0 for woman.
     */
    public static final int MAN = 1;
    public static final int WOMAN = 0;
    public Float weight; //体重
    public Float height; //身高
    public String birthday; //生日
    public ArrayList<String> employe;
    public double vo2max;
    public double minHr;

    public int registerType;//注册类型

    public int isComplete;    //是否第三方账号
    public MemberShip membership;

    /**
     * Codes for the type field; isUnitEN compares type against UNIT_EN.
     */
    public static final int UNIT_EN = 1;//英制
    public static final int UNIT_US = 2;//公制
    public int type;//1-英制单位；2-公制单位

    public String getHeightUnit() {
        // Concatenates the Float with "cm", so 170.5 gives "170.5cm" and a null height gives
        // "nullcm".
        return height + "cm";
    }

    public String getWeightUnit() {
        // Same pattern as the height helper: 65.0 gives "65.0kg" and null gives "nullkg".
        return weight + "kg";
    }

    /**
     * A null weight or height counts as missing and makes the profile incomplete. A profile
     * counts as complete only with a nickname, a birthday, and a positive weight and height.
     */
    public boolean isUserCompletion() {
        // TextUtils.isEmpty treats both null and zero-length strings as missing.
        if (TextUtils.isEmpty(nickName) || weight == null || weight <= 0 || height == null || height <= 0
                || TextUtils.isEmpty(birthday)) {
            return false;
        }
        return true;
    }

    public boolean isUnitEN() {
        return type == UNIT_EN;
    }

    public UserBean() {
    }

    /**
     * Sets every instance field except bind, which stays false.
     */
    public UserBean(String userId, String token, String nickName, int age, int sex, Float weight, Float height, String birthday, String avatar, ArrayList<String> employe, int registerType, int isComplete, MemberShip membership, int type, double vo2max, double minHr) {
        this.userId = userId;
        this.token = token;
        this.nickName = nickName;
        this.age = age;
        this.sex = sex;
        this.weight = weight;
        this.height = height;
        this.birthday = birthday;
        this.avatar = avatar;
        this.employe = employe;
        this.registerType = registerType;
        this.isComplete = isComplete;
        this.membership = membership;
        this.type = type;
        this.vo2max = vo2max;
        this.minHr = minHr;
    }


    /**
     * Copies only avatar, nickname, birthday, height, weight, sex and type; userId, token,
     * membership and the other fields are not carried over.
     */
    public UpdateInfoParams toUpdateInfoParams() {
        UpdateInfoParams params = new UpdateInfoParams();
        params.avatar = avatar;
        params.nickName = nickName;
        params.birthday = birthday;
        params.height = height;
        params.weight = weight;
        params.sex = sex;
        params.type = type;
        return params;
    }

    public static boolean isUserInvalid(int code) {
        // True only for response codes 100006 and 100007; every other code returns false.
        return code == 100006 || code == 100007;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.token);
        dest.writeString(this.nickName);
        dest.writeInt(this.age);
        dest.writeInt(this.sex);
        // writeValue stores a type tag with the value, so a null weight or height comes back as
        // null from readValue.
        dest.writeValue(this.weight);
        dest.writeValue(this.height);
        dest.writeString(this.birthday);
        dest.writeString(this.avatar);
        dest.writeStringList(this.employe);
        dest.writeInt(this.registerType);
        dest.writeInt(this.isComplete);
        // The nested MemberShip is written with its class name and read back through its own
        // CREATOR.
        dest.writeParcelable(this.membership, flags);
        dest.writeInt(this.type);
        // bind is written as one byte, 1 or 0, between type and vo2max, and the reader expects it
        // at exactly that position.
        dest.writeByte(this.bind ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.vo2max);
        dest.writeDouble(this.minHr);
    }

    protected UserBean(Parcel in) {
        this.userId = in.readString();
        this.token = in.readString();
        this.nickName = in.readString();
        this.age = in.readInt();
        this.sex = in.readInt();
        // The cast holds because the matching writeValue stored either a Float or null.
        this.weight = (Float) in.readValue(Float.class.getClassLoader());
        this.height = (Float) in.readValue(Float.class.getClassLoader());
        this.birthday = in.readString();
        this.avatar = in.readString();
        // Returns null when a null list was written; otherwise it builds a new ArrayList from the
        // stored strings.
        this.employe = in.createStringArrayList();
        this.registerType = in.readInt();
        this.isComplete = in.readInt();
        this.membership = in.readParcelable(MemberShip.class.getClassLoader());
        this.type = in.readInt();
        this.bind = in.readByte() != 0;
        this.vo2max = in.readDouble();
        this.minHr = in.readDouble();
    }

    /**
     * Rebuilds users through the protected Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
