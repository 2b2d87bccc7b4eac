package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's options (see {@link AMapLocationListener}): the interval
 * and the one-shot flag are kept for {@link AMapLocationClient}; the mode and the address lookup
 * make no difference here, where every fix comes from the GPS provider.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    long interval = 2000;
    boolean onceLocation;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}
