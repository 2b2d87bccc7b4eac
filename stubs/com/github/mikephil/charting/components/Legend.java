/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/**
 * The key below the plot: a colour square and the label of each data set that has a label.
 */
public class Legend extends ComponentBase {
}
