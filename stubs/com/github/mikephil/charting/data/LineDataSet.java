/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.data;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * A line through its entries in their list order. While the line is not drawn left to right,
 * only the first curPosition entries are drawn, so placeholder entries after them stay hidden.
 */
public class LineDataSet implements ILineDataSet {

    /**
     * What the set shows, so a caller can find its sets again; DEFAULT for anything else.
     */
    public enum ModeStyle {
        DEFAULT, SMO2, HR
    }

    private List<Entry> mValues;
    private String mLabel;
    private ModeStyle mModeStyle = ModeStyle.DEFAULT;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 1f;
    private boolean mDrawCircles = true;
    private int mCurPosition = -1;
    private boolean mLeftToRightLine = false;
    private Bitmap mGuideBitmap;

    public LineDataSet(List<Entry> yVals, String label) {
        // A null list is kept as null here, so LineChart fails on it; MPAndroidChart's DataSet
        // swaps in an empty list.
        mValues = yVals;
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setValues(List<Entry> values) {
        mValues = values;
    }

    @Override
    public List<Entry> getValues() {
        return mValues;
    }

    public void setModeStyle(ModeStyle modeStyle) {
        mModeStyle = modeStyle;
    }

    public ModeStyle getModeStyle() {
        return mModeStyle;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    /**
     * @param width line width in dp
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
    }

    @Override
    public int getCurPosition() {
        return mCurPosition;
    }

    public void setLeftToRightLine(boolean leftToRightLine) {
        mLeftToRightLine = leftToRightLine;
    }

    @Override
    public boolean isLeftToRightLine() {
        return mLeftToRightLine;
    }

    public void setGuideBitmap(Bitmap bitmap) {
        mGuideBitmap = bitmap;
    }

    @Override
    public Bitmap getGuideBitmap() {
        return mGuideBitmap;
    }
}
