/*
 * Runs the launch screen. The after-hook builds a SplashViewModel and starts its animation.
 * Returning to this screen asks for permissions again, and permission results are forwarded to the
 * view model. A launch that only brings an existing task to the front closes at once.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.wz.libs.core.annotations.Activity;
import com.wz.libs.core.annotations.After;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.ActivitySplashBinding;
import tech.quatabex.blackhawk.ui.viewmodels.SplashViewModel;

@Activity(R.layout.activity_splash)
public class SplashActivity extends BasePortraitActivity<ActivitySplashBinding> {
    SplashViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Finishing before super.onCreate skips layout setup and view-model creation entirely, so
        // none of the later hooks that use viewModel run for this instance.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return ;
        }
        super.onCreate(savedInstanceState);
    }

    @After
    public void onAfter(){
        viewModel = new SplashViewModel(getViewDataBinding());
        viewModel.showAnimation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, so permissions are requested again each time this screen
        // comes back into view.
        viewModel.requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
