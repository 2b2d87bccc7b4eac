/*
 * Describes one device: type, name, address, signal strength, connection state, firmware version
 * and battery percentage. It moves between Android components as a Parcelable, with all seven
 * fields written and read in matching order. isConnect starts at 0 and percent at -1 until
 * assigned.
 */
package tech.quatabex.blackhawk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GetwellDeviceBean implements Parcelable {

    // 设备类型：0:未知 1:心跳和雪都 2:弹力带
    public int type;
    // 设备名称
    public String name;
    // 设备地址
    public String address;
    // 信号强度
    public int rssi;
    // 连接状态 0:未连接 1:连接中 2:已连接
    public int isConnect = 0;
    // 设备固件版本
    public int version;
    // 电量百分比，音表该值未-1
    public int percent = -1;

    public GetwellDeviceBean() {
    }

    /**
     * Returns true when name is null or empty, and false otherwise. Because equalsIgnoreCase is
     * called on the literal, a null name gives false there instead of throwing
     * NullPointerException, and the null test that follows then returns true.
     */
    public boolean getDeviceName() {
        if ("".equalsIgnoreCase(this.name) || this.name == null) {
            return true;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order type, name, address, rssi, isConnect, version, percent must match the Parcel
        // constructor exactly. Otherwise ints and strings are read into the wrong fields.
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.rssi);
        dest.writeInt(this.isConnect);
        dest.writeInt(this.version);
        // A percent of -1 survives the round trip unchanged.
        dest.writeInt(this.percent);
    }

    protected GetwellDeviceBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.rssi = in.readInt();
        this.isConnect = in.readInt();
        this.version = in.readInt();
        this.percent = in.readInt();
    }

    public static final Creator<GetwellDeviceBean> CREATOR = new Creator<GetwellDeviceBean>() {
        @Override
        public GetwellDeviceBean createFromParcel(Parcel source) {
            return new GetwellDeviceBean(source);
        }

        @Override
        public GetwellDeviceBean[] newArray(int size) {
            return new GetwellDeviceBean[size];
        }
    };
}
