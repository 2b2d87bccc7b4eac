/*
 * Shows a short Android toast with the given message in the given context.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.widget.Toast;

public class OwlToastUtil {

    public static void showToastMessage(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
