/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/**
 * The horizontal axis; its labels go along the top or the bottom of the plot.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        /**
         * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
         */
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
