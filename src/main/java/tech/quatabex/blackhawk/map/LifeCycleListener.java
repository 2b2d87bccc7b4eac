/*
 * Declares the lifecycle and location hooks that a map view model must receive from the screen
 * hosting it.
 */
package tech.quatabex.blackhawk.map;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface LifeCycleListener {
    void enableMyLocation();

    void onCreate(@Nullable Bundle savedInstanceState);

    void onLowMemory();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onPause();

    void startLocationUpdates();

}
