/*
 * Keeps what the app puts on a Google map in plain fields that a test can read under Robolectric.
 * The MapView shadow creates one GoogleMap per view and hands it to the app's ready callback
 * through the main looper. The GoogleMap shadow records every marker and polyline options object
 * and the last camera position. Camera updates carry their position only because the factory
 * shadow wraps a CameraPosition into them, and moveCamera unwraps it. UI settings, style and
 * my-location calls are accepted and do nothing, and mapOf reaches the recorded state from the
 * view.
 */
package tech.quatabex.blackhawk.testing;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google's map on Robolectric, where the map's renderer (a module of the Play services
 * app) can't be loaded: a MapView hands its callback a map that keeps what the app puts on it (the
 * markers, the lines of the track and where the camera looks) and draws nothing.
 */
public final class GoogleMapHost {

    /**
     * Holds only static helpers and shadow classes, so it is never instantiated.
     */
    private GoogleMapHost() {
    }

    /** The map that the view handed to the app, or null before it was asked for. */
    public static ShadowMap mapOf(MapView view) {
        // Two extractions: the view's shadow gives the GoogleMap made in getMapAsync, and that
        // map's own shadow holds the recorded options.
        GoogleMap map = ((ShadowMapView) Shadow.extract(view)).map;
        // Null means getMapAsync has not yet run for this view.
        return map == null ? null : (ShadowMap) Shadow.extract(map);
    }

    @Implements(MapView.class)
    public static class ShadowMapView extends org.robolectric.shadows.ShadowViewGroup {

        /**
         * Created on the first getMapAsync and reused after that, so every callback of one view
         * gets the same map and the same recorded lists.
         */
        private GoogleMap map;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            if (map == null) {
                // The null delegate is never used, because ShadowMap's constructor ignores it.
                map = new GoogleMap(null);
            }
            // Posted rather than called, so the callback runs only when the test idles the main
            // looper; mapOf returns null until then.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    @Implements(GoogleMap.class)
    public static class ShadowMap {

        /**
         * Every options object passed to addMarker, in call order, with duplicates kept.
         */
        public final List<MarkerOptions> markers = new ArrayList<>();
        public final List<PolylineOptions> polylines = new ArrayList<>();
        /**
         * Null until the first moveCamera or animateCamera, then the last position asked for.
         */
        public CameraPosition camera;
        private UiSettings uiSettings;

        /**
         * Replaces the real constructor, so a map can be built with a null delegate.
         */
        @Implementation
        protected void __constructor__(IGoogleMapDelegate delegate) {
        }

        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            markers.add(options);
            // No Marker is built, so app code that keeps the result gets null.
            return null;
        }

        @Implementation
        protected Polyline addPolyline(PolylineOptions options) {
            polylines.add(options);
            return null;
        }

        @Implementation
        protected void animateCamera(CameraUpdate update) {
            // The animation is reduced to an immediate move, so camera is set at once.
            moveCamera(update);
        }

        @Implementation
        protected void moveCamera(CameraUpdate update) {
            // The cast needs an update built by the shadowed newLatLngZoom, which wraps a
            // CameraPosition into the update.
            camera = (CameraPosition) ObjectWrapper.unwrap(update.zzb());
        }

        @Implementation
        protected void setMyLocationEnabled(boolean enabled) {
        }

        @Implementation
        protected boolean setMapStyle(MapStyleOptions style) {
            return true;
        }

        @Implementation
        protected UiSettings getUiSettings() {
            if (uiSettings == null) {
                // Built once by reflection with a null delegate; the two setters that the
                // UiSettings shadow replaces do nothing, so they never reach that delegate.
                uiSettings = ReflectionHelpers.callConstructor(UiSettings.class,
                        ClassParameter.from(IUiSettingsDelegate.class, null));
            }
            return uiSettings;
        }
    }

    @Implements(UiSettings.class)
    public static class ShadowMapUiSettings {

        @Implementation
        protected void setZoomControlsEnabled(boolean enabled) {
        }

        @Implementation
        protected void setMyLocationButtonEnabled(boolean enabled) {
        }
    }

    @Implements(CameraUpdateFactory.class)
    public static class ShadowCameraUpdateFactory {

        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
            // The update carries the position itself. For example, newLatLngZoom((22.5, 113.9),
            // 16) followed by moveCamera leaves camera with target (22.5, 113.9) and zoom 16.
            return ReflectionHelpers.callConstructor(CameraUpdate.class,
                    ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(CameraPosition.fromLatLngZoom(latLng, zoom))));
        }
    }

    @Implements(BitmapDescriptorFactory.class)
    public static class ShadowBitmapDescriptorFactory {

        @Implementation
        protected static BitmapDescriptor fromResource(int resourceId) {
            // The descriptor holds only the wrapped resource id; no image is decoded.
            return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
        }
    }
}
