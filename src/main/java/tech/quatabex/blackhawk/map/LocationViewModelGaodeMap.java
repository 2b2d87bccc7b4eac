/*
 * Turns AMap location fixes into a drawn track. The first ten non-zero fixes centre the map and
 * seed the track with their longest continuous segment. After that, fixes are buffered and each
 * time ten are waiting they are filtered by DouglasUtils into correctLatLngs. A Timer takes one
 * queued point per second, records it, reports it to the listener and, on the UI thread, extends
 * the line when it lies at least 10 metres from the last drawn point. correctLatLngs and
 * lastLatLngBean are shared between callback and timer under this object's lock.
 * setLocationGaodeMapListener must precede onCreate, since the map view comes from the listener.
 */
package tech.quatabex.blackhawk.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.jd.getwell.utils.LogUtils;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.LatLngBean;
import tech.quatabex.blackhawk.ui.BaseActivity;

/**
 * 高德地图业务逻辑处理类
 */

public class LocationViewModelGaodeMap implements
        AMap.OnMyLocationChangeListener, LifeCycleListener {
    private MyLocationStyle myLocationStyle;
    /**
     * 当前集合
     */
    protected List<LatLng> latLngs = new ArrayList<>();
    /**
     * The first ten fixes; once full, their longest segment seeds transitionList.
     */
    private List<LatLngBean> initLatLngs = new ArrayList<>();
    private boolean isInitFinish = false;
    /**
     * Filtered points waiting for the timer, taken from the front one per tick.
     */
    private List<LatLngBean> correctLatLngs = new ArrayList<>();
    /**
     * Lets the timer start taking points; set together with isInitFinish.
     */
    private boolean isCorrectFinish = false;
    private int index = 0;
    /**
     * Points since the last batch; filtering runs once it holds ten or more.
     */
    private List<LatLngBean> transitionList = new ArrayList<>();
    protected BaseActivity mACt;
    /**
     * 上个每公里用时
     */
    protected int lastPerKilometreTime = 0;
    /**
     * 上一次每公里差
     */
    protected int lastPerKilometre = 0;
    /**
     * 上一个公公里用时
     */
    protected int lastKilometreTime = 0;

    private AMap aMap;
    private MapView mapView;
    private int _exerciseNo = 0;
    /**
     * The point the timer took when it emptied the queue, used as the next batch's start.
     */
    private LatLngBean lastLatLngBean = null;
    private Timer timer = null;
    private TimerTask timerTask = null;


    /**
     * 经度
     */
    protected double longitude;

    /**
     * 纬度
     */
    protected double latitude;

    /**
     * 速度
     */
    protected double speed;
    private LocationGaodeMapListener locationGaodeMapListener;
    /**
     * Every point the timer has taken, including those too close to be drawn.
     */
    private List<LatLng> wholeLatLngs = new ArrayList<>();

    /**
     * 开始图标
     */
    protected MarkerOptions startMarkerOptions;

    /**
     * The current-position marker, replaced each time the line grows.
     */
    private Marker endMarker;

    /**
     * DouglasUtils keeps static state, so creating an instance resets its threshold and backlog
     * for every user.
     */
    public LocationViewModelGaodeMap(BaseActivity mACt, int exerciseNo) {
        initLatLngs.clear();
        transitionList.clear();
        isInitFinish = false;
        correctLatLngs.clear();
        latLngs.clear();
        isCorrectFinish = false;
        index = 0;
        startMarkerOptions = null;
        endMarker = null;
        lastPerKilometreTime = 0;
        lastPerKilometre = 0;
        lastKilometreTime = 0;

        this.mACt = mACt;
        this._exerciseNo = exerciseNo;
        DouglasUtils.init(_exerciseNo);
    }

    /**
     * 创建地图控件
     */
    public void onCreateMapViews() {
        if (locationGaodeMapListener == null) return;

        mapView = locationGaodeMapListener.getGaodeMapView();

        if (mapView == null) return;

        aMap = mapView.getMap();
        String name = "style.data";
        // The custom style file is read from data/styleMap/style.data under the download library's
        // default save root.
        String styleName = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "data/styleMap/" + name;
        aMap.setCustomMapStylePath(styleName);//路径地址
        aMap.setMapCustomEnable(true);

        initLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(this);// 设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);//不显示放大缩小按钮
    }

    /**
     * 定位样式
     */
    private void initLocationStyle() {
        // A blank 1x1 icon and a transparent accuracy circle hide the built-in location marker, so
        // only this class's own markers show; fixes are requested every 1000 ms.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        Bitmap emptyIcon = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        BitmapDescriptor emptyBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(emptyIcon);
        myLocationStyle.myLocationIcon(emptyBitmapDescriptor);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.interval(1000);
    }

    /**
     * 开始图标
     */
    protected MarkerOptions onCreateMapStartMarker(LatLng latLng) {
        return onCreateMapMarker(latLng, R.mipmap.ic_map_begin, false);
    }

    /**
     * 当前位置图标
     */
    protected MarkerOptions onCreateMapCurrentMarker(LatLng latLng) {
        return onCreateMapMarker(latLng, R.mipmap.ic_map_running, true);
    }

    /**
     * 地图上的图标
     */
    protected MarkerOptions onCreateMapMarker(LatLng latLng, int idRes, boolean isCenter) {
        // The start marker keeps the default anchor, while the current marker is centred on its
        // point.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mACt.getBaseContext().getResources(),
                idRes));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (isCenter) {
            markerOptions.anchor(0.5f, 0.5f);
        }
        markerOptions.draggable(true);
        markerOptions.icon(bitmapDescriptor);
        markerOptions.setFlat(true);
        return markerOptions;
    }

    /**
     * 循环定位
     *
     * @param location
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location == null) return;
        LogUtils.e("LocationViewModel: 循环定位.....latitude = "
                + location.getLatitude()
                + " longitude =  "
                + location.getLongitude()
                + "==speed==" + location.getSpeed() + "==accuracy==" + location.getAccuracy() + "==Bearing==" + location.getBearing());

        // A fix with latitude or longitude exactly zero never reaches any list.
        if (location.getLatitude() == 0 || location.getLongitude() == 0) return;

        ansyLatLngs(new LatLngBean(location.getLatitude(), location.getLongitude(), location.getSpeed(), location.getAccuracy()));
    }

    private void ansyLatLngs(LatLngBean latLngBean) {
        // Before start-up completes, every fix recentres the map at zoom 17 and is collected.
        if (!isInitFinish) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngBean.getLatLng(), 17));
            if (latLngBean != null) {
                initLatLngs.add(latLngBean);
            }

            if (initLatLngs.size() == 10) {
                LogUtils.e("LocationViewModel: 初始化成功-------");
                isInitFinish = true;
                // Inserted at the front so the seeded points precede anything buffered; the timer
                // may now run, but correctLatLngs stays empty until the first batch is filtered.
                transitionList.addAll(0, DouglasUtils.extractLongestSegment(initLatLngs));
                isCorrectFinish = true;
            }
        } else {
            if (latLngBean != null) {
                transitionList.add(latLngBean);
                if (transitionList.size() >= 10) {//如果此集合达到十个时就进行抽稀
                    douglasPoints();
                }
            }
        }
    }

    /**
     * 进行抽稀
     */
    private synchronized void douglasPoints() {
        // Starting from the newest queued point, or from the point the timer last took, joins
        // consecutive batches; before any point was taken, the first buffered point serves as the
        // start.
        List<LatLngBean> pointDatas = new ArrayList<>();
        if (correctLatLngs.size() == 0) {
            if (lastLatLngBean != null) {    //上一轮的最后一个点作为本轮起始点
                pointDatas.add(lastLatLngBean);
            }
        } else {
            pointDatas.add(correctLatLngs.get(correctLatLngs.size() - 1));
        }
        pointDatas.addAll(transitionList);
        transitionList.clear();

        for (LatLngBean latLngBean : pointDatas) {
            LogUtils.e("LocationViewModel: 抽稀前----" + latLngBean.getLatLng().latitude + "-------" + latLngBean.getLatLng().longitude);
        }

        List<LatLngBean> correctLatLngBeans = new ArrayList<>();
        correctLatLngBeans.addAll(DouglasUtils.filterTrack(pointDatas));
        // Drops the batch start, already queued or taken; when the batch had no separate start,
        // its first buffered point is dropped instead.
        correctLatLngBeans.remove(0);

        correctLatLngs.addAll(correctLatLngBeans);

        for (LatLngBean latLngBean : correctLatLngBeans) {
            LogUtils.e("LocationViewModel: 抽稀后----" + latLngBean.getLatLng().latitude + "-------" + latLngBean.getLatLng().longitude);
        }


    }

    /**
     * 画线
     */
    private void ansyLines() {

        LogUtils.e("LocationViewModel: correctLatLngs.size--------" + correctLatLngs.size());

        final LatLngBean latLngBean;
        synchronized (this) {
            // Only the dequeue happens under the lock; the listener call and drawing below run
            // outside it.
            if (correctLatLngs.size() <= 0) return;
            if (correctLatLngs.size() == 1) {
                // Remembering the final queued point lets douglasPoints start the next batch from
                // it.
                lastLatLngBean = correctLatLngs.get(0);
            }
            latLngBean = correctLatLngs.get(0);
            // Runs on the timer thread, while the location callback adds to the same list under
            // the same lock.
            correctLatLngs.remove(0);
        }

        abandonAbnormalPoints(latLngBean.getLatLng());

        latitude = latLngBean.getLatLng().latitude;
        longitude = latLngBean.getLatLng().longitude;

        LogUtils.e("LocationViewModel: latitude-------" + latitude + "---longitude---" + longitude + "---speed---" + latLngBean.getSpeed());
        if (locationGaodeMapListener != null) {
            // The listener receives only speed, latitude and longitude; accuracy is not copied.
            Location location = new Location("1");
            location.setSpeed(latLngBean.getSpeed());
            location.setLatitude(latLngBean.getLatLng().latitude);
            location.setLongitude(latLngBean.getLatLng().longitude);
            locationGaodeMapListener.onLocationChange(location);
        }

        if (mACt != null) {
            // Posted to the UI thread because ansyLines runs on the Timer thread.
            mACt.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addPolyline(latLngBean.getLatLng());
                }
            });
        }
    }

    /**
     * 用于存储点
     *
     * @param latLng
     * @return
     */
    private boolean abandonAbnormalPoints(LatLng latLng) {
        // Always appends and returns true; no point is rejected here.
        if (wholeLatLngs == null) {
            wholeLatLngs = new ArrayList<>();
        }

        wholeLatLngs.add(latLng);
        return true;
    }

    /**
     * 添加折线
     *
     * @param bestLongitude
     */
    private void addPolyline(LatLng bestLongitude) {
        if (latLngs.size() == 0) {
            if (Math.abs(AMapUtils.calculateLineDistance(bestLongitude, mapView.getMap().getCameraPosition().target)) >= 10.0f) {
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(bestLongitude, 17));
            }
        }

        int index;
        if (latLngs.size() > 0) {
            index = latLngs.size() - 1;
            // A point under 10 metres from the last drawn one is skipped, so later points are
            // still measured from that one; points 4 m and then 12 m away draw one segment
            // straight to the second.
            if (Math.abs(AMapUtils.calculateLineDistance(bestLongitude, latLngs.get(index))) >= 10.0f) {
                if (endMarker != null) {
                    endMarker.remove();
                }

                latLngs.add(bestLongitude);
                addPolyline(latLngs.get(index), bestLongitude);
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(bestLongitude, 17));
                endMarker = mapView.getMap().addMarker(onCreateMapCurrentMarker(bestLongitude));
            }
        } else {
            latLngs.add(bestLongitude);
            // The start marker is added once, at the first drawn point.
            if (startMarkerOptions == null) {
                LogUtils.e(" LocationViewModel:------add Marker");
                startMarkerOptions = onCreateMapStartMarker(bestLongitude);
                mapView.getMap().addMarker(startMarkerOptions);
            }
        }
    }

    private void addPolyline(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return;
        }

        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions.add(start);
        mPolylineOptions.add(end);
        // Each step becomes its own two-point polyline rather than extending one line.
        mPolylineOptions.width(10f).geodesic(true).color(Color.parseColor("#FF50E3C2"));
        mapView.getMap().addPolyline(mPolylineOptions);
    }

    public void onRelocation() {
        if (latLngs == null || latLngs.size() <= 0) return;

        // Does nothing until the first point has been drawn.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size() - 1), 17));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreateMapViews must run first so that mapView is set before mapView.onCreate.
        onCreateMapViews();
        startTraceThread();
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    private void startTraceThread() {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isCorrectFinish) {
                        ansyLines();
                    }
                }
            };
        }

        // The first tick runs at once, then every 1000 ms; a TimerTask can be scheduled only once,
        // so this must not run twice on the same task.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void startLocationUpdates() {

    }

    @Override
    public void enableMyLocation() {

    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }

        // After cancelling, points still queued are never drawn.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取完整的点集合
     *
     * @return
     */
    public List<LatLng> getWholeLatLngs() {
        if (wholeLatLngs == null) {
            return new ArrayList<>();
        }
        // Returns the live list the timer appends to, not a copy.
        return wholeLatLngs;
    }

    public void setLocationGaodeMapListener(LocationGaodeMapListener locationGaodeMapListener) {
        this.locationGaodeMapListener = locationGaodeMapListener;
    }

    public interface LocationGaodeMapListener {
        /**
         * 返回高德地图
         *
         * @return
         */
        MapView getGaodeMapView();

        /**
         * 定位监听器。
         */
        void onLocationChange(Location location);
    }
}
