/*
 * Drives Start_Activity under Robolectric through its launch screen, permissions, announcement
 * dialog, share and menu links, and the pick, crop and edit path. Each test gets a fresh launch
 * and plays the called screens itself, feeding results back with receiveResult or
 * onRequestPermissionsResult. Dialogs, toasts and which intents resolve are read from or set on
 * Robolectric's shadows.
 */
package com.evrovio.gardenphotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import announcement.AnnouncementServer;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.sun.net.httpserver.HttpServer;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {
    /**
     * JUnit makes a new instance per test, and setupActivity runs the launch up to resumed, so
     * everything the launch starts is recorded before any test body runs.
     */
    private final Start_Activity activity = Robolectric.setupActivity(Start_Activity.class);
    private final ShadowActivity shadow = shadowOf(activity);

    {
        // Popping it leaves only what the test itself triggers, which pick() relies on.
        shadow.getNextStartedActivityForResult(); // the launch's permission request
    }

    @Test
    public void launchScreenShowsTheTitleInItsFontAndAnimatesStart() {
        TextView title = activity.findViewById(R.id.app_title);
        assertEquals("Garden Photo Editor", title.getText().toString());
        // Any typeface other than the default object passes, so this shows that a font was set,
        // not which one.
        assertNotSame(Typeface.DEFAULT, title.getTypeface());
        assertNotNull(activity.findViewById(R.id.btn_start).getAnimation());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void missingPermissionsAreAllRequestedAndADeniedReadToasts() {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(5, request.requestedPermissions.length);
        // -1 means denied and 0 granted; denying only the first of the five must be enough for the
        // toast.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {-1, 0, 0, 0, 0});
        assertEquals("No Permission", ShadowToast.getTextOfLatestToast());
        // With all five granted to the application, a second launch finds nothing missing and
        // requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        assertNull(shadowOf(Robolectric.setupActivity(Start_Activity.class)).getLastRequestedPermission());
    }

    /** Runs the main looper until a dialog shows, for at most tries times 50 ms. */
    static Dialog waitForDialog(int tries) throws InterruptedException {
        // The check runs before each sleep, so the loop stops once a dialog exists; idle() runs
        // what other threads posted to the main looper, such as a request's reply. For example, 40
        // tries wait about 2 s.
        for (int i = 0; i < tries && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest dialog stays set until ShadowDialog.reset, so a dialog from an earlier launch
        // would also be returned.
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog launchAgainst(Path file) throws Exception {
        // 8765 must be the port that the app's announcement URL names; stopping the server in
        // finally frees the port even when the wait throws.
        HttpServer server = AnnouncementServer.start(8765, file);
        try {
            Robolectric.setupActivity(Start_Activity.class);
            return waitForDialog(40);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theLastAnnouncementShowsAndAnEmptyArrayOrAnotherBodyNothing() throws Exception {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        Dialog dialog = launchAgainst(Path.of("stubs/server/announcements.json"));
        assertEquals("Summer stickers", ((TextView) dialog.findViewById(R.id.text01)).getText().toString());
        assertEquals("Fresh stickers for your garden shots are out now.", ((TextView) dialog.findViewById(R.id.text02)).getText().toString());
        dialog.dismiss();
        Path file = Files.createTempFile("announcements", ".json");
        // writeString returns the path, so one temp file is rewritten for each body and read anew
        // by the server; neither body may show a dialog.
        for (String body : new String[] {"[]", "{\"title\": \"not an array\"}"}) {
            // Without the reset, the first launch's dialog would still be the latest and the null
            // check would fail.
            ShadowDialog.reset();
            assertNull(launchAgainst(Files.writeString(file, body)));
        }
    }

    private static final String WEB = "https://play.google.com/store/apps/";

    /** No store app: unresolved activities throw, and only a plain VIEW of uri resolves. */
    private static void onlyAnswer(String uri) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), ShadowResolveInfo.newResolveInfo("Browser", "browser", "Browser"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void theDialogClosesOrOpensTheLinkInTheStoreOrElseOnTheWeb() {
        // The first pass runs before any onlyAnswer, so the market link is started as it is; the
        // second pass gets the web fallback.
        for (String expected : new String[] {"market://store/page", WEB + "store/page"}) {
            new HuryUpDialog().showDialog(activity, "Title", "Message", "store/page");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.button02).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(Uri.parse(expected), shadow.getNextStartedActivity().getData());
            onlyAnswer(WEB + "store/page");
        }
        new HuryUpDialog().showDialog(activity, "Title", "Message", "store/page");
        ShadowDialog.getLatestDialog().findViewById(R.id.button01).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareSendsTheAppText() {
        activity.findViewById(R.id.btn_share).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Garden Photo Editor app by #exampledev\nhttps://share.example/app", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private Intent chooseFromMenu(int item) {
        // Fires the popup item as a tap would; returns the intent the item started, or null if it
        // started none.
        activity.findViewById(R.id.btnmenu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void privacyPolicyShowsTheRawText() {
        // The class built is fixed here and the menu intent is only its launch intent, so this
        // checks the policy text, not where item1 points.
        Privacy_policy_activity policy = Robolectric.buildActivity(Privacy_policy_activity.class, chooseFromMenu(R.id.item1)).setup().get();
        assertTrue(((TextView) policy.findViewById(R.id.privacy_text)).getText().toString().startsWith("Privacy Policy"));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        String page = "details?id=com.evrovio.gardenphotoeditor";
        // Before onlyAnswer the market link itself is started; afterwards it has no handler and
        // the web page is started instead.
        assertEquals(Uri.parse("market://" + page), chooseFromMenu(R.id.item2).getData());
        onlyAnswer(WEB + page);
        assertEquals(Uri.parse(WEB + page), chooseFromMenu(R.id.item2).getData());
    }

    /** Presses start and answers the picker with uri; returns the next screen started for a result. */
    private IntentForResult pick(Uri uri, int resultCode) {
        activity.findViewById(R.id.btn_start).performClick();
        IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(200, picker.requestCode);
        shadow.receiveResult(picker.intent, resultCode, new Intent().setData(uri));
        // Null when the app started nothing for a result, as after a cancel or while a permission
        // request is pending.
        return shadow.getNextStartedActivityForResult();
    }

    /** A 48 by 48 picture. */
    private static final Uri IMAGE = Uri.parse("android.resource://com.evrovio.gardenphotoeditor/drawable/placeholder_1");

    @Test
    public void pickedImageIsCroppedAndShownOnTheEditScreen() {
        IntentForResult crop = pick(IMAGE, Activity.RESULT_OK);
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageView.Guidelines.ON, crop.intent.getSerializableExtra("guidelines"));
        assertTrue(crop.intent.getBooleanExtra("multiTouch", false));
        // In the crop screen's layout, child 0 is the crop view and child 1 is the Crop button
        // that the next statement clicks.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ((ViewGroup) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Returns the crop result for request 203; the app then starts the edit screen with the
        // intent read next.
        shadow.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        Edit_Activity edit = Robolectric.buildActivity(Edit_Activity.class, shadow.getNextStartedActivity()).setup().get();
        // The crop window starts a tenth in from each side: 48 / 10 = 4, so the crop is 48 − 4 − 4
        // = 40 pixels each way.
        assertEquals(40, Globale.bitmap.getWidth());
        assertEquals(40, Globale.bitmap.getHeight());
        RecyclerView circles = edit.findViewById(R.id.recycle_list);
        assertEquals(3, circles.getAdapter().getItemCount());
        assertTrue(circles.getChildAt(0) instanceof CircleImageView);
        assertTrue(((RecyclerView) edit.findViewById(R.id.sticker_list)).getChildAt(0) instanceof RoundedImageView);
    }

    @Test
    public void aUriThatNeedsReadPermissionIsCroppedOnceGranted() {
        // No such file exists, so opening it fails, and without READ_EXTERNAL_STORAGE granted the
        // app must ask before it crops.
        Uri locked = Uri.parse("file:///storage/locked.png");
        assertNull(pick(locked, Activity.RESULT_OK));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[] {0});
        IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The picked uri must survive the permission round trip to reach the crop screen.
        assertEquals(locked, crop.intent.getData());
    }

    @Test
    public void aCancelledPickOrCropDoesNothing() {
        assertNull(pick(IMAGE, Activity.RESULT_CANCELED));
        IntentForResult crop = pick(IMAGE, Activity.RESULT_OK);
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropScreen.onBackPressed();
        // Clearing first means the null below can only come from handling the cancelled crop
        // result.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void backClosesTheLaunchScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
