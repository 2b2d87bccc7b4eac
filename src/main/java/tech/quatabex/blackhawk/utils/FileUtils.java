/*
 * Builds file names and locations for user avatar images.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Date;

public class FileUtils {

    public static String getUserAvatarFileName(String jdUserId){
        // The name combines the current millisecond time and the user id, so calls made in
        // different milliseconds give distinct names.
        return "JD_AVATAR_" + System.currentTimeMillis() + "_" + jdUserId + ".jpg";
    }

    public static File getUserAvatarFile(Context context) {
        File file;
        // 判断外部存储是否挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filename = String.valueOf(new Date().getTime());
            file = new File(Environment.getExternalStorageDirectory() + File.separator + filename
                    + ".jpg");
        } else {
            File dir = context.getCacheDir();

            String filename = String.valueOf(new Date().getTime());
            file = new File(dir, filename + ".jpg");
        }
        return file;
    }

}
