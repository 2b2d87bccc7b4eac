/*
 * Builds the files of an outdoor run through the app's own file writer and returns the upload bean
 * that points at them. outdoorRun resets the writer, creates the original file and appends one
 * sport line and one original line per second. It then takes the file names and paths and resets
 * again.
 */
package tech.quatabex.blackhawk.testing;

import android.content.Context;

import com.jd.getwell.networks.beans.UpLoadRunDataBean;

import org.robolectric.RuntimeEnvironment;

import tech.quatabex.blackhawk.utils.WriteFileUtils;

/** Outdoor runs as the training screen leaves them: their 1 Hz files written and closed. */
public final class Runs {

    private Runs() {
    }

    /** An outdoor run of the given seconds, its files closed as the training screen closes them. */
    public static UpLoadRunDataBean outdoorRun(int seconds) {
        Context context = RuntimeEnvironment.getApplication();
        // Resets first, so no file left open by an earlier run or test receives these lines.
        WriteFileUtils.resetAllFileObject();
        WriteFileUtils.createOriginalFile(context, 2182);
        for (int second = 0; second < seconds; second++) {
            // Each second writes the same values except the second field, 60 + second: three
            // seconds write 60, 61 and 62. With zero seconds no lines are appended.
            WriteFileUtils.appendToSportFileWithData(context, 2182, 60 + second, 120, 80, 30, 25, 22.5, 113.9, 3.2, 1, 1, 0.5f);
            WriteFileUtils.appendToOriginalFileWithData(context, 3, 1.5, new int[]{10, 20}, -60, 12);
        }
        UpLoadRunDataBean bean = new UpLoadRunDataBean();
        // Names and paths are taken while the writer still holds this run's files, before the
        // closing reset.
        bean.exerciseDataFile = WriteFileUtils.getExerciseDataFileName();
        bean.exerciseDataFileAbsoulte = WriteFileUtils.getContentDirPath(context, 2182) + bean.exerciseDataFile;
        bean.originalFile = WriteFileUtils.getOriginalFileName();
        bean.originalFileAbsoulte = WriteFileUtils.getContentDirPath(context, 2176) + bean.originalFile;
        WriteFileUtils.resetAllFileObject();
        bean.exerciseNo = 200102;
        bean.runModel = 2182;
        return bean;
    }
}
