/*
 * Plays a short beat sound over and over, beat times per minute. startPlayer starts a background
 * HandlerThread whose handler sends itself a message every 60000 / beat ms. Each tick calls
 * startPlay, which builds and prepares the MediaPlayer on the first tick and restarts it on later
 * ones. Volume is full only while voiceOpen is true and pause is false; the other methods mute or
 * restore it around speech, pause and the voice switch. onDestroy stops the ticks and releases
 * everything, so startPlayer can be called again.
 */
package tech.quatabex.blackhawk.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;

import tech.quatabex.blackhawk.R;

public class CourseBeatUtils {

    private MediaPlayer mediaPlayer;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private int beat;
    /**
     * Starts false, so the beat stays silent until onUpdateVoiceSwitch(true) is called.
     */
    private boolean voiceOpen;
    private boolean hasStarted = false;
    private boolean pause = false;

    private void initPlayer(){
        hasStarted = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Volume is set when preparation ends because onPause or a closed voice switch may have
        // come before the player existed.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mediaPlayer != null){
                    if (!voiceOpen || pause) {
                        mediaPlayer.setVolume(0,0);
                    }
                    mediaPlayer.start();
                }
            }
        });
    }

    public void startPlayer(int beat, Context mContext){
        // beat is saved even while running, so the next tick uses the new tempo; e.g. 120 gives a
        // 500 ms interval.
        this.beat = beat;
        // A second call while running does not start another chain of ticks.
        if (hasStarted) {
            return;
        }

        hasStarted = true;
        if (mHandlerThread == null){
            mHandlerThread = new HandlerThread(CourseBeatUtils.class.getSimpleName());
            mHandlerThread.start();
        }
        if (mHandler == null) {
            mHandler = new Handler(mHandlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    startPlayVoice(mContext);

                }
            };
        }
        startPlayVoice(mContext);
    }

    /**
     * Queues the next tick before playing so the rhythm holds; once onDestroy, which shares this
     * lock, sets mHandler to null, no tick is queued and the chain ends.
     */
    private synchronized void startPlayVoice(Context context){
        if (null != mHandler) {
            mHandler.sendEmptyMessageDelayed(0,60000/beat);
            startPlay(context);
        }
    }

    public void startPlay(Context context) {
        if (mediaPlayer == null){
            initPlayer();
            AssetFileDescriptor assetFileDescriptor;
            try {
                assetFileDescriptor  = context.getResources().openRawResourceFd(R.raw.beat_1);
                try {
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),
                            assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    if (!mediaPlayer.isPlaying()) {
                        // Prepared synchronously; onPrepared then sets the volume and starts
                        // playback.
                        mediaPlayer.prepare();
                    }
                } catch (IOException e) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            } catch (Exception e) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                e.printStackTrace();
            }
        }else {
            // On later ticks this restarts playback, and a player that has finished its sound
            // plays it again from the beginning.
            mediaPlayer.start();
        }
    }

    public void onPause(){
        pause = true;
        if (mediaPlayer != null){
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void onResume() {
        pause = false;
        if (mediaPlayer != null) {
            if (voiceOpen) {
                mediaPlayer.setVolume(1, 1);
            } else {
                mediaPlayer.setVolume(0, 0);
            }
        }
    }

    public synchronized void onDestroy(){
        if (null != mHandler) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mHandlerThread != null){
            // Quit the thread's looper and drop the reference.
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        hasStarted = false;
    }

    /**
     * Mutes the beat while other speech plays; onVoiceEnd then restores whatever volume the pause
     * and switch state allow.
     */
    public void onVoiceStart() {
        if (null != mediaPlayer) {
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void onVoiceEnd() {
        if (null != mediaPlayer) {
            if (pause || !voiceOpen) {
                mediaPlayer.setVolume(0, 0);
            } else {
                mediaPlayer.setVolume(1, 1);
            }
        }
    }

    public void onMute() {
        if (null != mediaPlayer) {
            mediaPlayer.setVolume(0, 0);
        }
    }

    public void onUpdateVoiceSwitch(boolean voiceOpen) {
        this.voiceOpen = voiceOpen;
        if (mediaPlayer != null) {
            if (this.voiceOpen && !pause) {
                mediaPlayer.setVolume(1, 1);
            } else {
                mediaPlayer.setVolume(0, 0);
            }
        }
    }
}
