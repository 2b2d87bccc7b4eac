/*
 * Receives the engine's synthesis and playback callbacks for each utterance. Audio chunks are
 * appended to a file that is opened on the first chunk. The file is closed when synthesis finishes
 * or an error arrives, and close resets the stream to null so the next utterance opens a fresh
 * file. Playback end and errors are passed on to the SpeakListener, and progress lines go to the
 * log and, when present, to mainHandler.
 */
package tech.quatabex.blackhawk.tts.baidutts.listener;

import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tech.quatabex.blackhawk.tts.baidutts.control.MainHandlerConstant;
import tech.quatabex.blackhawk.tts.listener.SpeakListener;

/**
 * Engine listener that saves each utterance's synthesized PCM to destDir as
 * output-&lt;utteranceId&gt;.pcm and tells the SpeakListener when the utterance has been spoken
 * (speakFinish) or has failed (speakError). Callbacks come on the engine's thread.
 */
public class FileSaveListener implements SpeechSynthesizerListener {

    private static final String TAG = "FileSaveListener";

    /**
     * Optional; when it is null, progress is only logged.
     */
    private Handler mainHandler;

    /**
     * Must exist before audio arrives, because FileOutputStream does not create missing folders.
     */
    private String destDir;

    private SpeakListener speakListener;

    /**
     * The file of the utterance being synthesized; opened with its first audio chunk, so an
     * utterance without audio leaves no file.
     */
    private FileOutputStream ttsFileOutputStream;

    public FileSaveListener(Handler mainHandler, String destDir, SpeakListener speakListener) {
        this.mainHandler = mainHandler;
        this.destDir = destDir;
        this.speakListener = speakListener;
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        sendMessage("准备开始合成,序列号:" + utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
        try {
            if (ttsFileOutputStream == null) {
                // The name comes from the utterance id: id "0" gives output-0.pcm, and a repeated
                // id truncates and overwrites the earlier file.
                File ttsFile = new File(destDir, "output-" + utteranceId + ".pcm");
                ttsFileOutputStream = new FileOutputStream(ttsFile);
                Log.i(TAG, "保存合成音频到文件:" + ttsFile.getAbsolutePath());
            }
            ttsFileOutputStream.write(audioData);
        } catch (IOException e) {
            Log.e(TAG, "写入音频文件失败:" + e.getMessage());
            // The stream is closed and cleared, so a later chunk of the same utterance reopens the
            // file and truncates it.
            close();
        }
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        // Closing here flushes the audio to the file before the finish message is sent.
        close();
        sendMessage("合成结束,序列号:" + utteranceId);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        sendMessage("播放开始,序列号:" + utteranceId);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage("播放结束,序列号:" + utteranceId);
        // Fires at the end of playback, not of synthesis, which onSynthesizeFinish reports.
        speakListener.speakFinish();
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // Errors close the file too, so a failed utterance leaves no open stream behind for the
        // next one.
        close();
        Log.e(TAG, "错误发生,序列号:" + utteranceId + " 错误码:" + speechError.code + " " + speechError.description);
        speakListener.speakError();
    }

    private void close() {
        if (ttsFileOutputStream != null) {
            try {
                ttsFileOutputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "关闭音频文件失败:" + e.getMessage());
            }
            // Reset even when close throws, so the next utterance always opens a new stream.
            ttsFileOutputStream = null;
        }
    }

    private void sendMessage(String message) {
        Log.i(TAG, message);
        if (mainHandler != null) {
            mainHandler.obtainMessage(MainHandlerConstant.PRINT, message).sendToTarget();
        }
    }
}
