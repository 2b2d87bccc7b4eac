/*
 * Implemented by whoever owns a MySyntherizer; the calls arrive on the thread that ran init or
 * release.
 */
package tech.quatabex.blackhawk.tts.baidutts.listener;

/**
 * Outcome of a synthesizer init, and the request to build a new one after release(true).
 */
public interface SyntherizerListener {

    void onSuccess();

    void onFail(String msg);

    void onReInit();
}
