/*
 * Replaces Play services location under Robolectric with Android's own LocationManager. The
 * builder shadow collects connection callbacks and builds a Client, which connects by posting
 * onConnected to the main looper. The fused-API shadow passes requestLocationUpdates to that
 * Client, which subscribes the app's listener to GPS fixes at the request's fastest interval, and
 * disconnecting removes every subscription. The settings shadow reads whether GPS is enabled at
 * the moment of the call. It answers success, or a resolution status whose PendingIntent opens the
 * system location settings. Play services always report as available.
 */
package tech.quatabex.blackhawk.testing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Play services' location on Robolectric, which has no Play services app to
 * bind to: the services count as installed, the API client connects on the main looper, and the
 * fused provider hands the app's listener the fixes of Android's GPS provider (in tests, the ones a
 * run gives ShadowLocationManager), no more often than the request's fastest interval. The
 * settings check answers success while GPS is on, else that the user is to switch it on.
 */
public final class PlayServicesHost {

    private PlayServicesHost() {
    }

    @Implements(GooglePlayServicesUtil.class)
    public static class ShadowPlayServicesUtil {

        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context) {
            // Always reports available, so code that checks availability always goes on.
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(GoogleApiClient.Builder.class)
    public static class ShadowClientBuilder {

        /**
         * The builder being shadowed, returned so that chained builder calls continue on it.
         */
        @RealObject
        private GoogleApiClient.Builder builder;
        /**
         * Callbacks are kept per builder and only they reach the Client; nothing else given to the
         * builder affects the built client.
         */
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
            callbacks.add(listener);
            return builder;
        }

        @Implementation
        protected GoogleApiClient build() {
            // The Client copies the list, so callbacks added to the builder after build don't
            // reach it.
            return new Client(callbacks);
        }
    }

    /** The fused provider: LocationServices.FusedLocationApi. */
    @Implements(className = "com.google.android.gms.internal.location.zzq")
    public static class ShadowFusedLocationApi {

        @Implementation
        protected PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                               LocationListener listener) {
            ((Client) client).request(request, listener);
            // The client passed in must be one the builder shadow built, since it is cast to
            // Client; the result comes back already complete with success.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    /** LocationServices.SettingsApi. */
    @Implements(className = "com.google.android.gms.internal.location.zzbk")
    public static class ShadowSettingsApi {

        @Implementation
        protected PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                             LocationSettingsRequest request) {
            Context context = RuntimeEnvironment.getApplication();
            Status status = Status.RESULT_SUCCESS;
            // Read at call time, so a test that enables or disables the GPS provider on
            // ShadowLocationManager changes the answer of the next check.
            if (!gps().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Uses request code 0 and is immutable; resolving the status starts the system
                // location settings screen.
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, settings);
            }
            return PendingResults.immediatePendingResult(new LocationSettingsResult(status));
        }
    }

    private static LocationManager gps() {
        // The application's LocationManager, which Robolectric backs with ShadowLocationManager.
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** An API client of the location API alone. */
    static class Client extends GoogleApiClient {

        /**
         * Connection callbacks run on the main looper, so a test must idle it before onConnected
         * is seen.
         */
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<ConnectionCallbacks> callbacks;
        /**
         * Maps each app listener to the Android listener made for it, so that one can be removed
         * later.
         */
        private final Map<LocationListener, android.location.LocationListener> requests = new HashMap<>();
        /**
         * Set by connect before onConnected is delivered, and cleared by disconnect.
         */
        private boolean connected;

        Client(List<ConnectionCallbacks> callbacks) {
            // Copies the builder's list, so later changes on either side don't affect the other.
            this.callbacks = new ArrayList<>(callbacks);
        }

        /** A listener's later request replaces its earlier one, as the fused provider does. */
        @SuppressLint("MissingPermission")
        void request(LocationRequest request, LocationListener listener) {
            // Drops the listener's earlier subscription first, so a repeated request changes the
            // interval instead of doubling the fixes.
            remove(listener);
            // Adapts the fused listener to Android's listener, passing each fix on unchanged.
            android.location.LocationListener fixes = listener::onLocationChanged;
            requests.put(listener, fixes);
            // The fastest interval becomes minTime in ms and minDistance is 0, so only time limits
            // the fixes; an interval of 1000 asks for at most one fix a second, delivered on the
            // main looper.
            gps().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0, fixes,
                    Looper.getMainLooper());
        }

        private void remove(LocationListener listener) {
            android.location.LocationListener fixes = requests.remove(listener);
            // An unknown listener is ignored, so removing one twice has no effect.
            if (fixes != null) {
                gps().removeUpdates(fixes);
            }
        }

        @Override
        public void connect() {
            connected = true;
            // onConnected runs only when the main looper is idled, and by then isConnected already
            // reports true.
            main.post(() -> {
                // Iterates over a copy, so a callback may register or unregister callbacks while
                // it is being notified.
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                    callback.onConnected(null);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
            // Iterates over a copy of the keys, because remove changes the map during the loop.
            for (LocationListener listener : new ArrayList<>(requests.keySet())) {
                remove(listener);
            }
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            // Never reports connecting, since connect marks the client connected at once.
            return false;
        }

        @Override
        public boolean hasConnectedApi(Api<?> api) {
            // Every API counts as connected once the client is connected.
            return connected;
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            return ConnectionResult.RESULT_SUCCESS;
        }

        @Override
        public ConnectionResult blockingConnect() {
            // Doesn't block: the result reports success at once, while onConnected still waits for
            // the main looper.
            connect();
            return ConnectionResult.RESULT_SUCCESS;
        }

        @Override
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
            // The timeout is ignored.
            return blockingConnect();
        }

        @Override
        public void reconnect() {
            // Subscriptions are dropped and not restored, so the app has to request updates again
            // after onConnected.
            disconnect();
            connect();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            reconnect();
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
            return callbacks.contains(listener);
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.remove(listener);
        }

        /**
         * Connection never fails here, so failure listeners are neither kept nor called.
         */
        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            return false;
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }
    }
}
