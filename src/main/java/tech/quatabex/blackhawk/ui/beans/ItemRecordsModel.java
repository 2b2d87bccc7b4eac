/*
 * Wraps one exercise record and formats its fields for display, using "--" when a value is
 * missing. The exercise code's prefix decides whether the MET value or the total VO2 is shown, and
 * which unit label goes with it.
 */
package tech.quatabex.blackhawk.ui.beans;

import com.jd.getwell.networks.beans.RecordBean;

import java.text.SimpleDateFormat;

public class ItemRecordsModel {

    public int code;
    public Long time;
    public Float totalVo2;
    public Integer ov2;
    public Float met;
    final String[] untis = {"L", "L", "L", "MET"};
    final String defaultValue = "--";
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    public ItemRecordsModel(RecordBean bean) {
        this.code = bean.exerciseNo;
        this.time = bean.exerciseBeginTime;
        this.totalVo2 = bean.totalVO2;
        this.ov2 = bean.smo2Credit;
        this.met = bean.met;
    }

    String getVo2s() {
        if (ov2 == null) {
            return defaultValue;
        }
        return ov2 + "";
    }

    String getTotalVo2() {
        if (totalVo2 == null || totalVo2 <= 0) {
            return defaultValue;
        }
        // Formats with one decimal in the default locale, so 2.46 gives "2.5", and null or
        // non-positive gives "--".
        return String.format("%.1f", totalVo2);
    }

    String getMets() {
        if (met == null) {
            return defaultValue;
        }
        return String.format("%.1f", met);
    }

    public String getValue() {
        if (String.valueOf(code).startsWith("1001")) {
            return getMets();
        }
        return getTotalVo2();
    }

    /**
     * SimpleDateFormat.format treats the Long time as epoch milliseconds.
     */
    public String getTimes() {
        if (time == null) {
            return defaultValue;
        }
        return simpleDateFormat.format(time);
    }

    /**
     * Codes starting "1001" map to "MET", codes starting "2001", "2004" or "3001" map to "L", and
     * anything else maps to an empty string. For example, 100105 gives "MET".
     */
    public String getUnit() {
        String unit = "";
        String codes = String.valueOf(code);
        if (codes.startsWith("1001")) {
            unit = untis[3];
        } else if (codes.startsWith("2001")) {
            unit = untis[1];
        } else if (codes.startsWith("2004")) {
            unit = untis[2];
        } else if (codes.startsWith("3001")) {
            unit = untis[0];
        }
        return unit;
    }
}
