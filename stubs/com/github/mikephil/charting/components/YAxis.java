/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/**
 * A vertical axis, on the left or the right of the plot. Every data set is plotted against the
 * left axis's range.
 */
public class YAxis extends AxisBase {
}
