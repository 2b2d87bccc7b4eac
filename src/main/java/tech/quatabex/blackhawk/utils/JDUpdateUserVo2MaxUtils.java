/*
 * Delays a refresh of the user's profile. updateVo2max sets a flag, and a later updateUserVo2Max
 * fetches user info over the network only while that flag is set, then stores the result through
 * SpsUtils. The flag lives on a single lazily created instance.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.utils.SpsUtils;

import tech.quatabex.blackhawk.networks.JDNet;

public class JDUpdateUserVo2MaxUtils {

    private static JDUpdateUserVo2MaxUtils utils;

    private JDUpdateUserVo2MaxUtils(){

    }

    public static JDUpdateUserVo2MaxUtils instance(){

        if(utils == null){

            synchronized (JDUpdateUserVo2MaxUtils.class){
                if(utils == null){

                    utils = new JDUpdateUserVo2MaxUtils();

                }
            }
        }

        return utils;
    }

    /**
     * 在运动中，vo2max需要刷新
     */
    private boolean needRefresh;

    /**
     * 如果运动中调用次方法，说明最大摄氧量已经刷新，用户启动页面就需要获取一次个人基础信息
     */
    public void updateVo2max(){
        needRefresh = true;
    }

    /**
     * Does nothing unless updateVo2max has run since the last response. Each call made before that
     * response arrives sends another request.
     */
    public void updateUserVo2Max(Context context){

        if(!needRefresh){
            return;
        }

        JDNet.getDefaultJDNetClient().createApi().getUserInfo().enqueue(new JDNetCallback<JDCallbackBean<UserBean>>(context) {
            @Override
            public void onResponse(JDCallbackBean<UserBean> body) {

                // Any response clears the flag, even one with an empty body, so an empty reply is
                // not retried. A call that never reaches onResponse leaves the flag set for the
                // next attempt.
                needRefresh = false;

                if(body == null || body.body == null){

                    return;

                }

                SpsUtils.setUserInfo(context, body.body);

            }

            @Override
            public void onCompleted() {

            }

        });

    }

}
