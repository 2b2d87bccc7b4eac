/*
 * Builds display strings for a summary screen from a V2Report's exercises, running and met
 * sections, which the constructor copies in. Each getter checks that its section exists and
 * returns "--" when it, or a value it needs, is missing. Otherwise it formats numbers with units,
 * converts running distance with kmToMi when isUnitUs is set, and picks the date pattern from
 * isUsLanguage. isRunningView tells the view which of two layouts to show for the running section,
 * and both layouts reuse the same getters.
 */
package tech.quatabex.blackhawk.ui.beans;

import android.text.TextUtils;

import com.jd.getwell.networks.beans.V2Report;

import java.text.SimpleDateFormat;

import tech.quatabex.blackhawk.utils.DateUtils;
import tech.quatabex.blackhawk.utils.NumberUtils;

public class MainInsightModel extends V2Report {

    boolean isUsLanguage;
    boolean isUnitUs;
    final String defaultValue = "--";
    /**
     * Set by getExValue, so getExValueUnit is only meaningful after getExValue has run for the
     * current data.
     */
    String exTimeUnit = "mins";

    public MainInsightModel() {
        super();
    }

    public MainInsightModel(V2Report report, boolean isUnitUs, boolean isUsLanguage) {
        super();
        this.isUsLanguage = isUsLanguage;
        this.isUnitUs = isUnitUs;
        this.exercises = report.exercises;
        this.running = report.running;
        this.met = report.met;
    }

    /**
     * Integer values are shown whole, while the Float overload below truncates with intValue, so
     * 42.9 becomes "42 ml/kg/min". Which overload runs depends on the declared type of the field
     * passed in.
     */
    String getParamsValue(Integer data, String unit) {
        if (isParamsNull(data)) {

            return defaultValue;
        }
        return data + " " + unit;
    }

    String getParamsValue(Float data, String unit) {
        if (isParamsNull(data)) {
            return defaultValue;
        }
        return data.intValue() + " " + unit;
    }

    String getFloatParamsValue(Float data, String unit) {
        if (isParamsNull(data)) {
            return defaultValue;
        }
        return String.format("%.1f", data) + " " + unit;
    }

    /**
     * Both ends are truncated, so 55.7 and 80.2 give "55-80 %", and either end being null gives
     * "--".
     */
    String getIntervalValue(Float minData, Float maxData, String unit) {
        if (minData == null || maxData == null) {
            return defaultValue;
        }

        return minData.intValue() + "-" + maxData.intValue() + " " + unit;
    }

    /**
     * 展示Exercises
     */
    public boolean hasExercises() {
        return exercises != null && exercises.sumTime != null;
    }

    /**
     * 展示Running
     */
    public boolean hasRunning() {
        return running != null && running.exerciseCode > 0;
    }

    /**
     * 展示met
     */
    public boolean hasMet() {
        return met != null;
    }

    /**
     * Divides sumTime by 60 and, above 9999, divides by 60 again with unit "hs". For example,
     * 720000 gives 12000 and then "200" in hs. The unit is reset to "mins" first so a unit from an
     * earlier large value does not linger.
     */
    public String getExValue() {
        exTimeUnit = "mins";
        if (!hasExercises()) {
            return defaultValue;
        }

        Long result = exercises.sumTime / 60;
        if (result > 9999) {
            exTimeUnit = "hs";
            result = result / 60;
        }
        return result + "";
    }

    public String getExValueUnit() {
        return exTimeUnit;
    }

    public String getExParams1() {
        if (exercises == null) {
            return defaultValue;
        }
        // An empty unit leaves a trailing space, for example "5 ".
        return getParamsValue(exercises.exercises, "");
    }

    public String getExParams2() {
        if (exercises == null) {
            return defaultValue;
        }
        if (exercises.totalVO2 == null || exercises.totalVO2 <= 0) {
            return defaultValue;
        }
        return getFloatParamsValue(exercises.totalVO2, "L");
    }

    public String getExParams3() {
        if (exercises == null) {
            return defaultValue;
        }
        return getParamsValue(exercises.vo2, "ml/kg/min");
    }

    public String getExParams4() {
        if (exercises == null) {
            return defaultValue;
        }
        return getParamsValue(exercises.targetArchived, "%");
    }

    /**
     * 跑步状态 0 无状态 1 展示跑步 2 展示肌肉
     */
    public int isRunningView() {
        if (!hasRunning()) {
            return 0;
        }
        // Only the code's leading digits matter: codes starting 2001 or 2004 give 1, and any other
        // positive code gives 2.
        String codes = String.valueOf(running.exerciseCode);
        if (codes.startsWith("2001") || codes.startsWith("2004")) {
            return 1;
        }
        return 2;
    }


    public String getRunningValue() {
        if (!hasRunning()) {
            return defaultValue;
        }

        if (running.distance == null) {
            return defaultValue;
        }

        Float distance = running.distance;
        // kmToMi is applied only for the US unit setting, and the result is shown with one
        // decimal.
        if (isUnitUs) {
            distance = NumberUtils.kmToMi(running.distance);
        }
        return String.format("%.1f", distance);
    }

    /**
     * Running params 1, 4 and 5 delegate to the muscle getters, so both layouts show time, VO2 and
     * the smo2 range the same way.
     */
    public String getRunningParams1() {
        return getMuscleParams1();
    }

    public String getRunningParams2() {
        if (!hasRunning()) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(running.pace)) {
            return defaultValue;
        }
        return running.pace;
    }

    public String getRunningParams3() {
        if (!hasRunning()) {
            return defaultValue;
        }
        return getFloatParamsValue(running.totalVO2, "L");
    }

    public String getRunningParams4() {
        return getMuscleParams2();
    }

    public String getRunningParams5() {
        return getMuscleParams3();
    }

    public String getRunningParams6() {
        if (!hasRunning()) {
            return defaultValue;
        }
        return getIntervalValue(running.hrMin, running.hrMax, "bpm");
    }

    public String getMuscleValue() {
        if (!hasRunning()) {
            return defaultValue;
        }

        if (running.totalVO2 == null) {
            return defaultValue;
        }

        if (running.totalVO2 <= 0) {
            return defaultValue;
        }
        return getFloatParamsValue(running.totalVO2, "");
    }

    public String getMuscleParams1() {
        if (!hasRunning()) {
            return defaultValue;
        }

        if (running == null || running.time == null) {
            return defaultValue;
        }
        // The 1000L factor forces long arithmetic, so a large time cannot overflow int before
        // formatting.
        return DateUtils.toFormatHHmmss(running.time * 1000L);
    }

    public String getMuscleParams2() {
        if (!hasRunning()) {
            return defaultValue;
        }
        return getParamsValue(running.vo2, "ml/kg/min");
    }

    public String getMuscleParams3() {
        if (!hasRunning()) {
            return defaultValue;
        }
        return getIntervalValue(running.smo2Min, running.smo2Max, "%");
    }

    public String getMETValue() {
        if (!hasMet()) {
            return defaultValue;
        }

        if (met.met == null) {
            return defaultValue;
        }
        // The pattern has a trailing space, so 8.26 becomes "8.3 ".
        return String.format("%.1f ", met.met);
    }

    public String getMETParams1() {
        if (!hasMet() || met.dateTime == null) {
            return defaultValue;
        }

        // A new formatter is built on each call from the language flag: day first for US language,
        // year first otherwise.
        String pattern = isUsLanguage ? "dd-MM-yyyy HH:mm" : "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(met.dateTime);
    }

    public String getMETParams2() {
        if (!hasMet() || met.vo2Max == null) {
            return defaultValue;
        }
        return String.format("%.1f ml/kg/min", met.vo2Max);
    }

    public String getMETParams3() {
        if (!hasMet() || isParamsNull(met.minSmo2) || isParamsNull(met.maxSmo2)) {
            return defaultValue;
        }
        return getIntervalValue(met.minSmo2, met.maxSmo2, "%");
    }

    public String getMETParams4() {
        if (!hasMet() || isParamsNull(met.hrMax) || isParamsNull(met.hrMin)) {
            return defaultValue;
        }
        return getIntervalValue(met.hrMin, met.hrMax, "bpm");
    }

    /**
     * Only null counts as missing and zero is shown, so 0 with "%" gives "0 %".
     */
    boolean isParamsNull(Object params) {
        if (params == null) {
            return true;
        }
        return false;
    }

}
