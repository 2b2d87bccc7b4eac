/*
 * Drives the profile screen through Robolectric against a ServerStandIn started fresh for each
 * test. It covers editing the nickname through AboutYouActivity, changing the password, uploading
 * a cropped avatar, the local password checks, the server refusing a wrong old password, and the
 * camera-permission answers. Screens the app starts for a result are not launched by Robolectric.
 * The tests build or answer them by hand and pass the result back with receiveResult, then idle
 * the main looper so the handlers run. Each test then checks the server's recorded state (profile,
 * credentials, stored objects) as well as what the screen shows.
 */
package tech.quatabex.blackhawk.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tech.quatabex.blackhawk.testing.Screens.next;
import static tech.quatabex.blackhawk.testing.Screens.press;
import static tech.quatabex.blackhawk.testing.Screens.type;
import static tech.quatabex.blackhawk.testing.Screens.until;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.params.OauthLoginParams;
import com.jd.getwell.networks.utils.CryptoUtil;
import com.jd.getwell.utils.SpsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import server.ServerStandIn;
import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.testing.Host;
import tech.quatabex.blackhawk.testing.Screens;
import tech.quatabex.blackhawk.testing.Session;
import tech.quatabex.blackhawk.ui.AboutYouActivity;
import tech.quatabex.blackhawk.ui.MainActivity;
import tech.quatabex.blackhawk.ui.UserActivity;
import tech.quatabex.blackhawk.ui.dialog.SelectPhotoDialog;

/** The user's profile, password and avatar, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    static final String MAIL = "user@mail.example";

    ServerStandIn server;

    @Before
    public void start() throws Exception {
        // The server starts before Host so the app's requests made during set-up already have
        // somewhere to go. The @After step stops only the server.
        server = ServerStandIn.start();
        Host.start();
    }

    @After
    public void stopServer() throws Exception {
        ServerStandIn.stop();
    }

    /** The user screen, from the avatar in the main screen's drawer. */
    UserActivity openUser() throws Exception {
        // Logs in as MAIL through Session, then reaches the user screen from the avatar in the
        // main screen's drawer. It returns only once "Runner" is shown, so callers start from a
        // loaded profile.
        MainActivity main = Session.logIn(server, MAIL, "secret12");
        Session.openDrawer(main);
        main.findViewById(R.id.iv_user).performClick();
        UserActivity user = next(main, UserActivity.class);
        until("the profile", () -> Screens.shows(user, "Runner"));
        return user;
    }

    @Test
    public void profileEditedThroughAboutYouAndPasswordChangedAtTheServer() throws Exception {
        UserActivity user = openUser();

        // The edit control is located by its content description, through the search below.
        View edit = withDescription(user.getWindow().getDecorView(), user.getString(R.string.act_user_edit));
        edit.performClick();
        // Robolectric only records the started intent, so AboutYouActivity is built from that
        // intent and its result is handed back by hand.
        ShadowActivity.IntentForResult forResult = shadowOf(user).getNextStartedActivityForResult();
        AboutYouActivity about = Robolectric.buildActivity(AboutYouActivity.class, forResult.intent).setup().get();
        type(about, R.string.act_hint_nickname, "Ana Lima");
        press(about, R.string.act_about_you_go);
        until("the saved profile", about::isFinishing);
        shadowOf(user).receiveResult(forResult.intent, shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        // Lets the work posted by onActivityResult run before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.shows(user, "Ana Lima"));
        // The new nickname must reach the server as well as the screen.
        assertEquals("Ana Lima", server.profile(MAIL).get("nickName").getAsString());

        passwords(user, "secret12", "better34", "better34");
        press(user, R.string.act_user_update_pwd);
        // The server keeps credentials by userId, not by mail. The new password is polled until
        // that stored form validates against it.
        String userId = server.profile(MAIL).get("userId").getAsString();
        until("the new password", () -> validates("better34", server.credentials.get(userId)));
    }

    @Test
    public void newAvatarFromTheAlbumIsCroppedUploadedAndShown() throws Exception {
        // Granted beforehand, so the avatar click goes straight to the photo choice; the refusal
        // test shows the click asking first otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserActivity user = openUser();

        user.findViewById(R.id.iv_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.pressIn(ShadowDialog.getLatestDialog(), R.string.dlg_photo_album);
        ShadowActivity.IntentForResult album = shadowOf(user).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());

        // The album hands back a photo; the system's cropper is the host's app, and writes its
        // square result where the app asked.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Returning the photo's URI makes the app ask for a crop of that same URI.
        shadowOf(user).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(user).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 150-pixel square JPEG at the crop's output path. The result intent is null
        // because the crop's product is that file.
        byte[] cropped = jpeg(new File(output.getPath()), 150);
        shadowOf(user).receiveResult(crop.intent, Activity.RESULT_OK, null);

        until("the avatar at the server", () -> server.profile(MAIL).has("avatar"));
        String avatar = server.profile(MAIL).get("avatar").getAsString();
        String store = "http://" + ServerStandIn.HOST + ":" + ServerStandIn.PORT + "/";
        // The avatar URL must point at the server's own store under that prefix. The rest of the
        // URL is the key the upload was stored under.
        assertTrue(avatar, avatar.startsWith(store + "ofit_test_user_avatar/APP_AVATAR_"));
        String key = avatar.substring(store.length());
        // The stored bytes must equal the file exactly, so the app uploaded the cropped file
        // unchanged.
        assertArrayEquals(cropped, server.objects.get(key));

        ImageView shown = user.findViewById(R.id.iv_user);
        // Glide loads it back from the store, scaled to the view: the cropped picture's colour.
        until("the new avatar", () -> shown.getDrawable() instanceof BitmapDrawable
                && isCropColour(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    /**
     * Samples only the centre pixel and allows each channel to differ by less than 12 from (200,
     * 60, 40), to absorb JPEG and scaling drift. For example, (205, 58, 44) passes and (215, 60,
     * 40) fails.
     */
    static boolean isCropColour(Bitmap bitmap) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - 200) < 12 && Math.abs(Color.green(pixel) - 60) < 12
                && Math.abs(Color.blue(pixel) - 40) < 12;
    }

    /**
     * Paints a size-by-size bitmap in the single colour isCropColour expects and saves it at JPEG
     * quality 90. It returns the bytes read back from the file, so comparisons use exactly what is
     * on disk.
     */
    static byte[] jpeg(File file, int size) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    static boolean validates(String password, String form) {
        try {
            // A null form, when no credential is stored yet, gives false so until keeps polling. A
            // checked exception from CryptoUtil becomes an AssertionError and fails the test at
            // once.
            return form != null && CryptoUtil.validatePassword(password, form);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search returning the first view whose content description matches, in child
     * order, or null. A view without a description becomes the text "null" through String.valueOf,
     * so it never matches a real description.
     */
    static View withDescription(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A user signed in through a platform (no password of their own), stored as the log-in screen
     * stores a session, on the user screen.
     */
    static UserActivity platformUser() throws Exception {
        OauthLoginParams params = new OauthLoginParams();
        params.username = "fb-4711";
        params.registerType = 1;
        params.credential = "platform-token";
        // Logs in through the app's own API with a platform credential and takes the user out of
        // the response body.
        UserBean user = JDNet.getDefaultJDNetClient().createApi().oauthLogin(params).execute().body().body;
        // Rebuilds the app's client with the new token before the screen exists, so the screen's
        // requests carry it.
        JDNet.newJdNetClientBuilder(user.token, "1.0");
        SpsUtils.setUserInfo(RuntimeEnvironment.getApplication(), user);
        SpsUtils.setToken(RuntimeEnvironment.getApplication(), user.token);
        // Built directly rather than reached through the main screen. Idling lets its start-up
        // work run.
        UserActivity screen = Robolectric.buildActivity(UserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static void passwords(UserActivity user, String current, String fresh, String confirm) {
        // Fills the three fields through their hints, in the order current, new, confirmation.
        type(user, R.string.act_hint_current_pwd, current);
        type(user, R.string.act_hint_new_pwd, fresh);
        type(user, R.string.act_hint_confirm_pwd, confirm);
    }

    @Test
    public void passwordChangeIsOfferedOnlyForWellFormedPasswordsAndTheServerRefusesAWrongOldOne() throws Exception {
        UserActivity user = platformUser();
        // Looked up by its text; the false is passed straight through to Screens.view.
        View update = Screens.view(user, R.string.act_user_update_pwd, false);

        // Three inputs that must each keep the button disabled. The first has a five-character
        // current password, the second a differing confirmation, and the third a new password of
        // letters only.
        passwords(user, "12345", "better34", "better34");
        assertFalse(update.isEnabled());
        passwords(user, "secret12", "better34", "better35");
        assertFalse(update.isEnabled());
        passwords(user, "secret12", "lettersonly", "lettersonly");
        assertFalse(update.isEnabled());

        // Only the server can tell a wrong old password: this account has none.
        passwords(user, "secret12", "better34", "better34");
        // Well-formed input enables the button, and the refusal that follows can only come from
        // the server.
        assertTrue(update.isEnabled());
        press(user, R.string.act_user_update_pwd);
        until("the refusal", () -> "The old password is wrong".equals(Screens.toast()));
    }

    static void answerCamera(UserActivity user, boolean rationale, int result) {
        // The last permission request the activity made; its first permission must be CAMERA.
        ShadowActivity.PermissionsRequest request = shadowOf(user).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The rationale flag decides which refusal the app reports. The refusal test shows true
        // leads to the "denied" toast and false to the "closed" one.
        shadowOf(user.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
        // Delivered as Android delivers it, which also ends the request.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // Calls Activity's own dispatchRequestPermissionsResult with the request code and the
        // names and results in the intent extras. The app's callback is then reached the way
        // Android reaches it.
        ReflectionHelpers.callInstanceMethod(Activity.class, user, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedCameraPermissionKeepsThePhotoChoiceClosedUntilGrantedThenTheCameraLeadsToTheCrop() throws Exception {
        UserActivity user = platformUser();
        ImageView avatar = user.findViewById(R.id.iv_user);

        avatar.performClick();
        // First refusal, with a rationale: the "denied" message.
        answerCamera(user, true, PackageManager.PERMISSION_DENIED);
        assertEquals(user.getString(R.string.camera_permissions_denied), Screens.toast());
        avatar.performClick();
        // Second refusal, without a rationale: the "closed" message, and the photo dialog must not
        // be showing.
        answerCamera(user, false, PackageManager.PERMISSION_DENIED);
        assertEquals(user.getString(R.string.camera_permissions_closed), Screens.toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectPhotoDialog);

        // Granted: the choice opens, and the camera (the host's app) takes the photo to be cropped.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers an activity for the capture intent, so the package manager resolves it to an
        // app.
        shadowOf(user.getPackageManager()).addResolveInfoForIntent(capture, camera);
        avatar.performClick();
        // The grant goes on the application before the answer arrives, so any later permission
        // check also sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerCamera(user, false, PackageManager.PERMISSION_GRANTED);
        Screens.pressIn(ShadowDialog.getLatestDialog(), R.string.dlg_photo_camera);
        ShadowActivity.IntentForResult shot = shadowOf(user).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture's output URI must come back as the crop's data, so the camera's file is what
        // gets cropped.
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(user).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(user).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
    }
}
