package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix (see {@link AMapLocationListener}): an Android fix from
 * the GPS provider, with no address (the real SDK looks it up on AMap's servers) and no error.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_TYPE_GPS = 1;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        // Always GPS here; the SDK also reports Wi-Fi, cell and cached fixes with other type
        // codes.
        return LOCATION_TYPE_GPS;
    }

    public String getLocationDetail() {
        return "";
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getRoad() {
        return "";
    }
}
