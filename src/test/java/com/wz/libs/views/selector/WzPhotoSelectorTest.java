/*
 * Runs WzPhotoSelectorActivity against a MediaImages provider registered for the media store,
 * holding two images in a folder named Camera and one in Screenshots. Each test opens the selector
 * from a plain caller activity, builds it from the intent the caller started, then taps thumbnails
 * and buttons. It reads either getCallbackData or the paths the callback wrote to chosen. frame
 * advances the main looper, which is how posted work, including the result of the image query,
 * reaches the screen.
 */
package com.wz.libs.views.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wz.libs.views.R;
import com.wz.libs.views.selector.model.PhotoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tech.quatabex.blackhawk.testing.MediaImages;

/** The photo selector: the device's images by folder, chosen up to the limit, previewed, returned. */
@RunWith(RobolectricTestRunner.class)
public class WzPhotoSelectorTest {

    /**
     * Added in this order, which is the grid order the tests rely on: index 0 is a and index 2 is
     * c.
     */
    File a, b, c;
    /**
     * Stays null until the selector calls back with its result.
     */
    List<String> chosen;
    Activity caller;

    @Before
    public void deviceWithImages() throws Exception {
        // The selector runs as if the user had allowed reading storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaImages media = Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        a = media.add(dir, 11, "Camera", "a.jpg");
        b = media.add(dir, 11, "Camera", "b.jpg");
        c = media.add(dir, 22, "Screenshots", "c.jpg");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    WzPhotoSelectorActivity startSelector() throws InterruptedException {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WzPhotoSelectorActivity selector = Robolectric.buildActivity(WzPhotoSelectorActivity.class, intent).setup().get();
        // The images are read on a worker thread, whose answer comes back through the main handler.
        for (int i = 0; i < 100 && thumbs(selector).isEmpty(); i++) {
            Thread.sleep(20);
            frame();
        }
        return selector;
    }

    void onCallback(ArrayList<PhotoInfo> photos) {
        chosen = new ArrayList<>();
        for (PhotoInfo photo : photos) {
            chosen.add(photo.path);
        }
    }

    @Test
    public void choosesImagesOfAFolderPreviewsAndReturnsThem() throws Exception {
        WzPhotoSelectorConfig config = new WzPhotoSelectorConfig();
        // A limit of 2 lets both Camera images be chosen, which the done label shows as 2/2.
        config.maxCount = 2;
        WzPhotoSelector.openPhotoSelectorActivity(caller, config, this::onCallback);
        WzPhotoSelectorActivity selector = startSelector();
        assertEquals(3, thumbs(selector).size());

        // The folder name opens the list of folders; a folder shows its own images.
        clickText(selector, "所有图片");
        clickText(selector, "Camera");
        assertEquals(2, thumbs(selector).size());
        for (View thumb : thumbs(selector)) {
            thumb.performClick();
        }
        frame();
        TextView done = selector.findViewById(R.id.tv_choose_count);
        assertEquals("Done (2/2)", done.getText().toString());

        clickText(selector, selector.getString(R.string.wz_photo_preview));
        // The preview is built from the intent the selector started, the same way startSelector
        // builds the selector.
        WzPhotoPreviewActivity preview = Robolectric.buildActivity(WzPhotoPreviewActivity.class,
                shadowOf(selector).getNextStartedActivity()).setup().get();
        frame();
        assertEquals(2, preview.<RecyclerView>findViewById(R.id.wzRecyclerView).getAdapter().getItemCount());
        // Tapping the preview's count button finishes only the preview; the selector returns its
        // result when its own done is tapped.
        preview.findViewById(R.id.tv_choose_count).performClick();
        assertTrue(preview.isFinishing());

        done.performClick();
        assertEquals(List.of(a.getPath(), b.getPath()), chosen);
        assertTrue(selector.isFinishing());
    }

    @Test
    public void aFurtherImageIsRefusedAtTheLimitUntilOneIsUnselected() throws Exception {
        // Without a config the limit is 1, as the 1/1 on the done label shows.
        WzPhotoSelector.openPhotoSelectorActivity(caller, this::onCallback);
        WzPhotoSelectorActivity selector = startSelector();
        List<View> thumbs = thumbs(selector);

        thumbs.get(0).performClick();
        // At the limit the tap on c is refused, so only a stays chosen.
        thumbs.get(2).performClick();
        assertEquals(List.of(a.getPath()), paths(selector.getCallbackData()));

        // Unselecting a frees the single place, so the tap on c that follows succeeds.
        thumbs.get(0).performClick();
        thumbs.get(2).performClick();
        frame();
        assertEquals(List.of(c.getPath()), paths(selector.getCallbackData()));
        assertEquals("Done (1/1)", selector.<TextView>findViewById(R.id.tv_choose_count).getText().toString());
    }

    static List<String> paths(List<PhotoInfo> photos) {
        List<String> paths = new ArrayList<>();
        for (PhotoInfo photo : photos) {
            paths.add(photo.path);
        }
        return paths;
    }

    static void frame() {
        // Runs everything due on the main looper within the next 100 ms of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The photo cells of the grid, in order (the camera cell has no thumbnail shown). */
    static List<View> thumbs(WzPhotoSelectorActivity selector) {
        List<View> thumbs = new ArrayList<>();
        RecyclerView grid = selector.findViewById(R.id.wzRecyclerView);
        // getChildAt covers only the rows the RecyclerView has laid out, so images scrolled off
        // screen are not counted.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View thumb = grid.getChildAt(i).findViewById(R.id.iv_thumb);
            if (thumb != null && thumb.getVisibility() == View.VISIBLE) {
                thumbs.add(thumb);
            }
        }
        return thumbs;
    }

    /** Clicks the shown view with the text, or the list row that holds it. */
    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last match in tree order is clicked; with no match this throws and fails the test.
        View view = found.get(found.size() - 1);
        // Climbs to the first view with a click listener, but stops at a direct child of a
        // RecyclerView, so a list row is clicked rather than the list, and stops at the root.
        while (view.getParent() instanceof ViewGroup && !(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        frame();
    }
}
