/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Bitmap;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What LineChart reads from a data set to draw it.
 */
public interface ILineDataSet {

    String getLabel();

    List<Entry> getValues();

    int getColor();

    /**
     * @return line width in dp
     */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    /**
     * @return how many leading entries are live, or -1 when all are
     */
    int getCurPosition();

    /**
     * @return true when every entry is drawn whatever getCurPosition says
     */
    boolean isLeftToRightLine();

    /**
     * @return image drawn centred on the last drawn point, or null
     */
    Bitmap getGuideBitmap();
}
