/*
 * Resolves the two model paths a voice needs. Each bundled asset is copied into the engine folder
 * the first time, and that copy is reused afterwards. Both paths are fixed in the constructor and
 * only read later. For voiceType "F" the speech model is speech_model_F.dat, while text_model.dat
 * is shared by all voices.
 */
package tech.quatabex.blackhawk.tts.baidutts.uitl;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The offline text model and the speech model of one voice type ("F", ...), copied once from
 * assets/baidutts/ into the engine's folder (FileUtil.createTmpDir), where the engine reads them.
 * A model missing from the assets is only logged: its path is still given, so the engine's
 * parameters are complete.
 */
public class OfflineResource {

    private static final String TAG = "OfflineResource";

    /**
     * Asset names are appended to this prefix, so the files must sit under assets/baidutts/.
     */
    private static final String ASSET_DIR = "baidutts/";

    private static final String TEXT_MODEL = "text_model.dat";

    private static final String SPEECH_MODEL_PREFIX = "speech_model_";

    private String textFilename;

    private String modelFilename;

    /**
     * @throws IOException when a bundled model cannot be copied
     */
    public OfflineResource(Context context, String voiceType) throws IOException {
        // The folder is created first, since both copies are written into it.
        String destDir = FileUtil.createTmpDir(context);
        textFilename = copyFromAssets(context, TEXT_MODEL, destDir);
        modelFilename = copyFromAssets(context, SPEECH_MODEL_PREFIX + voiceType + ".dat", destDir);
    }

    /**
     * 文本模型文件路径
     */
    public String getTextFilename() {
        return textFilename;
    }

    /**
     * 声学模型文件路径
     */
    public String getModelFilename() {
        return modelFilename;
    }

    /**
     * Copies the asset unless an earlier copy exists, and returns the destination path. A
     * partial copy is deleted so the next attempt copies again.
     */
    private static String copyFromAssets(Context context, String name, String destDir) throws IOException {
        File dest = new File(destDir, name);
        // An existing file is taken as a complete copy; a failed copy was deleted below, so it is
        // never taken for one.
        if (dest.exists()) {
            return dest.getAbsolutePath();
        }
        InputStream in;
        try {
            in = context.getAssets().open(ASSET_DIR + name);
        } catch (FileNotFoundException e) {
            Log.w(TAG, "离线模型未打包:" + ASSET_DIR + name);
            return dest.getAbsolutePath();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(dest);
            // Copies in 8192-byte chunks until read returns -1, writing only len bytes of each
            // chunk because the last read may fill the buffer only partly.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // Deleted before rethrowing, so the exists check above does not accept a truncated
            // file on the next attempt.
            dest.delete();
            throw e;
        } finally {
            // Both streams are closed on success and on failure; out is null only when the
            // destination could not be opened.
            in.close();
            if (out != null) {
                out.close();
            }
        }
        return dest.getAbsolutePath();
    }
}
