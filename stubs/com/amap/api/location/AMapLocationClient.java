package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client (see {@link AMapLocationListener}): it asks
 * Android's LocationManager for GPS fixes at the option's interval and hands each one to the
 * listener as an {@link AMapLocation}. Under Robolectric the fixes are the ones the run gives
 * ShadowLocationManager.
 */
public class AMapLocationClient {

    private final LocationManager locationManager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) {
                stopLocation();
            }
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        // A disabled GPS provider goes unreported, so the listener just gets no fix; the AMap SDK
        // instead hands it a location with a non-zero error code.
        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, gpsListener,
                Looper.getMainLooper());
    }

    public void stopLocation() {
        if (started) {
            started = false;
            locationManager.removeUpdates(gpsListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
