/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart part shares: whether it is drawn, and the colour and size (dp) of its text.
 */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * @param size text size in dp
     */
    public void setTextSize(float size) {
        // Stored as given; MPAndroidChart clamps it to 6–24 dp.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
