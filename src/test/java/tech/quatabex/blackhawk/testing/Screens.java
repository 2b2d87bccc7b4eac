/*
 * Drives screens as a user would, by searching the window's view tree for text instead of using
 * view ids. view waits for a visible TextView whose text or hint equals a string resource. press
 * and pressIn click such a view, falling back to its nearest clickable ancestor, and then idle the
 * main looper so the work the click posted runs. type fills a field found by its hint. opened and
 * next wait for the activity an earlier action started, and toast and loadedUrl read what the app
 * showed.
 */
package tech.quatabex.blackhawk.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What a user does on a screen: type, press, wait for the app, read what it shows. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main thread until the condition holds (30 s at most), while the stand-ins answer on their threads. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // what names the condition being waited for.
        Devices.waitFor(what, 10000, condition);
    }

    /** The shown view whose text or hint is the string, as a user finds it; a pressable one if asked. */
    public static View view(Activity activity, int string, boolean pressable) {
        String label = activity.getString(string);
        // One-element array so the lambda can hand back the view it found; the search reruns on
        // each poll, so a view that appears later is still found.
        View[] view = new View[1];
        try {
            until(label, () -> (view[0] = find(activity.getWindow().getDecorView(), label, pressable)) != null);
        } catch (InterruptedException e) {
            // Turns an interruption into an assertion failure, so callers need not declare it.
            throw new AssertionError(e);
        }
        return view[0];
    }

    private static View find(View view, String label, boolean pressable) {
        // A view that isn't VISIBLE is skipped along with all its children, so labels inside
        // hidden groups never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only TextViews match, which includes buttons and edit fields, and only on exact text or
        // hint; with pressable set, a non-clickable one is passed over and the search goes on.
        if (view instanceof TextView && (!pressable || view.isClickable())
                && (label.contentEquals(((TextView) view).getText())
                || label.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first in child order, so the first match in layout order wins.
                View found = find(((ViewGroup) view).getChildAt(i), label, pressable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the screen shows the text. */
    public static boolean shows(Activity activity, String text) {
        // Checks once without waiting, and matches hints as well as text.
        return find(activity.getWindow().getDecorView(), text, false) != null;
    }

    /** Presses the pressable view with the label in a dialog. */
    public static void pressIn(Dialog dialog, int label) {
        // Doesn't wait: if no pressable view shows the label yet, find returns null and the call
        // throws.
        find(dialog.getWindow().getDecorView(), dialog.getContext().getString(label), true).performClick();
        // Idling runs what the click posted to the main thread before the test's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int hint, String text) {
        ((EditText) view(activity, hint, false)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the pressable view with the label, or else the pressable row that holds the label. */
    public static void press(Activity activity, int label) {
        // First a look without waiting for a clickable view that carries the label itself.
        View view = find(activity.getWindow().getDecorView(), activity.getString(label), true);
        if (view == null) {
            // Otherwise waits for the label on any view and climbs to the first clickable
            // ancestor, such as a list row whose text isn't clickable; the climb assumes such an
            // ancestor exists.
            view = view(activity, label, false);
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to start the next one and checks its class. */
    public static Intent opened(Activity from, Class<? extends Activity> type) throws InterruptedException {
        // Peeks without taking the intent, so the wait leaves it queued for the next line to take.
        until(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the started activity is of another class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen, started as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // setup takes the activity through create, start, resume and making it visible, as a
        // launch does.
        return Robolectric.buildActivity(type, opened(from, type)).setup().get();
    }

    /** The address that the screen's web view loaded last; null before it loads one. */
    public static String loadedUrl(Activity activity) {
        // Reads the first WebView in the window, so the screen must hold one.
        return shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /** The text of the latest toast, whose view may be the app's own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with its own view has its text taken from the first TextView inside that view;
        // otherwise the toast's plain text is read.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        TextView text = find(view, TextView.class);
        return text == null ? null : text.getText().toString();
    }

    /** The first view of the type in the tree, depth first; null when there is none. */
    public static <V extends View> V find(View view, Class<V> type) {
        // The root itself counts, so passing a TextView with TextView.class returns it.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
