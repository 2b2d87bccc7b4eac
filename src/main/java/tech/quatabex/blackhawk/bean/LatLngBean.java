/*
 * Pairs an AMap LatLng, built from latitude and longitude, with the speed and accuracy of that
 * fix. accuracy is private and can only be read through its getter.
 */
package tech.quatabex.blackhawk.bean;

import com.amap.api.maps.model.LatLng;

public class LatLngBean {
    public float speed;
    private float accuracy;
    public LatLng latLng;

    public LatLngBean(double latitude, double longitude, float speed, float accuracy) {
        latLng = new LatLng(latitude, longitude);
        this.speed = speed;
        this.accuracy = accuracy;
    }

    /**
     * 定位经纬度
     */
    public LatLng getLatLng() {
        return latLng;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }
}
