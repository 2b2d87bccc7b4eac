/*
 * Starts and stops ForegroundprocessService, choosing the start call by platform level.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import tech.quatabex.blackhawk.service.ForegroundprocessService;

public class ForegroundProcessUtils {

    public static void openForegroundProcess(Context context){

        // From API 26 on, startForegroundService is used; the started service then has to call
        // startForeground within a few seconds, or the system treats it as an error.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, ForegroundprocessService.class));
        } else {
            context.startService(new Intent(context, ForegroundprocessService.class));
        }

    }

    public static void closeForegroundProcress(Context context){

        context.stopService(new Intent(context, ForegroundprocessService.class));

    }

}
