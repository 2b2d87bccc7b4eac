/*
 * Static helpers with no state, so layout expressions can call them directly.
 */
package com.wz.libs.views.utils;

/**
 * Text helpers for the selector bindings.
 */
public class WzBindingUtils {

    /**
     * Label of the confirm button, e.g. (2, 9) gives "Done (2/9)".
     */
    public static String getImageSelectorCount(int curCount, int maxCount) {
        return "Done (" + curCount + "/" + maxCount + ")";
    }
}
