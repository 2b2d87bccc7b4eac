/*
 * Plots a live SmO2 trace and a heart-rate trace on one LineChart, beside a line at 85% of maximum
 * heart rate and two SmO2 reference lines. One shared instance holds the chart and five entry
 * lists, so callers run setChart, then initLineChart, then drawSmo2AndHrLines once per sample.
 * Heart rate is rescaled onto the 10–90 SmO2 range so every line can be drawn against the left
 * axis. updateUI builds the five data sets on first use, later points them back at the lists, and
 * redraws; after setChartNull it does nothing.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jd.getwell.networks.beans.UserBean;
import com.wz.libs.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.R;

public class LineChartUtils {
    /**
     * Created lazily by instance() and shared, so the lists and index carry over from one chart to
     * the next until setChart resets them.
     */
    private static LineChartUtils utils;
    private LineChart mChart;
    private List<Entry> smo2Entries = new ArrayList<>();
    private List<Entry> hrEntries = new ArrayList<>();
    private List<Entry> hrStandardEntries = new ArrayList<>();
    private List<Entry> maxSmo2Entries = new ArrayList<>();
    private List<Entry> minSmo2Entries = new ArrayList<>();

    /**
     * Number of points kept in the SmO2 and heart-rate lists; once all are filled, the window
     * scrolls.
     */
    private int totalSize = 120;
    /**
     * Length of the x axis and point count of the three reference lines, which leaves 30 units
     * past the live traces' last x of 119.
     */
    private int totalLengthSize = 150;
    private int index = 0;
    /**
     * smo2Min and smo2Max bound the left axis; hrMin and hrMax are the heart-rate span that
     * getHrValueFromSmo2 maps onto it.
     */
    private float smo2Min = 10;
    private float smo2Max = 90;
    private float hrMin = 20;
    private float hrMax = 220;

    private UserBean userBean;
    private Context mContext;

    private LineChartUtils() {
    }

    public static LineChartUtils instance() {
        if (utils == null) {
            synchronized (LineChartUtils.class) {
                if (utils == null) {
                    utils = new LineChartUtils();
                }
            }
        }
        return utils;
    }

    /**
     * Must run before initLineChart: it empties every list and resets index, otherwise the
     * placeholders would be appended after an earlier session's points.
     */
    public void setChart(LineChart chart, UserBean userBean, Context context) {

        this.mChart = chart;
        this.userBean = userBean;
        this.mContext = context;

        index = 0;

        if (!smo2Entries.isEmpty()) smo2Entries.clear();
        if (!hrEntries.isEmpty()) hrEntries.clear();
        if (!hrStandardEntries.isEmpty()) hrStandardEntries.clear();
        if (!maxSmo2Entries.isEmpty()) maxSmo2Entries.clear();
        if (!minSmo2Entries.isEmpty()) minSmo2Entries.clear();
    }

    /**
     * 初始化LineChart
     */
    public void initLineChart() {
        // Only the left axis is used; it is hidden, but its 10–90 range sets the vertical scale.
        mChart.getAxisRight().setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(smo2Min);
        leftAxis.setAxisMaximum(smo2Max);

        XAxis x = mChart.getXAxis();
        x.setTextColor(Color.parseColor("#333333"));
        x.setTextSize(11f);
        x.setAxisMinimum(0f);
        // A fixed 0–150 range keeps the chart from rescaling as points arrive.
        x.setAxisMaximum(totalLengthSize);

        x.setDrawAxisLine(false);
        x.setDrawGridLines(false);
        x.setDrawLabels(false);

        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setGranularity(1f);

        mChart.setDrawGridBackground(false);

        Description d = new Description();
        d.setText("");
        mChart.setDescription(d);

        // disable touch gestures
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // set an alternative background color
        mChart.setBackgroundColor(Color.TRANSPARENT);

        mChart.getLegend().setEnabled(false);


        // Also triggers the first updateUI, which builds the data sets and needs mContext to
        // decode the guide bitmaps.
        initPlaceHolderData();
    }

    /**
     * 画图的初始位置
     */
    private void initPlaceHolderData() {
        // Live traces start as 120 points at y 0 (below the axis minimum of 10), with x from 0 to
        // 119.
        for (int j = 0; j < totalSize; j++) {
            hrEntries.add(new Entry(j, 0));
            smo2Entries.add(new Entry(j, 0));
        }

        final int DEFAULT_AGE = 25;
        int age = DEFAULT_AGE;
        // Age falls back to 25 when there is no user or the age is 0.
        if (userBean != null && userBean.age != 0) {
            age = userBean.age;
        }

        // 85% of  maximum values
        for (int i = 0; i < totalLengthSize; i++) {
            // The maximum heart rate 220 - age is mapped onto the SmO2 scale and then scaled by
            // 0.85; for age 25, 195 maps to 80 and the line sits at 68.
            hrStandardEntries.add(new Entry(i, 0.85f * getHrValueFromSmo2(220 - age)));
            minSmo2Entries.add(new Entry(i, 0f));
            maxSmo2Entries.add(new Entry(i, 0f));
        }

        updateUI(0);
    }

    /**
     * @param smo2h3 SmO2值
     * @param hr     心率
     * @param smo2L5 参考值
     * @param smo2H5 参考值
     */
    public void drawSmo2AndHrLines(int smo2h3, int hr, int smo2L5, int smo2H5) {

        // Every point of both reference lines is rewritten on each call, so they stay flat at the
        // latest reference values across the full width of 150.
        for (int i = 0; i < maxSmo2Entries.size(); i++) {
            maxSmo2Entries.get(i).setY(smo2L5);
            minSmo2Entries.get(i).setY(smo2H5);
        }

        // Filling phase: the placeholder at x = index is replaced, so index equals the x of the
        // new point.
        if (index < totalSize) {
            smo2Entries.remove(index);
            smo2Entries.add(index, new Entry(index, smo2h3));

            hrEntries.remove(index);
            // Rates below 20 are plotted at 0 instead of being mapped; a rate of exactly 20 maps
            // to 10, the axis floor.
            if (hr < hrMin) {
                hrEntries.add(index, new Entry(index, 0));
            } else {
                hrEntries.add(index, new Entry(index, getHrValueFromSmo2(hr)));
            }

        } else {
            // Scroll phase: every point moves one unit left, the oldest point (now at x -1) is
            // dropped, and the new sample is appended at x 119, so each list keeps 120 points.
            index = totalSize - 1;
            for (Entry entry : smo2Entries) {
                entry.setX(entry.getX() - 1);
            }
            for (Entry entry : hrEntries) {
                entry.setX(entry.getX() - 1);
            }
            smo2Entries.remove(0);
            hrEntries.remove(0);
            smo2Entries.add(new Entry(index, smo2h3));
            if (hr < hrMin) {
                hrEntries.add(new Entry(index, 0));
            } else {
                hrEntries.add(new Entry(index, getHrValueFromSmo2(hr)));
            }
        }

        // After a scroll this becomes 120, which updateUI reads as the point to call
        // setLeftToRightLine(true); while filling, it counts the real samples.
        index += 1;

        updateUI(index);

    }

    /**
     * The first call, with no data or no data sets, builds them; later calls point each set back
     * at its list, by ModeStyle for the live traces or by label for the reference sets; the 85%
     * line has DEFAULT style and an empty label, so it keeps its original list.
     */
    private void updateUI(int index) {

        if (mChart == null) {
            return;
        }

        if (mChart.getLineData() == null) {
            createLineData();
        } else {
            List<ILineDataSet> sets = mChart.getLineData().getDataSets();
            if ((sets == null) || (sets.size() <= 0)) {
                createLineData();
            } else {
                for (ILineDataSet iSet : sets) {

                    LineDataSet set = (LineDataSet) iSet;
                    set.setCurPosition(index);
                    if (index >= totalSize) {
                        set.setLeftToRightLine(true);
                    } else {
                        set.setLeftToRightLine(false);
                    }

                    if (set.getModeStyle() == LineDataSet.ModeStyle.HR) {
                        set.setValues(hrEntries);
                    } else if (set.getModeStyle() == LineDataSet.ModeStyle.SMO2) {
                        set.setValues(smo2Entries);
                    } else {

                        // These labels must match the ones given in createLineData, ignoring case.
                        if (!StringUtils.isEmpty(set.getLabel())) {

                            if (set.getLabel().equalsIgnoreCase("minStandardDataSet")) {
                                set.setValues(minSmo2Entries);
                            } else if (set.getLabel().equalsIgnoreCase("maxStandardDataSet")) {
                                set.setValues(maxSmo2Entries);
                            }
                        }
                    }
                }
            }
        }

        mChart.invalidate();
    }

    /**
     * updateUI finds the live sets by their ModeStyle and the SmO2 reference sets by their label.
     * Colors that start with 80 in the alpha byte draw semi-transparent.
     */
    private void createLineData() {

        //SMO2 line Data Set
        LineDataSet smo2DataSet = new LineDataSet(smo2Entries, "");
        smo2DataSet.setModeStyle(LineDataSet.ModeStyle.SMO2);
        smo2DataSet.setDrawCircles(false);
        smo2DataSet.setColor(Color.parseColor("#07AF8D"));
        smo2DataSet.setCircleColor(Color.parseColor("#07AF8D"));
        smo2DataSet.setLineWidth(2f);
        smo2DataSet.setGuideBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_smo2_guide));


        // Heart Rate Line Data Set
        LineDataSet hrDataSet = new LineDataSet(hrEntries, "");
        hrDataSet.setModeStyle(LineDataSet.ModeStyle.HR);
        hrDataSet.setDrawCircles(false);
        hrDataSet.setColor(Color.parseColor("#E97C00"));
        hrDataSet.setCircleColor(Color.parseColor("#E97C00"));
        hrDataSet.setLineWidth(2f);
        hrDataSet.setGuideBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_hr_guide));


        // Heart Rate Standard 85% of the maximum heart rate line data Set
        LineDataSet hrStandardDataSet = new LineDataSet(hrStandardEntries, "");
        hrStandardDataSet.setModeStyle(LineDataSet.ModeStyle.DEFAULT);
        hrStandardDataSet.setDrawCircles(false);
        hrStandardDataSet.setColor(Color.parseColor("#80FF0000"));
        hrStandardDataSet.setCircleColor(Color.parseColor("#80FF0000"));
        hrStandardDataSet.setLineWidth(0.7f);

        // SmO2 Reference Max Value
        LineDataSet maxDataSet = new LineDataSet(maxSmo2Entries, "maxStandardDataSet");
        maxDataSet.setModeStyle(LineDataSet.ModeStyle.DEFAULT);
        maxDataSet.setDrawCircles(false);
        maxDataSet.setColor(Color.parseColor("#80004EFF"));
        maxDataSet.setCircleColor(Color.parseColor("#80004EFF"));
        maxDataSet.setLineWidth(0.7f);

        // SmO2 Reference Min Value
        LineDataSet minDataSet = new LineDataSet(minSmo2Entries, "minStandardDataSet");
        minDataSet.setModeStyle(LineDataSet.ModeStyle.DEFAULT);
        minDataSet.setDrawCircles(false);
        minDataSet.setColor(Color.parseColor("#80FF00E3"));
        minDataSet.setCircleColor(Color.parseColor("#80FF00E3"));
        minDataSet.setLineWidth(0.7f);

        LineData data = new LineData(smo2DataSet, hrDataSet, hrStandardDataSet, maxDataSet, minDataSet);
        // Turns off value labels for all five sets.
        data.setDrawValues(false);
        mChart.setData(data);
    }

    /**
     * Maps its argument linearly from the 20–220 range onto 10–90; 120 gives (90*100 + 10*100)/200
     * = 50.
     */
    private float getHrValueFromSmo2(float smo2) {
        float hrValue = (smo2Max * (smo2 - hrMin) + smo2Min * (hrMax - smo2)) / (hrMax - hrMin);
        return hrValue;
    }

    /**
     * After this, updateUI returns early, so new samples still update the lists but nothing is
     * drawn.
     */
    public void setChartNull() {
        mChart = null;
    }
}
