/*
 * Picks a folder inside the app's internal files directory for the engine's models and output.
 */
package tech.quatabex.blackhawk.tts.baidutts.uitl;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Files of the Baidu speech engine.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * The app-private folder that holds the offline model copies and the saved PCM, created if
     * needed; returns its absolute path.
     */
    public static String createTmpDir(Context context) {
        File tmpDir = new File(context.getFilesDir(), "baiduTTS");
        // A failed mkdirs is only logged; the path is still returned, so callers learn of the
        // failure only when they write there.
        if (!tmpDir.exists() && !tmpDir.mkdirs()) {
            Log.e(TAG, "创建目录失败:" + tmpDir.getAbsolutePath());
        }
        return tmpDir.getAbsolutePath();
    }
}
