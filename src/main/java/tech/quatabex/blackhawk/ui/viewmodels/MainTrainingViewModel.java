/*
 * Runs the training tab. It loads groups of exercise types and shows the items of the group that
 * matches the current scroll page in a TrainingTypeAdapter. It starts a training for the selected
 * type, either with no target or with one chosen in TrainingTargetDialog. Course details are
 * cached in App.dataManager and fetched only on a cache miss before Training.open. apiNum skips
 * reloading types when the JDApiLogs count has not changed since the last successful load.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.content.Context;

import com.jd.getwell.networks.beans.CourseBean;
import com.jd.getwell.networks.beans.ExerciseType;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.listeners.JDNetCallback;
import com.jd.getwell.networks.params.GetCourseDetailDataParams;
import com.jd.getwell.networks.utils.JDApiLogs;
import com.jd.getwell.utils.LogUtils;

import java.util.ArrayList;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.bean.SportTargetBean;
import tech.quatabex.blackhawk.databinding.FragmentMainTrainingBinding;
import tech.quatabex.blackhawk.ui.adapters.TrainingTypeAdapter;
import tech.quatabex.blackhawk.ui.dialog.TrainingTargetDialog;
import tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener;
import tech.quatabex.blackhawk.ui.views.TrainingScrollView;
import tech.quatabex.blackhawk.utils.Training;

public class MainTrainingViewModel extends BaseViewModel<FragmentMainTrainingBinding> implements TrainingScrollView.OnPageChangeListener, TrainingTargetDialog.OnTrainingTargetDialogListener {

    /**
     * Indexed by scroll page: the entry at a page index supplies that page's items to the adapter.
     */
    ArrayList<ExerciseType> exerciseTypes = new ArrayList<>();

    int apiNum = -1;

    public MainTrainingViewModel(FragmentMainTrainingBinding viewDataBinding) {
        super(viewDataBinding);
        exerciseTypes.clear();

        getViewDataBinding().setIsUsLanguage(isUsLanguage());

        getViewDataBinding().nsvImages.setOnPageChangeListener(this);

        getViewDataBinding().setTypeAdapter(new TrainingTypeAdapter(isUsLanguage()));

        // The Go button starts a training with no target value.
        getViewDataBinding().tvGo.setOnClickListener(view -> onGo());
    }

    public void setListener(OnMainTrainingListener listener) {
        getViewDataBinding().setListener(listener);
    }

    /**
     * Returns null for an empty list, an index past the end or a null entry; for example, with 3
     * groups, index 3 gives null. A negative index is not checked and would throw from get.
     */
    ArrayList<ExerciseType> getExerciseTypes(int index) {
        if (exerciseTypes.size() <= 0) return null;
        if (exerciseTypes.size() <= index) return null;
        if (exerciseTypes.get(index) == null) return null;
        return exerciseTypes.get(index).items;
    }

    @Override
    public void onPageSelected(int pageIndex) {
        LogUtils.e(" pageIndex = " + pageIndex);
        // A null list from getExerciseTypes is passed straight to the adapter when the page has no
        // group.
        getViewDataBinding().getTypeAdapter().setDatas(getExerciseTypes(pageIndex));
        getViewDataBinding().getTypeAdapter().notifyDataSetChanged();
    }

    TrainingTargetDialog trainingTargetDialog;

    public void showTargetDialog() {
        // The dialog is created once and reused; one that is already showing is dismissed before
        // it is shown again in the mode for the current page.
        if (trainingTargetDialog == null) {
            trainingTargetDialog = new TrainingTargetDialog(getActivity(), isUnitUs());
            trainingTargetDialog.setListener(this);
        }
        if (trainingTargetDialog.isShowing()) {
            trainingTargetDialog.dismiss();
        }
        int pageIndex = getViewDataBinding().nsvImages.getCurrentPageIndex();
        LogUtils.e(" pageIndex = " + pageIndex);
        // Page 2 asks for a muscle target, and every other page asks for a running target.
        if (pageIndex == 2) {
            trainingTargetDialog.showMuscle(isUnitUs());
            return;
        }
        trainingTargetDialog.showRunning(isUnitUs());
    }

    @Override
    public void onTargetValueCallback(int type, float value) {
        LogUtils.d("onTargetValueCallback ");
        startTraining(new SportTargetBean(type, value));
    }

    public void onGo() {
        startTraining(null);
    }

    void startTraining(SportTargetBean sportTargetBean) {
        // If no type is selected, the start is only logged and dropped.
        ExerciseType type = getViewDataBinding().getTypeAdapter().getSelected();
        if (type == null) {
            LogUtils.e("异常情况,未获取到选择的类型!!");
            return;
        }

        getCourseDetailData(getContext(), type, sportTargetBean);
    }

    void getCourseDetailData(Context mContext, ExerciseType exerciseType, SportTargetBean sportTargetBean) {
        // On a cache miss, Training opens only from onResponse, after the detail has been stored,
        // so nothing opens if no response arrives.
        CourseBean courseBean = App.dataManager.getCourseDetailData(exerciseType.courseId);
        if (courseBean == null) {
            GetCourseDetailDataParams params = new GetCourseDetailDataParams();
            params.courseUuid = exerciseType.courseId;

            getDefaultApi().getCourseDetailData(params).enqueue(new JDNetCallback<JDCallbackBean<CourseBean>>(getApp()) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onResponse(JDCallbackBean<CourseBean> body) {
                    App.dataManager.addCourseDetailData(exerciseType.courseId, body.body);
                    Training.open(mContext, exerciseType.exerciseCode, exerciseType.courseId, sportTargetBean);
                }
            });
        } else {
            Training.open(mContext, exerciseType.exerciseCode, exerciseType.courseId, sportTargetBean);
        }
    }

    /**
     * Refreshing here only reloads the types; it shows no indicator.
     */
    public void onRefresh() {
        getTypes();
    }

    void getTypes() {
        // Same-count check as the insight tab: while the JDApiLogs types count equals the value
        // recorded at the last load, no request is sent.
        if (apiNum == JDApiLogs.getInstance().getExerciseTypesCount()) {
            LogUtils.d("当前数据版本已是最新,无需刷新数据..");
            return;
        }
        LogUtils.d("发现新大陆了.. getTypes...正在加载中.... ");
        // The count is captured before the request so that apiNum records the version that was
        // requested, not one that changes during the call.
        final int typesCount = JDApiLogs.getInstance().getExerciseTypesCount();
        JDNetCallback<JDCallbackBean<ArrayList<ExerciseType>>> netCallback = new JDNetCallback<JDCallbackBean<ArrayList<ExerciseType>>>(getActivity()) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onResponse(JDCallbackBean<ArrayList<ExerciseType>> body) {
                // The whole list is replaced, the adapter is refilled for the page currently
                // shown, and only then is apiNum updated.
                exerciseTypes = body.body;
                int pageIndex = getViewDataBinding().nsvImages.getCurrentPageIndex();
                onPageSelected(pageIndex);
                apiNum = typesCount;
            }
        };

        getDefaultApi().exerciseTypes().enqueue(netCallback);


    }
}
