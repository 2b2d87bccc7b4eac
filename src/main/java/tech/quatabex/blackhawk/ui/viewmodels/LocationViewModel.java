/*
 * Adds a map and a location track to the Bluetooth view model, using Google Maps when
 * LanguageUtils.isEnglish() is true and AMap (Gaode) otherwise. The constructor builds only the
 * matching map helper, and none when the exercise number maps to 3001, so each forwarding method
 * checks for null and otherwise does nothing. Activity lifecycle calls and location requests are
 * passed to whichever helper exists. Subclasses supply the map views through two abstract getters,
 * and getDistance and the point getters read the track the helper keeps.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.databinding.ViewDataBinding;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.android.gms.maps.MapView;
import com.jd.getwell.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.map.LocationViewModelGaodeMap;
import tech.quatabex.blackhawk.map.LocationViewModelGoogleMap;
import tech.quatabex.blackhawk.ui.BaseActivity;
import tech.quatabex.blackhawk.utils.ExerciseNoUtils;

public abstract class LocationViewModel<T extends ViewDataBinding> extends BlueToothDataControlViewModel<T> implements LocationViewModelGoogleMap.LocationGoogleMapListener, LocationViewModelGaodeMap.LocationGaodeMapListener {

    private LocationViewModelGoogleMap locationViewModelGoogleMap;
    private LocationViewModelGaodeMap locationViewModelGaodeMap;

    public LocationViewModel(T viewDataBinding, int exerciseNo) {
        super(viewDataBinding);
        // An exercise number mapped to 3001 gets no map; every map method then does nothing and
        // the point getters return empty lists.
        if (ExerciseNoUtils.getExerciseNo(exerciseNo) != 3001) {
            initMaps(exerciseNo);
        }
    }

    private void initMaps(int exerciseNo) {
        // The language is read again in every method below, so it must not change after
        // construction, or those calls would look for the helper that was never built.
        if (LanguageUtils.isEnglish()) {
            locationViewModelGoogleMap = new LocationViewModelGoogleMap(getActivity());
            locationViewModelGoogleMap.setLocationGoogleMapListener(this);
        } else {
            // The AMap helper needs a BaseActivity, so getActivity must return one in this branch;
            // the helper also receives the mapped exercise number.
            locationViewModelGaodeMap = new LocationViewModelGaodeMap((BaseActivity) getActivity(), ExerciseNoUtils.getExerciseNo(exerciseNo));
            locationViewModelGaodeMap.setLocationGaodeMapListener(this);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.onCreate(savedInstanceState);
        } else {
            if (locationViewModelGaodeMap != null)
                locationViewModelGaodeMap.onCreate(savedInstanceState);
        }
    }

    public void onResume() {
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.onResume();
        } else {
            if (locationViewModelGaodeMap != null)
                locationViewModelGaodeMap.onResume();
        }
    }


    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the AMap helper saves instance state here.
        if (!LanguageUtils.isEnglish()) {
            if (locationViewModelGaodeMap != null)
                locationViewModelGaodeMap.onSaveInstanceState(outState);
        }
    }

    public void onLowMemory() {
        // Only the Google helper gets low-memory notices.
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.onLowMemory();
        }
    }


    public void onDestroy() {
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.onDestroy();
        } else {
            if (locationViewModelGaodeMap != null)
                locationViewModelGaodeMap.onDestroy();
        }
    }

    public void onPause() {
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.onPause();
        } else {
            if (locationViewModelGaodeMap != null)
                locationViewModelGaodeMap.onPause();
        }
    }

    public void enableMyLocation() {
        // Only the Google helper supports this and the next call; in the AMap branch they do
        // nothing.
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.enableMyLocation();
        }
    }

    public void startLocationUpdates() {
        if (LanguageUtils.isEnglish()) {

            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.startLocationUpdates();
        }
    }


    public void onReLocation() {
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                locationViewModelGoogleMap.onReLocation();
        } else {
            if (locationViewModelGaodeMap != null)
                locationViewModelGaodeMap.onRelocation();
        }
    }

    /**
     * Subclasses return the AMap view that the AMap helper asks for through getGaodeMapView.
     */
    abstract com.amap.api.maps.MapView getGaodeMapViews();

    @Override
    public com.amap.api.maps.MapView getGaodeMapView() {
        return getGaodeMapViews();
    }

    /**
     * Empty here; subclasses may override it to react to new location fixes.
     */
    @Override
    public void onLocationChange(Location location) {
    }

    /**
     * Subclasses return the Google MapView that the Google helper asks for through
     * getGoogleMapView.
     */
    abstract MapView getGoogleMapViews();

    @Override
    public MapView getGoogleMapView() {
        return getGoogleMapViews();
    }

    /**
     * Returns kilometres for the latest step, or 0 when there are fewer than two points. The
     * Google branch measures from the second-to-last stored Location to the given one, while the
     * AMap branch ignores the argument and measures between its last two stored points. Example:
     * points 1500 metres apart give 1.5.
     */
    protected float getDistance(Location location) {
        if (LanguageUtils.isEnglish()) {
            if (getLocations().size() == 1 || getLocations().size() == 0) {
                return 0F;
            }
            return getLocations().get(getLocations().size() - 2).distanceTo(location) / 1000;
        } else {
            if (locationViewModelGaodeMap != null) {
                if (getLatLngs().size() == 0 || getLatLngs().size() == 1) {
                    return 0;
                }

                return AMapUtils.calculateLineDistance(getLatLngs().get(getLatLngs().size() - 2), getLatLngs().get(getLatLngs().size() - 1)) / 1000f;
            }

            // Without an AMap helper the distance is 0.
            return 0;
        }
    }


    /**
     * Returns a new empty list unless the AMap helper exists, so callers can check the size
     * without a null test.
     */
    public List<LatLng> getLatLngs() {
        if (!LanguageUtils.isEnglish() && locationViewModelGaodeMap != null) {
            return locationViewModelGaodeMap.getWholeLatLngs();
        }
        return new ArrayList<>();
    }

    /**
     * Returns a new empty list unless the Google helper exists, which getDistance relies on for
     * its size checks.
     */
    public ArrayList<Location> getLocations() {
        if (LanguageUtils.isEnglish()) {
            if (locationViewModelGoogleMap != null)
                return locationViewModelGoogleMap.getLocations();
        }
        return new ArrayList<>();
    }


}
