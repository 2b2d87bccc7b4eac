/*
 * Reads a whole file into a String. It also copies the bundled styleMap/style.data asset into a
 * data/styleMap folder under the file downloader's default save root, and skips the copy when that
 * file already exists.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileReadUtils {

    /**
     * Each 1024-byte chunk is decoded with the default charset and appended. An IOException from
     * opening or reading the file goes to the caller.
     */
    public static String readInternal(String filepath) throws IOException {

        FileInputStream is = null;
        int len = 0;
        String strResult;
        byte[] buff = new byte[1024];
        StringBuilder sBuilder = new StringBuilder("");
        is = new FileInputStream(filepath);
        len = is.read(buff);
        // read returns -1 at end of file; the loop also stops if it returns 0.
        while (len > 0) {
            sBuilder.append(new String(buff, 0, len));
            len = is.read(buff);
        }
        is.close();
        strResult = sBuilder.toString();
        return strResult;
    }

    /**
     * 创建离线地图的固定数据。
     */
    public static void createOfflineStyle(Context activity) {
        try {
            String strOutPutPath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "data" + File.separator +"styleMap"+File.separator;
            File dirFile = new File(strOutPutPath);
            if (!dirFile.exists()) {
                // If the folders can't be made, the later createNewFile throws IOException, which
                // the outer catch prints and swallows.
                dirFile.mkdirs();
            }

            //第一步，从assets中读取样式文件
            File dataFile = new File(strOutPutPath, "style.data");
            // An existing style.data is left untouched, so the asset is copied only when the file
            // is absent.
            if (dataFile.exists()) {
                return;
            }

            InputStream inputStream = null;
            try {
                inputStream = activity.getResources().getAssets().open("styleMap/style.data");
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A missing asset leaves no empty file behind, because the target is only created
            // after the stream has opened.
            if (inputStream == null) {
                return;
            }

            dataFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(dataFile);
            int length;
            byte[] buffer = new byte[1024];
            // Copies through a 1024-byte buffer until read returns -1.
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
