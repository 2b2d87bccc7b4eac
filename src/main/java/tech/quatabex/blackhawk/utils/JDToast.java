/*
 * Shows messages through two RedToast instances, one per method, each created on first use and
 * then reused.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;

import tech.quatabex.blackhawk.ui.views.RedToast;

public class JDToast {

    public static RedToast redToast;

    public static void showRedMsg(Context context, String msg){

        if(redToast == null){

            // The toast is built with the Context of the first call and kept in a static field;
            // later calls only change its text. showWhiteMsg also builds a RedToast and differs
            // only in the field that holds it.
            redToast = new RedToast(context);

            redToast.setMsg(msg);

        }else {

            redToast.setMsg(msg);

        }

        redToast.show();

    }
    public static RedToast whiteToast;

    public static void showWhiteMsg(Context context, String msg){

        if(whiteToast == null){

            whiteToast = new RedToast(context);

            whiteToast.setMsg(msg);

        }else {

            whiteToast.setMsg(msg);

        }

        whiteToast.show();

    }


}
