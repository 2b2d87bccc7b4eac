/*
 * Tracks the device's position on a Google map supplied by a host listener, marking the first fix
 * and drawing a blue segment from each fix to the next. The host must set the listener before
 * onCreate, because initMap takes the MapView from it. initMap starts the MapView, requests the
 * map asynchronously so onMapReady can store mMap, then builds and connects a GoogleApiClient.
 * Building the client also checks location settings, which may start fused updates. Each non-null
 * fix is appended to locations, passed to the listener and drawn.
 */
package tech.quatabex.blackhawk.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jd.getwell.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.R;

public class LocationViewModelGoogleMap
    implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LifeCycleListener {

  /**
   * End point of the last drawn segment: seeded from the first fix by addPolyline and advanced to
   * each later fix by addPolylines, so segments join end to end.
   */
  private LatLng mLastLatLng;
  private GoogleApiClient mGoogleApiClient;
  private Location mLastLocation;
  /**
   * Set only in onMapReady and cleared in onDestroy; marker, polyline and camera calls use it
   * directly, so they rely on the map being ready.
   */
  private GoogleMap mMap;
  private MapView mapView;
  /**
   * Host activity, used as context for Play Services, geocoding and the style resource, and as the
   * target of permission and settings-resolution requests.
   */
  private Activity mAct;
  public static final int REQUEST_CHECK_SETTINGS = 0x2;
  private LocationRequest mLocationRequest;
  /**
   * Set by a successful settings check or by enableMyLocation; onConnected starts updates only
   * while it is true.
   */
  private boolean mLocationUpdateState;
  private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
  /**
   * Every non-null fix in arrival order; nothing here clears it, and getLocations returns this
   * same list.
   */
  private ArrayList<Location> locations = new ArrayList<>();

  public LocationViewModelGoogleMap(Activity activity) {
    this.mAct = activity;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    initMap(savedInstanceState);
  }

  @Override public void onSaveInstanceState(Bundle outState) {

  }

  /**
   * Disconnects only a connected client, destroys the MapView and nulls the map and request; the
   * client object and the locations list are kept.
   */
  @Override public void onDestroy() {
    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
      mGoogleApiClient.disconnect();
    }
    if (mapView != null) {
      mapView.onDestroy();
      mapView = null;
    }
    mMap = null;
    mLocationRequest = null;
  }

  @Override public void onLowMemory() {
    if (mapView != null) {
      mapView.onLowMemory();
    }
  }

  /**
   * Returns early with no listener or no MapView, in which case neither the map nor the location
   * client is set up.
   */
  private void initMap(@Nullable Bundle savedInstanceState) {
    if (locationGoogleMapListener == null) {
      return;
    }
    mapView = locationGoogleMapListener.getGoogleMapView();
    if (mapView == null) {
      return;
    }
    mapView.onCreate(savedInstanceState);
    mapView.onResume();

    try {
      MapsInitializer.initialize(mAct);
    } catch (Exception e) {
      e.printStackTrace();
    }
    //Check if Google Play Services Available or not
    int googlePlayServiceCheckResult =
        GooglePlayServicesUtil.isGooglePlayServicesAvailable(mAct.getBaseContext());
    // Without usable Play Services an error dialog is shown and getMapAsync is skipped, so
    // onMapReady never runs and mMap stays null; the client is still built and connected below.
    if (googlePlayServiceCheckResult != ConnectionResult.SUCCESS) {
      // Google Play Services is not available.
      GooglePlayServicesUtil
          .getErrorDialog(googlePlayServiceCheckResult, mAct, 0)
          .show();
    } else {
      mapView.getMapAsync(this);
    }
    initGoogleApiClient();
    mGoogleApiClient.connect();
  }

  /**
   * The client is created only once, but every call rebuilds the location request and repeats the
   * settings check.
   */
  private void initGoogleApiClient() {
    if (mGoogleApiClient == null) {
      mGoogleApiClient = new GoogleApiClient.Builder(mAct.getBaseContext()).addConnectionCallbacks(
          this)
          .addOnConnectionFailedListener(this)
          .addApi(LocationServices.API)
          .build();
    }
    createLocationRequest();
  }

  //Build the location request and check the location settings
  protected void createLocationRequest() {

    //Configue the Location request
    mLocationRequest = new LocationRequest();
    // Updates are asked for every 4 s but may arrive as often as every 2 s when other apps drive
    // faster fixes.
    mLocationRequest.setInterval(4000);  //milli second
    mLocationRequest.setFastestInterval(2000); //milli second
    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    //Check clients settings
    LocationSettingsRequest.Builder builder =
        new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
    PendingResult<LocationSettingsResult> result =
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

    // SUCCESS starts updates at once, RESOLUTION_REQUIRED shows the system dialog whose outcome
    // returns to the activity under REQUEST_CHECK_SETTINGS, and SETTINGS_CHANGE_UNAVAILABLE or any
    // other code does nothing.
    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
      @Override public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
          //device has every required location setting
          case LocationSettingsStatusCodes.SUCCESS:
            //start updating location
            mLocationUpdateState = true;
            startLocationUpdates();
            break;
          case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
            try {
              //show a dialogue to user to change settings
              status.startResolutionForResult(mAct, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException e) {
              //pending intent canceled
            }
            break;
          case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
            //device doesn't has every required location setting
            //no way to fix the issue or dialog will be promted, nothing to create here
            break;
        }
      }
    });
  }

  /**
   * Only asks for fine-location permission when it is missing; the answer goes to the activity.
   */
  private void setUpMap() {
    if (ActivityCompat.checkSelfPermission(mAct.getBaseContext(),
        android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(mAct,
          new String[]{ android.Manifest.permission.ACCESS_FINE_LOCATION },
          LOCATION_PERMISSION_REQUEST_CODE);
    }
  }

  /**
   * Titles the marker with the reverse-geocoded address, possibly empty, then animates to zoom 13
   * on it; the geocoder lookup blocks the calling thread.
   */
  protected void placeMarkerOnMap(LatLng latLng) {
    MarkerOptions markerOptions = new MarkerOptions().position(latLng);
    String titleStr = getAddress(latLng);
    markerOptions.title(titleStr);
    mMap.addMarker(markerOptions);
    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
  }

  @Override public void onConnected(@Nullable Bundle bundle) {
    setUpMap();
    if (mLocationUpdateState) {

      startLocationUpdates();
    }
  }

  @Override public void enableMyLocation() {
    mLocationUpdateState = true;
  }

  @Override public void onConnectionSuspended(int i) {
    mGoogleApiClient.connect();
  }

  /**
   * A null fix is ignored. Each fix is stored before drawing because addPolyline uses the list
   * size to tell the first fix from later ones; the log line runs only when a listener is set.
   */
  @Override public void onLocationChanged(Location location) {
    mLastLocation = location;
    if (mLastLocation != null) {
      locations.add(mLastLocation);
      if (locationGoogleMapListener != null) {
        locationGoogleMapListener.onLocationChange(location);
        LogUtils.e("locationGoogleMap: latitude-------"+location.getLatitude()+"---longitude---"+location.getLongitude()+"---speed---"+location.getSpeed());
      }
      addPolyline(mLastLocation);
    }
  }

  /**
   * Example: at size 1 the first fix gets the start marker and seeds mLastLatLng; at size 2 a
   * segment is drawn from fix 1 to fix 2, and so on.
   */
  private void addPolyline(Location location) {
    if (locations != null && locations.size() != 0) {
      if (locations.size() == 1) {
        addStartMark(locations.get(0));
        mLastLatLng = new LatLng(locations.get(0).getLatitude(), locations.get(0).getLongitude());
      } else {
        addPolylines(location);
      }
    }
  }

  /**
   * Each call adds a separate two-point polyline, 3 px wide, rather than extending one line, then
   * moves the end point to this fix.
   */
  private void addPolylines(Location location) {
    LatLng currentLatlng = new LatLng(location.getLatitude(), location.getLongitude());
    PolylineOptions mPolylineOptions = new PolylineOptions();
    mPolylineOptions.add(mLastLatLng);
    mPolylineOptions.add(currentLatlng);
    mPolylineOptions.width(3).color(Color.BLUE);
    mMap.addPolyline(mPolylineOptions);
    mLastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
  }

  private void addStartMark(Location location) {
    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
    MarkerOptions markerOptions = new MarkerOptions().position(latLng)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_begin));

    mMap.addMarker(markerOptions);
    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
  }

  /**
   * Logs only the missing-service case; the null passed on is dropped by onLocationChanged, so
   * nothing is recorded or reported.
   */
  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    if (connectionResult.getErrorCode() == ConnectionResult.SERVICE_MISSING) {
      LogUtils.e("Google play service missing");
    }
    onLocationChanged(null);
  }

  // Get location address
  private String getAddress(LatLng latLng) {
    // Joins the address lines of the first match with newlines, giving an empty string when there
    // is no match or the lookup throws IOException.
    Geocoder geocoder = new Geocoder(mAct.getBaseContext());
    String addressText = "";
    List<Address> addresses = null;
    Address address = null;
    try {
      addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
      if (addresses != null && !addresses.isEmpty()) {
        address = addresses.get(0);
        // getMaxAddressLineIndex is inclusive, hence <=, and is -1 when there are no lines, so the
        // loop then adds nothing.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
          addressText += (i == 0) ? address.getAddressLine(i) : ("\n" + address.getAddressLine(i));
        }
      }
    } catch (IOException ignored) {
    }
    return addressText;
  }

  /**
   * Without permission it prompts and returns, so updates begin only on a later call after the
   * grant; with permission this object is registered under mLocationRequest.
   */
  @Override public void startLocationUpdates() {
    if (ActivityCompat.checkSelfPermission(mAct.getBaseContext(),
        android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(mAct,
          new String[]{ android.Manifest.permission.ACCESS_FINE_LOCATION },
          LOCATION_PERMISSION_REQUEST_CODE);
      return;
    }
    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,
        LocationViewModelGoogleMap.this);
  }

  /**
   * The lint suppression covers setMyLocationEnabled, which lint flags as needing location
   * permission; zoom controls and the my-location button are hidden while the location dot stays
   * on.
   */
  @SuppressLint("MissingPermission") @Override public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;
    mMap.getUiSettings().setZoomControlsEnabled(false);
    mMap.setMyLocationEnabled(true);
    mMap.getUiSettings().setMyLocationButtonEnabled(false);

    try {
      // Customise the styling of the base map using a JSON object defined
      // in a raw resource file.
      boolean success = mMap.setMapStyle(
          MapStyleOptions.loadRawResourceStyle(mAct.getBaseContext(), R.raw.style_json));

      if (!success) {
        LogUtils.e("Style parsing failed.");
      }
    } catch (Resources.NotFoundException e) {
      LogUtils.e("Can't find style.", e);
    }
  }

  /**
   * Jumps without animation to the newest stored fix at zoom 13, and does nothing while no fix has
   * arrived.
   */
  public void onReLocation(){
    if (locations != null && locations.size() > 0){
      Location lastLocation = locations.get(locations.size() - 1);
      mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 13));
    }
  }

  public ArrayList<Location> getLocations() {
    return locations;
  }

  /**
   * Implemented by the host: getGoogleMapView supplies the view to drive, and onLocationChange
   * receives each non-null fix before it is drawn.
   */
  public interface LocationGoogleMapListener {
    MapView getGoogleMapView();

    void onLocationChange(Location location);
  }

  /**
   * Read by initMap and onLocationChanged; while null, fixes are still stored and drawn but not
   * reported.
   */
  private LocationGoogleMapListener locationGoogleMapListener;

  @Override public void onPause() {
    if (mapView != null) {
      mapView.onPause();
    }
  }

  @Override public void onResume() {
    if (mapView != null) {
      mapView.onResume();
    }
  }

  public void setLocationGoogleMapListener(
      LocationGoogleMapListener locationGoogleMapListener) {
    this.locationGoogleMapListener = locationGoogleMapListener;
  }
}
