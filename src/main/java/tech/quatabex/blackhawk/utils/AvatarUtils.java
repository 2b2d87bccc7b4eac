/*
 * Builds names and paths for avatar image files, each marked with the current time in
 * milliseconds.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Date;

public class AvatarUtils {


    /**
     * Joins a prefix, the time and the given URL text unchanged; at time 1000 with "abc" the
     * result is APP_AVATAR_1000_abc.jpg.
     */
    public static String getUserAvatarFileName(String avatarUrl) {
        StringBuilder name = new StringBuilder();
        name.append("APP_AVATAR_");
        name.append(System.currentTimeMillis());
        name.append("_");
        name.append(avatarUrl);
        name.append(".jpg");
        return name.toString();
    }


    /**
     * Returns a path only and creates no file: <millis>.jpg at the external storage root when that
     * storage is mounted, otherwise in the app cache directory.
     */
    public static File getUserAvatarFile(Context context) {
        File file;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String time = String.valueOf(new Date().getTime());
            String fileName = Environment.getExternalStorageDirectory() + File.separator + time + ".jpg";
            file = new File(fileName);
        } else {
            File filesDir = context.getCacheDir();
            String time = String.valueOf(new Date().getTime());
            String fileName = time + ".jpg";
            file = new File(filesDir, fileName);
        }
        return file;
    }
}
