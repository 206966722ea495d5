/*
 * Tests MainActivity's mirror screen under Robolectric. Each test starts the screen, acts on one
 * control, gesture or permission answer, and checks the camera view's settings, the window, shown
 * drawables, toasts, broadcasts and the next started activity. The choosers and the picture viewer
 * are reached as Android would reach them, by building each activity from the intent the previous
 * screen started. Captures finish off the main thread, so those tests poll the main looper until a
 * result appears.
 */
package com.elsavex.mirror.facemirrorapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.WhiteBalance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * The chooser fields and isFrame are static, so they survive from an earlier test in the same
     * JVM and would change what MainActivity.onCreate reads.
     */
    @Before
    public void nothingChosen() {
        effects.face = 0;
        frame.psnNumber = 0;
        MainActivity.isFrame = false;
    }

    private static MainActivity start() {
        return start(null);
    }

    private static MainActivity start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible in order, so layout is done and
        // the camera has been started before any check.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Taking it off the queue means later getNextStartedActivity calls see only what the
        // tested control started.
        shadowOf(activity).getNextStartedActivity(); // the storage permission request
        return activity;
    }

    private static CameraView camera(Activity activity) {
        return activity.findViewById(R.id.camera);
    }

    private static int shownResource(Activity activity, int id) {
        // Reads which drawable resource the image view shows, from Robolectric's record of the
        // resource id the drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks the control and returns the activity that it opened, built as Android would. */
    private static <T extends Activity> T open(Activity from, View control, Class<T> expected) {
        control.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A click that starts nothing leaves intent null and throws here; a different screen fails
        // the assertion.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Builds the target from that very intent, so its flags reach it, as choose later checks
        // for CLEAR_TOP.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void startOpensMirrorWithFrontCameraAndRequestsStorage() {
        // Resolving the launcher entry from the manifest proves MainActivity is the start screen
        // before it is started with that intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        MainActivity activity = start(launcher);
        assertTrue(camera(activity).isStarted());
        assertEquals(Facing.FRONT, camera(activity).getFacing());
        assertEquals(WhiteBalance.AUTO, camera(activity).getWhiteBalance());
        // The effect label shows 1 while effects.face is still 0, as reset before each test.
        assertEquals("1", ((TextView) activity.findViewById(R.id.txteffect)).getText().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The request made during start must ask for write access to external storage.
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void permissionAnswerIsShown() {
        MainActivity activity = start();
        File folder = new File(Environment.getExternalStorageDirectory(), "FaceCamera");

        // Robolectric shows no permission dialog, so the answer is delivered by calling the result
        // callback directly.
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("No Permission", ShadowToast.getTextOfLatestToast());

        // Deleting the folder first means the isDirectory check can pass only if the granted
        // branch creates it; delete does nothing if the folder still holds files.
        folder.delete();
        // Records the grant with Robolectric as well, so permission checks agree with the granted
        // result passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.isDirectory());
    }

    @Test
    public void pauseAndPlayAndBack() {
        MainActivity activity = start();
        View pause = activity.findViewById(R.id.imgpause);

        pause.performClick();
        assertFalse(camera(activity).isStarted());
        assertEquals(R.drawable.play, shownResource(activity, R.id.imgpause));
        pause.performClick();
        assertTrue(camera(activity).isStarted());
        assertEquals(R.drawable.pause, shownResource(activity, R.id.imgpause));

        // With the preview paused, the first Back resumes it instead of leaving; only a Back while
        // playing finishes the activity.
        pause.performClick();
        activity.onBackPressed();
        assertTrue(camera(activity).isStarted());
        assertEquals(R.drawable.pause, shownResource(activity, R.id.imgpause));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void torchTogglesLightPanelsFlashAndBrightness() {
        MainActivity activity = start();
        int[] panels = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4};

        // One tap turns on all four light panels, the torch, full window brightness and the
        // brightness bar at 100; the next tap reverses panels, flash and icon.
        activity.findViewById(R.id.flesh).performClick();
        for (int panel : panels) {
            assertEquals(View.VISIBLE, activity.findViewById(panel).getVisibility());
        }
        assertEquals(Flash.TORCH, camera(activity).getFlash());
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.seekbright)).getProgress());
        assertEquals(R.drawable.onblub, shownResource(activity, R.id.flesh));

        // Window brightness and the seek bar are not checked after switching off.
        activity.findViewById(R.id.flesh).performClick();
        for (int panel : panels) {
            assertEquals(View.INVISIBLE, activity.findViewById(panel).getVisibility());
        }
        assertEquals(Flash.OFF, camera(activity).getFlash());
        assertEquals(R.drawable.blub, shownResource(activity, R.id.flesh));
    }

    private static void slide(Activity activity, int id, int progress) {
        SeekBar seekBar = activity.findViewById(id);
        seekBar.setProgress(progress);
        // setProgress alone reports fromUser as false, so the captured listener is also called
        // directly with true, as a finger drag would report.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, progress, true);
    }

    @Test
    public void zoomSliderSetsCameraZoom() {
        MainActivity activity = start();
        slide(activity, R.id.seekzoom, 40);
        // Progress is divided by 100: 40 gives a zoom of 0.4, inside the 0 to 1 range the camera
        // view clamps to.
        assertEquals(0.4f, camera(activity).getZoom(), 1e-6);
    }

    @Test
    public void brightnessSliderSetsWindowBrightness() {
        MainActivity activity = start();
        slide(activity, R.id.seekbright, 30);
        // Likewise 30 on the brightness bar gives a window brightness of 0.3.
        assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
    }

    @Test
    public void eachRotateTapTurnsAFurtherQuarter() {
        MainActivity activity = start();
        activity.findViewById(R.id.rotate).performClick();
        // Rotation adds up: each tap adds 90 degrees to the camera view's current rotation, 0 to
        // 90 to 180.
        assertEquals(90, camera(activity).getRotation(), 0);
        activity.findViewById(R.id.rotate).performClick();
        assertEquals(180, camera(activity).getRotation(), 0);
    }

    @Test
    public void switchCameraFlipsFacing() {
        MainActivity activity = start();
        activity.findViewById(R.id.facing).performClick();
        // The screen opens on FRONT, so the first tap gives BACK and the second returns to FRONT.
        assertEquals(Facing.BACK, camera(activity).getFacing());
        activity.findViewById(R.id.facing).performClick();
        assertEquals(Facing.FRONT, camera(activity).getFacing());
    }

    /** Waits for the save thread, then checks the picture, the scan broadcast, the paused preview and the viewer. */
    private static void assertCaptured(MainActivity activity) throws Exception {
        Intent viewer = null;
        // Up to 500 rounds of 20 ms, about ten seconds, because the picture is written on another
        // thread and the viewer starts only afterwards; each idle runs main-thread work posted
        // meanwhile, including the picture callback.
        for (int i = 0; i < 500 && viewer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(viewer);
        File picture = MainActivity.pictureFile;
        // The picture goes into FaceCamera at the root of external storage, named from the capture
        // time as IMG_, eight date digits, an underscore, six time digits and .jpg.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "FaceCamera"), picture.getParentFile());
        assertTrue(picture.getName(), picture.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        byte[] jpeg = Files.readAllBytes(picture.toPath());
        // FF D8 is the JPEG start-of-image marker, so the file holds encoded picture bytes rather
        // than nothing.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // The first broadcast must be a media scan of exactly that file's Uri, so media indexes
        // pick it up.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(picture), scan.getData());
        // Capturing leaves the preview stopped with the play icon, the same state as a pause tap.
        assertFalse(camera(activity).isStarted());
        assertEquals(R.drawable.play, shownResource(activity, R.id.imgpause));

        assertEquals(cptureimg.class.getName(), viewer.getComponent().getClassName());
        cptureimg shown = Robolectric.buildActivity(cptureimg.class, viewer).setup().get();
        ImageView image = shown.findViewById(R.id.imgcapture);
        // The decoded picture must keep the camera view's width, since the snapshot is drawn at
        // the view's size.
        assertEquals(camera(activity).getWidth(), image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void captureControlSavesAndShowsPicture() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.capture).performClick();
        assertCaptured(activity);
    }

    @Test
    public void tapOnPreviewCaptures() throws Exception {
        MainActivity activity = start();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a single tap, which the screen has
        // mapped to capture.
        camera(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        camera(activity).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertCaptured(activity);
    }

    @Test
    public void failedSaveIsShownAndNotOpened() throws Exception {
        MainActivity activity = start();
        long now = System.currentTimeMillis();
        for (int s = 0; s < 10; s++) { // a folder where the picture would go makes the write fail
            // Blocks the names for the next ten seconds, now up to now plus 9000 ms, so whichever
            // second the capture is stamped with, the write meets a directory; the pattern matches
            // the one checked in assertCaptured.
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(now + s * 1000L));
            new File(Environment.getExternalStorageDirectory(), "FaceCamera/IMG_" + stamp + ".jpg").mkdirs();
        }
        activity.findViewById(R.id.capture).performClick();
        // Sleeps before idling so the save thread has time to post its failure toast.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Joining with an empty string turns a missing toast into the text null, so the assertion
        // reports it instead of throwing.
        String shown = "" + ShadowToast.getTextOfLatestToast();
        // Opening a directory for writing throws FileNotFoundException, and the toast carries the
        // exception's text.
        assertTrue(shown, shown.contains("FileNotFoundException"));
        // A failed save opens no viewer and sends no scan broadcast.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    /** Opens the chooser from the mirror screen, picks the choice with this tag, and returns the reopened mirror screen. */
    private static MainActivity choose(int control, Class<? extends Activity> chooser, String tag) {
        MainActivity activity = start();
        Activity opened = open(activity, activity.findViewById(control), chooser);
        // findViewWithTag finds the chooser control whose tag string equals the given value, such
        // as 2 in effects.
        MainActivity mirror = open(opened, opened.getWindow().getDecorView().findViewWithTag(tag), MainActivity.class);
        // In a real task CLEAR_TOP returns to the existing mirror screen; here a new one is built,
        // so onCreate reads the choice.
        assertTrue((mirror.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return mirror;
    }

    @Test
    public void chosenWhiteBalanceReachesCamera() {
        MainActivity mirror = choose(R.id.effect, effects.class, "2");
        // Tag 2 in the white balance chooser gives DAYLIGHT, and the label shows the chosen
        // number.
        assertEquals(WhiteBalance.DAYLIGHT, camera(mirror).getWhiteBalance());
        assertEquals("2", ((TextView) mirror.findViewById(R.id.txteffect)).getText().toString());
    }

    @Test
    public void chosenFrameIsShownOnce() {
        // The second start runs with psnNumber still 3, since only the method run before each test
        // resets it, so the frame must appear only when the choice was just made.
        assertEquals(R.drawable.frame6, shownResource(choose(R.id.frame, frame.class, "3"), R.id.imgFrame));
        assertNotEquals(R.drawable.frame6, shownResource(start(), R.id.imgFrame));
    }
}
