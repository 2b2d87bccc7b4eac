/*
 * Drives the about-you profile form. It binds an AboutYouModel to the layout and wires the sex,
 * unit, weight, height and birthday widgets so that each change is written straight back into that
 * model. The model keeps weight in kilograms and height in centimetres; imperial mode converts
 * values only for the rulers and the display text. Confirming checks the nickname and birth date,
 * sends an update request, reloads the user on success, stores that user and passes it to an
 * optional finish listener. During sign-up it opens MainActivity first.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.text.TextUtils;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.UpdateInfoParams;
import com.jd.getwell.utils.LogUtils;
import com.jd.getwell.utils.SpsUtils;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivityAboutYouBinding;
import tech.quatabex.blackhawk.networks.HBLoadingNetCallback;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.beans.AboutYouModel;
import tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener;
import tech.quatabex.blackhawk.utils.DateUtils;
import tech.quatabex.blackhawk.utils.NumberUtils;

public class AboutYouViewModel extends BaseViewModel<ActivityAboutYouBinding>
{
    /**
     * When true, a completed save also opens MainActivity; the constructor sets it once.
     */
    boolean isSignUp;

    public interface OnFinishListener
    {
        void onFinishCallback(UserBean userBean);
    }

    /**
     * Optional receiver of the saved user; onFinish skips it when it is null.
     */
    OnFinishListener onFinishListener;

    public AboutYouViewModel( ActivityAboutYouBinding dataBinding, AboutYouModel aboutYouModel, boolean isSignUp)
    {
        super(dataBinding);
        this.isSignUp = isSignUp;
        // A null or empty nickname is replaced by the account default before binding, so the form
        // starts with that default instead.
        aboutYouModel.nickname = TextUtils.isEmpty(aboutYouModel.nickname) ? getDefaultNickName() : aboutYouModel.nickname;
        // Binding has to come first, because setSex, setBirthday, setUnits and every handler below
        // read the model from the binding.
        getViewDataBinding().setModel(aboutYouModel);
        setSex();
        setBirthday();
        setUnits();
        getViewDataBinding().swSex.setOnValueChangedListener(this::onSexValueChanged);

        // 1 = metric, 2 = imperial
        getViewDataBinding().rgUnits.setOnCheckedChangeListener((group, checkedId) -> onUnitChanged(checkedId == R.id.rb_eu ? 1 : 2));
        getViewDataBinding().rvWeight.setOnValueChangeListener(this::onWeighValueChanged);
        getViewDataBinding().rvHeight.setOnValueChangeListener(this::onHeightValueChanged);

        // The old picker value o is ignored; each new value goes into the model's year, month or
        // day.
        getViewDataBinding().numberPickerYear.setOnValueChangedListener((v, o, nv) -> onYearValueChaned(v,nv));
        getViewDataBinding().numberPickerMonth.setOnValueChangedListener((v, o, nv) -> onMonthValueChaned(v,nv));
        getViewDataBinding().numberPickerDay.setOnValueChangedListener((v, o, nv) -> onDayValueChaned(v,nv));

        // setUnits checked the radio button before its listener was attached, so the unit has not
        // been applied yet; this call sets up the rulers and labels for the model's starting unit.
        onUnitChanged(aboutYouModel.unit);
    }

    public void setListener(OnAboutYouListener onAboutYouListener)
    {
        getViewDataBinding().setListener(onAboutYouListener);
    }

    public void setOnFinishListener(OnFinishListener finishListener)
    {
        this.onFinishListener = finishListener;
    }

    void setUnits()
    {
        getViewDataBinding().rgUnits.check(isUnitEN() ? R.id.rb_eu : R.id.rb_us);
    }

    String getDefaultNickName()
    {
        return SpsUtils.getJDAccount(getContext()).getDefaultNickName();
    }

   boolean isUnitEN()
   {
       // Unit 1 is metric; any other value, including the 2 set by the radio listener, is treated
       // as imperial.
       return getViewDataBinding().getModel().unit == 1;
   }

    String getWeightFormat(float value)
    {
        return getViewDataBinding().getModel().unit == 1 ? NumberUtils.toENWeightFormat(value) : NumberUtils.toUSWeightFormat(value);
    }

    String getHeightFormat(float value)
    {
        return getViewDataBinding().getModel().unit == 1 ? NumberUtils.toENHeightFormat(value) : NumberUtils.toUSHeightFormat(value);
    }

    //磅
    public String toUSWeightFormat(float value)
    {
        // Trace: value 38.8 gives pound 10.5, pounds (int)10.5+22 = 32 and ounce (int)(0.5*16) =
        // 8, producing "32 lb 8 oz".
        float pound = (value - 22f) / 1.6f;
        int pounds = (int)pound + 22;
        int ounce = (int)(pound % 1  * 16);
        return pounds + " lb " + ounce + " oz" ;
    }

    //英尺
    public String toUSHeightFormat(float value)
    {
        // Same scheme for feet: value 4.8 gives foot 1.5, feet 4 and inch (int)(0.5*12) = 6,
        // producing "4 ft 6 in".
        float foot = (value - 3f) / 1.2f;
        int feet = (int)foot + 3;
        int inch = (int)(foot % 1  * 12);//1英尺=12英寸
        return feet + " ft " + inch + " in" ;
    }


    void onUnitChanged(int unit)
    {
        // The unit is stored first because isUnitEN and the format helpers below read it from the
        // model.
        getViewDataBinding().getModel().unit = unit;
        if(isUnitEN())
        {
            float defaultWeight = getViewDataBinding().getModel().weight;
            float defaultHeight = getViewDataBinding().getModel().height;
            // The metric rulers cover 10 to 300 kg and 92 to 240 cm in 0.1 steps, and start at the
            // model's current values.
            getViewDataBinding().rvWeight.setValue(10,defaultWeight,10.0f,300.0f,0.1f);
            getViewDataBinding().rvHeight.setValue(10,defaultHeight,92.0f,240.0f,0.1f);
        }
        else
        {
            // The model stays in kilograms; only the ruler's starting value is converted to
            // pounds.
            float defaultWeight = NumberUtils.kgToLb(getViewDataBinding().getModel().weight);
            LogUtils.e(" defaultWeight  = " + defaultWeight + " lb");
            // The pound bounds equal 10 kg and 300 kg converted to pounds, so both units allow the
            // same weight range.
            getViewDataBinding().rvWeight.setValue(16,defaultWeight, 22.046227f, 661.3868f, 0.1f);

            float defaultHeight = NumberUtils.cmToFt(getViewDataBinding().getModel().height);
            LogUtils.e(" defaultHeight  = " + defaultHeight + " lb ");
            getViewDataBinding().rvHeight.setValue(12,defaultHeight, 3.0328083f, 7.874016f, 0.1f);
        }

        // In both branches the labels are rebuilt from the metric model values, so the text
        // reflects the newly chosen unit.
        getViewDataBinding().setWeight(getWeightFormat(getViewDataBinding().getModel().weight));
        getViewDataBinding().setHeight(getHeightFormat(getViewDataBinding().getModel().height));


    }

    void onWeighValueChanged(float value)
    {
        LogUtils.d(" value =" + " " + value);
        // Imperial ruler values pass through getUsWeight and then lbToKg, so this handler always
        // stores kilograms in the model.
        float weight = isUnitEN() ? value : NumberUtils.lbToKg(getUsWeight(value)) ;
        getViewDataBinding().getModel().weight = weight;
        getViewDataBinding().setWeight(getWeightFormat(getViewDataBinding().getModel().weight));
    }

    void onHeightValueChanged(float value)
    {
        // Follows the weight path: imperial values go through getUsHeight and ftToCm, so the model
        // holds centimetres.
        float height = isUnitEN() ? value : NumberUtils.ftToCm(getUsHeight(value));
        getViewDataBinding().getModel().height = height;
        LogUtils.d(" value = " + value + " height " + height);
        getViewDataBinding().setHeight(getHeightFormat(getViewDataBinding().getModel().height));
    }

    void setBirthday()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The year picker spans endYear-113 to endYear, which is 114 choices, with the newest year
        // seven before the current one; wrapping is turned off so scrolling stops at either end.
        int endYear = calendar.get(Calendar.YEAR) - 7;
        int startYear = endYear - 113;
        getViewDataBinding().numberPickerYear.setMaxValue(endYear);
        getViewDataBinding().numberPickerYear.setMinValue(startYear);
        getViewDataBinding().numberPickerYear.setWrapSelectorWheel(false);
        getViewDataBinding().numberPickerYear.setValue(getViewDataBinding().getModel().year);
        // This method sets values for month and day but no bounds.
        getViewDataBinding().numberPickerMonth.setValue(getViewDataBinding().getModel().month);
        getViewDataBinding().numberPickerDay.setValue(getViewDataBinding().getModel().day);
    }

    void onYearValueChaned(NumberPicker picker,int newV)
    {
        getViewDataBinding().getModel().year = newV;
    }

    void onMonthValueChaned(NumberPicker picker,int newV)
    {
        getViewDataBinding().getModel().month = newV;
    }

    void onDayValueChaned(NumberPicker picker,int newV)
    {
        getViewDataBinding().getModel().day = newV;
    }

    void setSex()
    {
        getViewDataBinding().swSex.showSex(getViewDataBinding().getModel().sex);
    }

    void onSexValueChanged(int value)
    {
        getViewDataBinding().getModel().sex = value;
    }

    public void onConfirm()
    {
        AboutYouModel aboutYouModel = getViewDataBinding().getModel();
        // Without a bound model there is nothing to submit, so the method logs and returns.
        if(aboutYouModel == null)
        {
            LogUtils.e(" 数据异常,无法提交数据 ");
            return;
        }

        LogUtils.d(aboutYouModel.toString());

        if(!aboutYouModel.isNickNameValid())
        {
            showRedMsg(R.string.input_valid_nickname);
            return;
        }

        // The parts are joined without zero padding, so month 3 and day 7 appear as "-3-7" in the
        // string that is checked.
        String date = aboutYouModel.year+"-"+aboutYouModel.month+"-"+aboutYouModel.day;
        if(!DateUtils.isValidDate(date))
        {
            showRedMsg(R.string.input_birth);
            return;
        }
        // Only a valid nickname together with a valid date reaches the network call.
        updateInfo(aboutYouModel.toUpdateInfoParams());
    }

    void updateInfo(UpdateInfoParams params)
    {
        // After a re-login, the same params are sent again by calling updateInfo recursively.
        getDefaultApi().updateInfo(params).enqueue(new HBLoadingNetCallback<JDCallbackBean<UserBean>>(getActivity()){
            @Override
            public void onReLoginDone()
            {
                updateInfo(params);
            }

            @Override
            public void onResponse(JDCallbackBean<UserBean> body)
            {
                LogUtils.d("修改成功");
                // The update reply body is not used; fresh user data is fetched and passed to
                // onFinish instead.
                getUserInfo();
            }
        });
    }
    void getUserInfo()
    {
        getDefaultApi().getUserInfo().enqueue(new HBLoadingNetCallback<JDCallbackBean<UserBean>>(getActivity()) {
            @Override
            public void onReLoginDone() {
                // Repeats the fetch after a re-login, as updateInfo does for its request.
                getUserInfo();
            }

            @Override
            public void onResponse(JDCallbackBean<UserBean> body)
            {
                onFinish(body.body);
            }
        });
    }

    void onFinish(UserBean userBean)
    {
        if(isSignUp)
        {
            // In the sign-up flow, MainActivity is opened before the user is stored and before the
            // listener is called.
            openSimpleActivity(MainActivity.class);
        }
        LogUtils.d("保存当前用户信息 并返回当前用户信息");
        SpsUtils.setUserInfo(getApp(),userBean);
        if(onFinishListener != null)
        {
            onFinishListener.onFinishCallback(userBean);
        }
    }


    float getUsHeight(float value)
    {
        // Rescales the ruler value around 3: value 4.2 gives 1.2/1.2+3 = 4.0 feet, which
        // onHeightValueChanged then converts to centimetres.
        float foot = (value - 3f) / 1.2f;
        return foot + 3;
    }

    float getUsWeight(float value)
    {
        // Same rescaling around 22: value 38 gives 16/1.6+22 = 32 pounds before lbToKg is applied.
        float foot = (value - 22f) / 1.6f;
        return foot + 22;
    }



}
