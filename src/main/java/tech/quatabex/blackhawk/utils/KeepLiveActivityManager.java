/*
 * Starts KeepLiveActivity in a new task and holds a reference to an Activity so it can be finished
 * later. finishKeepLiveActivity acts only on an Activity passed to setKeepLiveActivity; starting
 * the activity does not set that reference.
 */
package tech.quatabex.blackhawk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import tech.quatabex.blackhawk.ui.KeepLiveActivity;

public class KeepLiveActivityManager {

    private static KeepLiveActivityManager manager;

    private KeepLiveActivityManager(){

    }

    public static KeepLiveActivityManager instance(){

        if(manager == null){

            synchronized (KeepLiveActivityManager.class){

                if(manager == null){

                    manager = new KeepLiveActivityManager();

                }

            }

        }

        return manager;

    }

    private Activity mKeepLiveActivity;

    public void setKeepLiveActivity(Activity activity){

        mKeepLiveActivity = activity;

    }

    public void finishKeepLiveActivity(){

        if(mKeepLiveActivity == null){

            return;

        }

        // The reference is kept after finish, so a second call calls finish on the same Activity
        // again.
        mKeepLiveActivity.finish();

    }

    public void startKeepLiveActivity(Context context){

        if(context == null){

            return;

        }

        Intent intent = new Intent(context, KeepLiveActivity.class);

        // Starting an activity from a Context that is not an Activity, such as an application or
        // service context, requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);

    }

}
