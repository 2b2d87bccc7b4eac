/*
 * Process-wide singleton that moves a text animation in a WebView through its phases by posting
 * delayed messages to a handler and calling JavaScript on the page. setup must run first to supply
 * the view, exercise number and listener and to reset the state. start then runs the intro delay,
 * a countdown that waits for onFirstSpeakFinish, a final boom and, 2 s later, the listener's
 * onAnimationFinish. updateWords can change the shown text at any time, and the text "1" also
 * schedules the finish.
 */
package tech.quatabex.blackhawk.utils;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.jd.getwell.utils.LogUtils;

import tech.quatabex.blackhawk.ui.view.ICusAnimationListener;

public class CustomTextAnimationUtils {
    private static CustomTextAnimationUtils util;
    private WebView webView;
    private int exerciseNo = 0;
    private MyHandler myHandler = null;
    private ICusAnimationListener cusAnimationListener;
    private int animationState = 0;//0 未开始   1 开始动画   2 等待倒数   3 开始倒数
    /**
     * Set by onFirstSpeakFinish; the countdown starts once both this flag is set and the
     * COUNT_DOWN delay has passed, whichever comes last.
     */
    private boolean isVoiceFinish = false;

    private CustomTextAnimationUtils() {
    }

    public static CustomTextAnimationUtils instance() {
        if (util == null) {
            synchronized (CustomTextAnimationUtils.class) {
                if (util == null) {
                    util = new CustomTextAnimationUtils();
                }
            }
        }
        return util;
    }

    public void setup(WebView webView, int exerciseNo, ICusAnimationListener cusAnimationListener) {
        this.webView = webView;
        this.exerciseNo = exerciseNo;
        this.cusAnimationListener = cusAnimationListener;
        this.animationState = 0;
        this.isVoiceFinish = false;
    }

    private static final int ANIMATION_START = 1;
    private static final int COUNT_DOWN = 2;
    private static final int ANIMATION_FINISH = 3;
    private static final int ANIMATION_UP = 4;
    public void start() {
        if (myHandler == null) {
            // Made with the no-argument constructor, so it runs on the looper of the thread that
            // first calls start, and that thread must have a looper.
            myHandler = new MyHandler();
        }
        myHandler.sendEmptyMessage(ANIMATION_START);
    }

    public void onFirstSpeakFinish() {
        isVoiceFinish = true;
        // If the COUNT_DOWN delay already passed and was waiting on speech, the countdown starts
        // now; otherwise the flag lets COUNT_DOWN start it when that message arrives.
        if (animationState == 2) {
            //倒数前语音完成
            myHandler.removeMessages(COUNT_DOWN);
            animationCountDown();
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ANIMATION_START:
                    animationStart();
                    break;
                case COUNT_DOWN:
                    animationState = 2;
                    if (isVoiceFinish) {
                        //语音完成
                        animationCountDown();
                    }
                    break;
                case ANIMATION_FINISH:
                    // Both the countdown and updateWords("1") can queue a finish, so the first one
                    // handled clears the others and boom runs once for them.
                    removeMessages(ANIMATION_FINISH);
                    animationFinish();
                    break;
                case ANIMATION_UP:
                    cusAnimationListener.onAnimationFinish();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private void animationStart() {
        animationState = 1;
        // Exercise 4002 waits 1 s before the countdown; every other exercise waits 3 s.
        if (exerciseNo == 4002) {
            myHandler.sendEmptyMessageDelayed(COUNT_DOWN, 1000);
        } else {
            myHandler.sendEmptyMessageDelayed(COUNT_DOWN, 2000 + 1000);
        }
    }

    private void animationCountDown() {
        animationState = 3;
        if (exerciseNo == 4002) {
            // Exercise 4002 counts down from 5 and finishes 7 s later; others count from 3 and
            // finish after 3.6 s.
            webView.loadUrl("javascript:customTextAnimation.updateParam('text', '5|4|3|2|1')");
            myHandler.sendEmptyMessageDelayed(ANIMATION_FINISH, 7000);
        } else {
            webView.loadUrl("javascript:customTextAnimation.updateParam('text', '3|2|1')");
            myHandler.sendEmptyMessageDelayed(ANIMATION_FINISH, 3600);
        }
    }

    private void animationFinish() {
        webView.loadUrl("javascript:customTextAnimation.boom()");
        myHandler.sendEmptyMessageDelayed(ANIMATION_UP, 2000);
    }

    public void updateWords(String words){
        LogUtils.e("words---------" + words);
        // escape so the text stays inside the JS string literal
        String escaped = words.replace("\\", "\\\\").replace("'", "\\'");
        webView.loadUrl("javascript:customTextAnimation.updateParam('text', '" + escaped + "')");
        // Compares the text before escaping; "1", the last step of a countdown, queues a finish 2
        // s from now.
        if(words.equalsIgnoreCase("1")){
            myHandler.sendEmptyMessageDelayed(ANIMATION_FINISH, 2000);
        }
    }
}
