/*
 * Holds a user's profile (unit, sex, nickname, avatar, weight, height, birth date and phone),
 * starting from fixed defaults. The fields are filled from a third-party login platform's user
 * data, from a UserBean, or from a Parcel. toUpdateInfoParams turns them into an update request,
 * and the Parcelable methods let the model move between Android components.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.UpdateInfoParams;
import com.wz.libs.core.utils.StringUtils;

public class AboutYouModel implements Parcelable {

    public int unit = 1;
    public int sex = 0;
    public String nickname;
    public String avatar;
    public float weight = 65;
    public float height = 185;
    public int year = 1990, month = 1, day = 1;
    public String phone;
    final float defaultWeight = 65;
    final float defaultHeight = 185;
    final int defaultSex = 0;

    public AboutYouModel() {
    }

    /**
     * Only sex, nickname and avatar come from the platform, and every other field keeps its
     * default. An empty gender or "1" gives sex 0, any other value gives 1, and a null or empty
     * user name becomes "".
     */
    public AboutYouModel(Platform platform) {
        if (StringUtils.isEmpty(platform.getDb().getUserGender()) || platform.getDb().getUserGender().equals("1")) {
            sex = 0;
        } else {
            sex = 1;
        }
        nickname = StringUtils.isEmpty(platform.getDb().getUserName()) ? "" : platform.getDb().getUserName();
        avatar = platform.getDb().getUserIcon();
    }

    public AboutYouModel(UserBean bean) {
        sex = bean.sex;
        // A missing or non-positive height or weight falls back to 185 or 65, so a bean with
        // height 0 yields 185.
        height = isNull(bean.height) ? defaultHeight : bean.height;
        weight = isNull(bean.weight) ? defaultWeight : bean.weight;
        unit = bean.type;
        nickname = bean.nickName;
        avatar = bean.avatar;
        setBirthday(bean.birthday);
    }

    boolean isNull(Float number) {
        return number == null || number <= 0;
    }

    /**
     * Splits on "-" and takes the first three parts as year, month and day, so "1985-07-23" gives
     * 1985, 7, 23. An empty string or fewer than three parts keeps the 1990-1-1 default, and extra
     * parts are ignored. A non-numeric part throws NumberFormatException out to the caller.
     */
    void setBirthday(String date) {
        if (TextUtils.isEmpty(date)) return;
        String[] dates = date.split("-");
        if (dates.length < 3) return;
        year = Integer.parseInt(dates[0]);
        month = Integer.parseInt(dates[1]);
        day = Integer.parseInt(dates[2]);
    }

    public UpdateInfoParams toUpdateInfoParams() {
        UpdateInfoParams params = new UpdateInfoParams();
        params.avatar = avatar;
        params.nickName = nickname;
        // The birthday string is rebuilt from the three int fields rather than kept from the
        // input, and phone is not sent.
        params.birthday = StringUtils.toSimplDateFormat(year, month, day);
        params.height = height;
        params.weight = weight;
        params.sex = sex;
        params.type = unit;
        return params;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field on only one side shifts every later value.
     */
    protected AboutYouModel(Parcel in) {
        unit = in.readInt();
        sex = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        weight = in.readFloat();
        height = in.readFloat();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unit);
        dest.writeInt(sex);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeFloat(weight);
        dest.writeFloat(height);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AboutYouModel> CREATOR = new Parcelable.Creator<AboutYouModel>() {
        @Override
        public AboutYouModel createFromParcel(Parcel in) {
            return new AboutYouModel(in);
        }

        @Override
        public AboutYouModel[] newArray(int size) {
            return new AboutYouModel[size];
        }
    };

    /**
     * Accepts 4 to 20 characters inclusive, counted as UTF-16 units by String.length, and null or
     * empty fails.
     */
    public boolean isNickNameValid() {
        if (TextUtils.isEmpty(nickname)) return false;
        return nickname.length() >= 4 && nickname.length() <= 20;
    }

    @Override
    public String toString() {
        return "AboutYouModel{" +
                "unit=" + unit +
                ", sex=" + sex +
                ", nickname='" + nickname + '\'' +
                ", weight=" + weight +
                ", height=" + height +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
