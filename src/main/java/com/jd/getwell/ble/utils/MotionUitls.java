/*
 * Maps a numeric exercise code to a Motion value; codes 2001 and 2099, and any code not listed,
 * all fall back to RUN.
 */
package com.jd.getwell.ble.utils;

import com.jd.getwell.ble.eums.Motion;

public class MotionUitls {
    public static Motion exerciseNoToMotion(int exerciseNo){

        switch (exerciseNo){
            case 2004:
                return Motion.CYCLING;
            case 3001:
                return Motion.MUSCLE;
            case 200102:
                return Motion.RUNNING_OUTDOORS;
            case 2006:
                return Motion.HIIT;
            case 2099:
            case 2001:
                return Motion.RUN;
        }
        return Motion.RUN;
    }
}
