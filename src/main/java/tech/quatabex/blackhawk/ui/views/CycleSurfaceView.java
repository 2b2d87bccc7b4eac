/*
 * Plays a video URI in a loop on a SurfaceView that it adds to itself. Setting a URI, or the
 * surface being created, rebuilds the MediaPlayer, loads the source synchronously and starts a
 * watcher thread. The prepared player is left paused until start() is called. Looping comes from
 * two paths: completion seeks to 0, and the thread seeks to 0 once playback passes 2700 ms while
 * not paused. Player replacement and the thread's position check share the view's monitor, and
 * onDestroy releases the player and ends the thread.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * class : {@link CycleSurfaceView}
 *
 * describe : 循环播放视频,可使设置URI来动态设置视频, 调用setUri(String uri), 或者setUri(int rawRes).
 */

public class CycleSurfaceView extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {
    private String      TAG          = CycleSurfaceView.class.getSimpleName();
    private String      uri          = "";
    private SurfaceView surfaceView;
    private MediaPlayer player;
    /**
     * Position in ms, saved when the surface is destroyed and sought to again after the surface is
     * recreated.
     */
    private int         position;
    /**
     * Starts true, so nothing plays and the watcher thread idles until start() clears it.
     */
    private boolean     pause        = true;         //暂停播放视频
    private boolean     voiceOpen    = true;         //开启声音
    /**
     * volatile so the watcher thread sees onDestroy set it false and leaves its loop.
     */
    private volatile boolean isRun   = false;        //运行进程
    /**
     * Only one thread is created while this is non-null; later calls to startThread just set isRun
     * for the existing one.
     */
    private RunThread runThread;        //检测视频是否播放完成

    public CycleSurfaceView(Context context) {
        super(context);
        init();
    }

    public CycleSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CycleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setFocusable(true);
        createSurfaceView();
    }

    private void createSurfaceView() {
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(this);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        surfaceView.setLayoutParams(params);
        this.addView(surfaceView);
    }

    public void setUri(int uri){
        // Builds an android.resource URI from the package name and the raw resource id written as
        // a decimal number.
        this.uri = "android.resource://" + getContext().getPackageName() + "/" + uri;
        startPaly();
    }

    public void setUri(String uri) {
        this.uri = uri;
        startPaly();
    }

    /**
     * Each call replaces the player, so a setUri before the surface exists followed by
     * surfaceCreated loads the source twice.
     */
    private void startPaly() {
        if (TextUtils.isEmpty(uri)) {
            Log.e(TAG, "--uri is null");
        }
        createPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(uri));
            // prepare() blocks the calling thread until the source is loaded; an IOException is
            // only printed and leaves the new player unprepared.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void createPlayer() {
        // Swaps players under the view's monitor, so the watcher thread's locked check never sees
        // a released player.
        synchronized (this) {
            if (player != null) {
                player.stop();
                player.setDisplay(null);
                player.release();
                player = null;
            }
            player = new MediaPlayer();
        }
        // Applies the stored mute choice to the new player, since volume belongs to each player.
        setVoiceState(voiceOpen);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnSeekCompleteListener(this);
        startThread();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (!pause) {
            mp.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "--surfaceCreated");
        startPaly();
        // position is non-zero only after an earlier surfaceDestroyed, so the first creation plays
        // from 0.
        if (player != null && position > 0) {
            player.seekTo(position);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "--surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "--surfaceDestroyed");
        if (player != null){
            position = player.getCurrentPosition();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Rewinds to the start; onSeekComplete then resumes only when not paused.
        player.seekTo(0);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer go on to call onCompletion after an error.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.e(TAG, "------onPrepared");
        // The display is attached only once prepared; start followed by pause leaves the player
        // paused at the beginning until start() is called.
        player.setDisplay(surfaceView.getHolder());
        player.start();
        player.pause();
    }

    public void onDestroy() {
        synchronized (this) {
            if (player != null) {
                player.stop();
                player.setDisplay(null);
                player.release();
                player = null;
            }
        }
        // Clears the pause flag and stops the watcher thread.
        pause = false;
        isRun = false;
        runThread = null;
        surfaceView = null;
    }

    /**
     * Always rewinds to 0 before playing, and onSeekComplete calls start again when that seek ends
     * because pause is now false.
     */
    public void start() {
        pause = false;
        if (player != null) {
            player.seekTo(0);
            player.start();
        }
    }

    /**
     * The flag is set first, so the watcher thread stops its checks even when the player is not
     * playing.
     */
    public void pause() {
        pause = true;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Stores the choice even when no player exists yet; createPlayer applies it to every new
     * player.
     */
    public void setVoiceState(boolean voiceOpen) {
        this.voiceOpen = voiceOpen;
        if (player != null) {
            if (voiceOpen) {
                player.setVolume(1.0f, 1.0f);
            } else {
                player.setVolume(0.0f, 0.0f);
            }
        }
    }

    /**
     * isRun is set before the null check, so a running thread keeps looping; after onDestroy nulls
     * runThread, the next call starts a new thread.
     */
    private void startThread() {
        isRun = true;
        if (runThread == null) {
            runThread = new RunThread();
            runThread.start();
        }
    }

    private class RunThread extends Thread {
        @Override
        public void run() {
            while (isRun) {
                if (pause) {        //暂停状态，进入睡眠
                    try {
                        sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                synchronized (CycleSurfaceView.this) {
                    // getCurrentPosition is in ms, so playing past 2700 ms jumps back to 0
                    // whatever the video's length.
                    if (player != null && player.isPlaying() && player.getCurrentPosition() > 2700) {
                        player.seekTo(0);
                    }
                }
                try {
                    // Polls every 20 ms while playing and every 50 ms while paused.
                    sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
