/*
 * Runs the app under Robolectric with native graphics, so drawing the decor view into a bitmap
 * gives real pixels. It grants every permission the manifest requests and starts Devices and
 * ServerStandIn. It then walks from the launch intent through at most three screens. Each screen
 * is built and resumed, given time to start its successor, printed and screenshotted, and the
 * intent it started becomes the next screen. @After stops both again.
 */
package tech.quatabex.blackhawk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ServerStandIn;
import tech.quatabex.blackhawk.testing.Devices;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the launcher activity that the manifest names, as
 * Android would, with its permissions granted as a user who accepts them, its Bluetooth service
 * ready to bind, the two device stand-ins switched on and the servers' stand-in listening, follows
 * the screens it opens, prints the texts each one shows and saves a screenshot of each under
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        Devices.start();
        ServerStandIn.start();

        Intent intent = pm.getLaunchIntentForPackage(pkg);
        // The walk ends early once a screen starts nothing, since getNextStartedActivity then
        // returns null.
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Up to 40 rounds: the 50 ms sleep gives background threads real time and the 200 ms
            // idle runs main-thread work, so at most 2 s of real and 8 s of looper time. peek
            // leaves the intent in place for getNextStartedActivity below.
            for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            System.out.println("== screen " + screen + ": " + type.getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // For screen 1 of a class named Foo this is target/start-1-Foo.png; FileOutputStream
            // does not create target/, so it must already exist.
            save(activity, new File("target/start-" + screen + "-" + type.getSimpleName() + ".png"));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @After
    public void stop() throws Exception {
        Devices.stop();
        ServerStandIn.stop();
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, and Bitmap.createBitmap throws if either side is 0.
        // PNG is lossless, so the quality of 100 is ignored.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
