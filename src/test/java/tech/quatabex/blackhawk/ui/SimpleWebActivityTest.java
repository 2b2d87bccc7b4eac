/*
 * Tests that SimpleWebActivity loads the page for the app's locale and shows the page's title. It
 * reaches the page both from SignUpActivity's links and from the static openFAQ helper. Each
 * started intent is taken from the launching activity's shadow and used to build the page. The URL
 * that the page's WebView last loaded is read from the WebView's shadow.
 */
package tech.quatabex.blackhawk.ui;

import static tech.quatabex.blackhawk.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tech.quatabex.blackhawk.R;

/** The agreement, privacy and FAQ pages, each in the app's language. */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebActivityTest {

    /**
     * Idle so anything posted during setup, such as the page load, has run before the URL is read.
     */
    static SimpleWebActivity open(Intent intent) {
        SimpleWebActivity page = Robolectric.buildActivity(SimpleWebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    static String loadedUrl(Activity activity) {
        // find takes the first WebView under the decor view; getLastLoadedUrl gives null if
        // loadUrl was never called on it.
        return shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void signUpLinksOpenTheAgreementAndThePrivacyPolicy() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        signUp.findViewById(R.id.tv_user_agreement).performClick();
        SimpleWebActivity agreement = open(shadowOf(signUp).getNextStartedActivity());
        // With no locale qualifier the test runs in English, hence the page name's _en suffix.
        assertEquals("https://media.example/blackhawk_webpages/prod/userAgreement_en.html", loadedUrl(agreement));
        // The title shown is the binding's name, which must equal the link's own string resource.
        assertEquals(signUp.getString(R.string.user_agreement), agreement.getViewDataBinding().getName());

        signUp.findViewById(R.id.tv_privacy_policy).performClick();
        SimpleWebActivity privacy = open(shadowOf(signUp).getNextStartedActivity());
        assertEquals("https://media.example/blackhawk_webpages/prod/privacyPolicy_en.html", loadedUrl(privacy));
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseLocaleLoadsTheChinesePage() {
        // The main drawer's help item opens the FAQ from the main screen.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // openFAQ only needs an Activity to launch from, so a plain one is enough. The zh
        // qualifier makes the page name end in _zh.
        SimpleWebActivity.openFAQ(main);
        SimpleWebActivity faq = open(shadowOf(main).getNextStartedActivity());
        assertEquals("https://media.example/blackhawk_webpages/prod/faq_zh.html", loadedUrl(faq));
    }
}
