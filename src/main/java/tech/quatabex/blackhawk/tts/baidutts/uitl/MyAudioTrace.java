/*
 * Plays one raw resource as 16 kHz mono 16-bit PCM through a streaming AudioTrack on a new worker
 * thread, then reports the natural end to a SpeakListener. A single shared instance holds the
 * current track in player. Each worker keeps writing only while isStop is false and player still
 * refers to its own track, so a newer play or stopPlay ends older loops. Workers and stopPlay stop
 * and release tracks while holding the instance lock.
 */
package tech.quatabex.blackhawk.tts.baidutts.uitl;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import tech.quatabex.blackhawk.tts.listener.SpeakListener;

public class MyAudioTrace {

    /**
     * Track of the most recent play call; a worker compares it with its own track on every chunk
     * and stops writing once they differ.
     */
    private volatile AudioTrack player;

    public static MyAudioTrace audioTrace;
    /**
     * Shared by every play call, so a new play clears a stop requested for an earlier one.
     */
    private volatile boolean isStop = false;

    private SpeakListener listener;

    private MyAudioTrace(){}

    /**
     * Creates the shared instance lazily on the first call; the check inside the lock keeps two
     * racing callers from each building one.
     */
    public static MyAudioTrace instance(){
        if(audioTrace==null){
            synchronized (MyAudioTrace.class){
                if(audioTrace==null){
                    audioTrace = new MyAudioTrace();
                }
            }
        }
        return audioTrace;
    }
    /**
     * Returns the shared instance, so the call can be chained after instance().
     */
    public MyAudioTrace setSpeakListener(SpeakListener listener){
        this.listener = listener;
        return audioTrace;
    }

    public void play(Context mContext,final int rawId){
        isStop = false;
        // Sample rate in Hz, used both for the buffer size and for the track.
        int audioLength = 16000;

        //构建输出流对象
        final int playBufSize = AudioTrack.getMinBufferSize(audioLength ,AudioFormat.CHANNEL_OUT_MONO,AudioFormat.ENCODING_PCM_16BIT);
        // The track is made here, before its thread starts, so the latest play owns the player.
        final AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC,audioLength,AudioFormat.CHANNEL_OUT_MONO,AudioFormat.ENCODING_PCM_16BIT,playBufSize,AudioTrack.MODE_STREAM);
        player = track;
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataInputStream dataInputStream = null;
                try {
                    dataInputStream = new DataInputStream(new BufferedInputStream(mContext.getResources().openRawResource(rawId)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // One chunk is the track's minimum buffer size, so a full chunk has exactly
                // playBufSize bytes.
                byte[] buf = new byte[playBufSize];
                track.play();
                while (!isStop && player == track){
                    //开始播放的方法
                    int i = 0;
                    try {
                        // Bytes are read one at a time until the stream reports nothing available
                        // or the chunk is full, and i ends as the count read.
                        while (dataInputStream.available() > 0 && i < buf.length) {
                            buf[i] = dataInputStream.readByte();
                            i++;
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    // Writes only the bytes read into this chunk.
                    track.write(buf, 0, i);
                    // A short chunk marks the end of the resource. With a 1000-byte chunk and 2500
                    // bytes left, two full chunks play and the 500-byte one ends playback. If the
                    // length is an exact multiple, the final chunk has zero bytes and also ends
                    // it.
                    if (i != playBufSize ){
                        // Holds the same lock as stopPlay, so the stop-and-release here cannot
                        // interleave with the one there.
                        synchronized (MyAudioTrace.this) {
                            // Skips stop when the track is already stopped, for example after
                            // stopPlay.
                            if(track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED){
                                try {
                                    track.stop();
                                }catch (IllegalStateException e){
                                    e.printStackTrace();
                                }
                            }
                            track.release();
                        }
                        // Reached only on the natural end, after the lock is released; a stop or a
                        // newer play exits through the loop below without this callback.
                        if(listener!=null)
                            listener.speakFinish();
                        return;
                    }
                }
                // The loop ended because of a stop or a newer play, so the track is released with
                // no listener call.
                synchronized (MyAudioTrace.this) {
                    track.release();
                }
            }
        }).start();
    }


    /**
     * Sets isStop so the loop exits; the track is stopped and released here only while playing.
     */
    public synchronized void stopPlay(){
        isStop = true;
        AudioTrack track = player;
        // A track that is not in the playing state is left to its worker thread, which releases it
        // when its loop exits.
        if(track!=null && track.getPlayState()==AudioTrack.PLAYSTATE_PLAYING){
            track.stop();
            track.release();
        }
    }

}
