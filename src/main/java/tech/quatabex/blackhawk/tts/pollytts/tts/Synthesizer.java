/*
 * Plays short spoken prompts through one shared MediaPlayer, either from bundled raw audio clips
 * or as MP3 speech streamed from a presigned Polly synthesis URL. A caller takes the single
 * instance and calls initParams once, then calls speak for each utterance. Each non-empty speak
 * rebuilds the player in initPlayer; that player's listeners start playback once it is prepared,
 * and after dropping the player they report speakFinish or speakError to the SpeakListener.
 * onPause, onResume and onDestroy act on whatever player is current.
 */
package tech.quatabex.blackhawk.tts.pollytts.tts;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.amazonaws.services.polly.AmazonPollyPresigningClient;
import com.amazonaws.services.polly.model.OutputFormat;
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest;
import com.amazonaws.services.polly.model.Voice;
import com.wz.libs.core.utils.StringUtils;

import java.io.IOException;
import java.net.URL;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.tts.listener.SpeakListener;

public class Synthesizer {

    private Voice curVoice;

    private AmazonPollyPresigningClient client;

    private String TAG = Synthesizer.class.getSimpleName();

    private MediaPlayer mediaPlayer;

    private SpeakListener speakListener;

    private Context mContext;

    private static Synthesizer synthersizer;

    private Synthesizer() {
    }

    /**
     * Creates the instance lazily; the second null check inside the class lock keeps two threads
     * racing on the first call from each constructing one.
     */
    public static Synthesizer instance() {
        if (synthersizer == null) {
            synchronized (Synthesizer.class) {
                if (synthersizer == null) {
                    synthersizer = new Synthesizer();
                }
            }
        }
        return synthersizer;
    }

    /**
     * Must run before speak. With no client or voice, the synthesized path returns without
     * playing. With no context, the raw-clip path throws inside playFromRawFile, which then
     * reports speakError.
     */
    public void initParams(Voice curVoice, AmazonPollyPresigningClient client, SpeakListener speakListener,
                           Context context) {
        this.speakListener = speakListener;
        this.client = client;
        this.curVoice = curVoice;
        this.mContext = context;
    }

    /**
     * Releases any previous player and builds a fresh one wired to this instance's listener, so
     * each utterance gets its own player.
     */
    private void initPlayer() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Checks the field rather than mp, so once another path has nulled it this handler
                // neither releases again nor calls speakFinish.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (speakListener != null) {
                        speakListener.speakFinish();
                    }
                }
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Both raw clips and the streamed URL reach playback here; neither source path
                // calls start itself.
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1, 1);
                    mediaPlayer.start();
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Mirrors the completion handler but reports speakError, after the player has been
                // released and nulled.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    if (speakListener != null) {
                        speakListener.speakError();
                    }
                }
                return false;
            }
        });
    }


    /**
     * Empty or null text counts as finished at once, so a queue driven by speakFinish keeps
     * moving. Known keys map to bundled clips, and any other text is sent for synthesis.
     */
    public void speak(String words) {
        if (StringUtils.isEmpty(words)) {
            if (speakListener != null) {
                speakListener.speakFinish();
            }
            return;
        }

        initPlayer();

        // Keys from go_en through en_unconnect_hiit must match exactly, including case and
        // spacing; several keys share one clip, e.g. all four en_unconnect variants play
        // unconnect_en_new.
        if (words.equals("go_en")) {
            playFromRawFile(R.raw.go_en_new);
        } else if (words.equals("en_relax")
                || words.equals("en_relax_muscle")
                || words.equals("en_relax_walk")
                || words.equals("en_relax_hiit")) {
            playFromRawFile(R.raw.keeprelax_en_new);
        } else if (words.equals("en_ready")
                || words.equals("en_coundown")) {
            playFromRawFile(R.raw.relax_en_new);
        } else if (words.equals("en_unconnect")
                || words.equals("en_unconnect_muscle")
                || words.equals("en_unconnect_walk")
                || words.equals("en_unconnect_hiit")) {
            playFromRawFile(R.raw.unconnect_en_new);
        } else if (words.trim().equalsIgnoreCase("five")) {
            playFromRawFile(R.raw.e5_new);
        } else if (words.trim().equalsIgnoreCase("four")) {
            playFromRawFile(R.raw.e4_new);
        } else if (words.trim().equalsIgnoreCase("three")) {
            playFromRawFile(R.raw.e3_new);
        } else if (words.trim().equalsIgnoreCase("two")) {
            playFromRawFile(R.raw.e2_new);
        } else if (words.trim().equalsIgnoreCase("one")) {
            playFromRawFile(R.raw.e1_new);
        } else if (words.trim().equalsIgnoreCase("zero")) {
            playFromRawFile(R.raw.e0_new);
        } else if (words.trim().equalsIgnoreCase("ready")) {
            playFromRawFile(R.raw.ready_new);
        } else if (words.trim().equalsIgnoreCase("--3--left")) {
            playFromRawFile(R.raw.a321_en);
        } else {
            // Returns without any listener callback, leaving the freshly built player unused.
            if (client == null || curVoice == null) {
                return;
            }

            // Asks for MP3 output in the configured voice; the presigned URL lets the player fetch
            // the audio directly.
            SynthesizeSpeechPresignRequest synthesizeSpeechPresignRequest =
                    new SynthesizeSpeechPresignRequest().withText(words).withVoiceId(
                            curVoice.getId()).withOutputFormat(OutputFormat.Mp3);

            // Get the presigned URL for the synthesized speech audio stream.
            URL presignedSynthesizeSpeechUrl =
                    client.getPresignedSynthesizeSpeechUrl(synthesizeSpeechPresignRequest);

            Log.i(TAG, "Playing speech from presigned URL");

            try {
                // If this fails, the player is released and the listener is told of the error.
                mediaPlayer.setDataSource(presignedSynthesizeSpeechUrl.toString());
            } catch (IOException e) {
                Log.e(TAG, "Unable to set data source for the media player! " + e.getMessage());
                mediaPlayer.release();
                mediaPlayer = null;
                if (speakListener != null) {
                    speakListener.speakError();
                }
                return;
            }

            // Start streaming the content.
            mediaPlayer.prepareAsync();

        }
    }


    /**
     * Points the player at the resource's byte range inside the packaged file descriptor, then
     * prepares synchronously.
     */
    private void playFromRawFile(int rid) {
        try {
            final AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(rid);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.prepare();
                }

            } catch (IOException e) {
                mediaPlayer = null;
                if (speakListener != null) {
                    speakListener.speakError();
                }
            }
        } catch (Exception e) {
            // Any other exception, such as a null context or an unknown resource id, ends here the
            // same way, plus a stack trace.
            mediaPlayer = null;
            if (speakListener != null) {
                speakListener.speakError();
            }
            e.printStackTrace();
        }
    }


    public void onPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }


    public void onResume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    /**
     * Stops and releases the player until the next speak builds a new one; the singleton and its
     * parameters stay set.
     */
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
