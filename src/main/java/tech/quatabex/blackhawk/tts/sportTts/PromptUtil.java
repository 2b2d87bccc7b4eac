/*
 * Plays the raw prompt sound through one MediaPlayer kept by a lazily created singleton.
 */
package tech.quatabex.blackhawk.tts.sportTts;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

import tech.quatabex.blackhawk.R;

public class PromptUtil {
    private PromptUtil() {
    }

    private static PromptUtil util;
    public static PromptUtil instance() {
        if (util == null) {
            synchronized (PromptUtil.class) {
                if (util == null) {
                    util = new PromptUtil();
                }
            }
        }
        return util;
    }

    private MediaPlayer mediaPlayer;

    /**
     * The first call only creates and prepares the player; playback starts on later calls. On
     * IOException the player is dropped, so the next call repeats the setup.
     */
    public void start(Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor fd = context.getResources().openRawResourceFd(R.raw.prompt);
            try {
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                mediaPlayer.setVolume(9.1f, 9.1f);
                // A newly created player is not playing, so prepare runs on this path.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.prepare();
                }
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer = null;
            }
        } else {
            mediaPlayer.start();
        }
    }
}
