/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry
 * serves here: only the members this app calls, written from its callers.
 */
package com.github.mikephil.charting.components;

/**
 * A line of text in the bottom-right corner of the chart; nothing is drawn for empty text.
 */
public class Description extends ComponentBase {

    /**
     * Starts empty; MPAndroidChart's default is "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
