/*
 * Starts a training screen with the extras it needs. Both open overloads go straight to
 * RealTimeFreeTrainActivity when a paired device is stored and the Bluetooth service reports at
 * least one device; otherwise they open PairDeviceActivity. bothDeviceReady separately checks that
 * exactly two devices are reported and that all of them are in connection state 2.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.content.Intent;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;

import java.util.List;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.bean.GetwellDeviceBean;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.service.control.BlueToothServiceControl;
import tech.quatabex.blackhawk.ui.PairDeviceActivity;
import tech.quatabex.blackhawk.ui.RealTimeFreeTrainActivity;

public class Training {

    private static boolean exerciseDirectly() {
        List<GetwellDeviceBean> getwellDeviceBeans = BlueToothServiceControl.instance()
                .getwellDeviceBeans();
        // Both the stored pair list and the live device list must be non-empty; if either is
        // empty, the user is sent to pairing.
        boolean exerciseDirectly = App.dataManager.getBlueToothPairBeans().size() != 0
                && getwellDeviceBeans.size() != 0;
        return exerciseDirectly;
    }

    /**
     * 两个设备是否已经准备好了(连接且初始化了)
     */
    public static boolean bothDeviceReady(){
        List<GetwellDeviceBean> getwellDeviceBeans = BlueToothServiceControl.instance().getwellDeviceBeans();
        // Any count other than two is not ready, whatever the device states.
        boolean ready = getwellDeviceBeans.size() == 2;
        if (ready) {
            for (GetwellDeviceBean bean : getwellDeviceBeans) {
                // 设备未连接或初始化
                if (bean.isConnect != 2)
                    ready = false;
            }
        }
        return ready;
    }

    /**
     * 进入训练界面
     *
     * @param context 上下文
     * @param training 训练类型
     * @param courseId 课程ID
     * @param mSportTargetBean 运动目标
     */
    public static void open(Context context, int training, String courseId, SportTargetBean mSportTargetBean) {
        // A null context returns without starting anything and without reporting it.
        if (context == null) return;
        Class<?> clazz = exerciseDirectly() ? RealTimeFreeTrainActivity.class :
                PairDeviceActivity.class;

        Intent intent = new Intent(context, clazz);
        intent.putExtra("exerciseNo", training);
        intent.putExtra("isSportPage", true);
        intent.putExtra("courseId", courseId);
        intent.putExtra("canDo", true);
        // The goal extra is added only when present, so the receiving screen must handle its
        // absence.
        if (mSportTargetBean != null){
            intent.putExtra("sportTargetBean", mSportTargetBean);
        }
        context.startActivity(intent);
    }

    /**
     * 进入训练界面
     *
     * @param context 上下文
     * @param training 训练类型
     * @param courseId 课程ID
     * @param mSportTargetBean 运动目标
     */
    public static void open(Context context, int training, SportTargetBean mSportTargetBean,
                            String courseId, UpLoadRunDataBean runDataBean,
                            UpLoadResistanceDataBean resistanceDataBean) {
        // Adds the same extras as the other overload, plus each upload bean when non-null; in this
        // parameter list the goal comes before courseId.
        if (context == null) return;
        Class<?> clazz = exerciseDirectly() ? RealTimeFreeTrainActivity.class :
                PairDeviceActivity.class;

        Intent intent = new Intent(context, clazz);
        intent.putExtra("exerciseNo", training);
        intent.putExtra("isSportPage", true);
        intent.putExtra("courseId", courseId);
        intent.putExtra("canDo", true);
        if (mSportTargetBean != null){
            intent.putExtra("sportTargetBean", mSportTargetBean);
        }
        if (runDataBean != null){
            intent.putExtra("upLoadRunDataBean", runDataBean);
        }
        if (resistanceDataBean != null){
            intent.putExtra("upLoadResistanceDataBean", resistanceDataBean);
        }
        context.startActivity(intent);
    }
}
