package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (com.amap.api.location), which AMap's map (the served 3dmap
 * jar) uses for its my-location layer. The real SDK locates through AMap's network service; here
 * {@link AMapLocationClient} takes the fixes of Android's GPS provider instead. This is the
 * listener the map registers.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
