/*
 * Hosts one map view, chosen once by language. When LanguageUtils reports English it inflates the
 * Google map layout into itself, otherwise the Gaode layout, and keeps whichever view it finds.
 * Only one of the two getters returns a view and the other stays null, so callers must check the
 * same language flag or test for null.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amap.api.maps.MapView;
import com.jd.getwell.utils.LanguageUtils;

import tech.quatabex.blackhawk.R;

/**
 * class : {@link CustomMapView}
 *
 * describe : 以语言判断实现实现google 地图，或者高德地图
 */
public class CustomMapView extends FrameLayout {
    /**
     * Read when the view is built, so a later language change does not swap the inflated map.
     */
    private boolean                isEnglish    = LanguageUtils.isEnglish();
    private MapView          gaodeMapView;
    private com.google.android.gms.maps.MapView googleMapView;

    public CustomMapView(@NonNull Context context) {
        this(context, null);
    }

    public CustomMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so getContext() and findViewById already work on this frame.
        this.onCreateView();
    }

    private void onCreateView() {
        if (isEnglish){
            LayoutInflater.from(getContext()).inflate(R.layout.view_google_map,this,true);
            googleMapView = findViewById(R.id.mapview);

        }else{
            LayoutInflater.from(getContext()).inflate(R.layout.view_gaode_map,this,true);
            gaodeMapView = findViewById(R.id.mapView);
        }

    }

    public com.google.android.gms.maps.MapView getGoogleMapView() {
        return googleMapView;
    }

    public MapView getGaodeMapView() {
        return gaodeMapView;
    }
}
