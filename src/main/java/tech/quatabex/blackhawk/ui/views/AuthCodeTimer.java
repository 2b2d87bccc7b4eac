/*
 * Counts down on a button: each tick shows the remaining whole seconds through the wait_time_code
 * string and disables the button, and on finish it restores the get_code text and enables it
 * again.
 */
package tech.quatabex.blackhawk.ui.views;

import android.os.CountDownTimer;
import android.widget.Button;

import tech.quatabex.blackhawk.R;

/**
 * ================================================
 * 描    述：验证码计时器
 * <p>
 * ================================================
 */
public class AuthCodeTimer extends CountDownTimer {
    private Button      btn;

    public AuthCodeTimer(long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59800 ms left shows as 59.
        String afterHint = btn.getRootView().getContext().getString(R.string.wait_time_code, millisUntilFinished / 1000);
        btn.setText(afterHint);
        btn.setEnabled(false);
    }

    @Override
    public void onFinish() {
        btn.setText(R.string.get_code);
        btn.setEnabled(true);
    }
}
