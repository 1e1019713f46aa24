/*
 * Robolectric tests for the lock screen activity in each of its modes. These are first-run gesture
 * setup, unlocking by gesture or PIN, changing the gesture or PIN from settings, the camera
 * button, and the date and home-key overlay. Helpers open MainActivity either with the intent the
 * settings screen starts or as the screen-off lock. They draw strokes on the gesture overlay with
 * synthetic touch events and press keypad buttons by their labels. Saved gestures and PINs sit in
 * the default shared preferences, which tests read back to check what was stored.
 */
package com.ez.gesture.door.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.GestureOverlayView;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Three five-point strokes: LINE runs left to right, BACK is the same path reversed, and
     * CORNER runs down then right. LINE and BACK differ only in direction, and the changed-gesture
     * test relies on that to tell them apart.
     */
    static final float[][] LINE = {{20, 200}, {80, 200}, {140, 200}, {200, 200}, {260, 200}};
    static final float[][] BACK = {{260, 200}, {200, 200}, {140, 200}, {80, 200}, {20, 200}};
    static final float[][] CORNER = {{40, 60}, {40, 160}, {40, 260}, {140, 260}, {240, 260}};

    SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    // the intent with which the settings screen opens the lock screen, after a click on a preference
    static Intent openedBySettings(String preferenceKey) {
        // Without a key this returns the first-run intent the settings screen sends on opening;
        // with a key, the one sent by that preference's click.
        UserSettingActivity settings = UserSettingActivityTest.open();
        if (preferenceKey != null) {
            UserSettingActivityTest.click(settings, preferenceKey);
        }
        return shadowOf(settings).getNextStartedActivity(); // the latest one
    }

    static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // the lock screen as the screen going off shows it
    static MainActivity openLock() {
        // Marks the lock as showing, as the screen-off receiver would, so unlock checks can see
        // the flag being cleared.
        LockScreenReceiver.wasScreenOn = true;
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Sends one stroke as DOWN, then MOVEs, then UP, each event 20 ms after the last. Five points
     * give DOWN, three MOVEs and UP over 80 ms.
     */
    static void draw(MainActivity activity, float[][] points) {
        GestureOverlayView overlay = (GestureOverlayView) activity.findViewById(R.id.gestureView);
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            overlay.dispatchTouchEvent(MotionEvent.obtain(start, start + 20 * i, action,
                    points[i][0], points[i][1], 0));
        }
        // the overlay reports the gesture once its stroke has faded
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString();
    }

    static void press(MainActivity activity, String... keys) {
        // The keypad is the second child of the keyboard container. Keys are matched by their
        // text, so labels such as "OK" and "Clear" must match the layout exactly.
        ViewGroup keypad = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.keyboardContainer)).getChildAt(1);
        for (String key : keys) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                Button button = (Button) keypad.getChildAt(i);
                if (button.getText().toString().equals(key)) {
                    button.performClick();
                }
            }
        }
    }

    static String typed(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textViewPassword)).getText().toString();
    }

    /**
     * Saving takes two matching strokes in first-run mode, as firstRunSavesGestureDrawnTwice
     * shows.
     */
    static void saveGesture(float[][] points) {
        MainActivity setup = open(openedBySettings(null));
        draw(setup, points);
        draw(setup, points);
    }

    /**
     * Unlocking hides the lock views and clears wasScreenOn at once, but the activity must not be
     * finishing yet. The loop below then polls the wall clock for up to 6 seconds instead of
     * advancing the looper.
     */
    static void assertUnlocked(MainActivity activity) throws InterruptedException {
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.gestureView).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.keyboardContainer).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.titleContainer).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnForgot).getVisibility());
        assertFalse(LockScreenReceiver.wasScreenOn);
        assertFalse(activity.isFinishing());
        long start = System.currentTimeMillis(); // the screen closes after 2.5 s
        while (!activity.isFinishing() && System.currentTimeMillis() - start < 6000) {
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunSavesGestureDrawnTwice() {
        MainActivity activity = open(openedBySettings(null));
        assertEquals("New Gesture", title(activity));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnForgot).getVisibility());

        draw(activity, LINE);
        assertEquals("Draw Again", title(activity));
        draw(activity, LINE);

        assertEquals("Gesture Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gestureView).getVisibility()); // not unlocked
        assertFalse(prefs.getBoolean(PrefKeys.IS_NEW_USER, true));
        // Saving writes the gesture to a file whose path is kept in preferences, and that file
        // must exist.
        assertTrue(new java.io.File(prefs.getString(PrefKeys.PASS_FILE_PATH, "")).isFile());
        assertFalse(prefs.contains(PrefKeys.USER_PIN)); // no PIN until the user sets one
    }

    @Test
    public void firstRunStartsOverWhenSecondGestureDiffers() {
        MainActivity activity = open(openedBySettings(null));
        draw(activity, LINE);
        draw(activity, CORNER);

        assertEquals("Gestures not match", ShadowToast.getTextOfLatestToast());
        assertEquals("New Gesture", title(activity));
        assertFalse(activity.isFinishing());
        assertTrue(prefs.getBoolean(PrefKeys.IS_NEW_USER, true));
    }

    @Test
    public void savedGestureUnlocksWithFeedback() throws InterruptedException {
        saveGesture(LINE);
        // Sound and vibration are switched on before the lock opens. The media info provider gives
        // every source a 5000 ms duration so the shadow player can start.
        prefs.edit().putBoolean("activateVibration", true).putBoolean("activateSound", true).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity activity = openLock();

        draw(activity, LINE);

        // A matching gesture vibrates for 1000 ms and starts the unlock sound.
        assertEquals(1000, shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        assertUnlocked(activity);
    }

    @Test
    public void otherGestureDoesNotUnlock() {
        saveGesture(LINE);
        MainActivity activity = openLock();

        draw(activity, CORNER);

        // The toast text is compared exactly, spelling included, so it must match the app's string
        // as written.
        assertEquals("Wronge Password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gestureView).getVisibility());
        // A wrong gesture keeps the lock shown and the activity open.
        assertTrue(LockScreenReceiver.wasScreenOn);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changedGestureReplacesSavedOne() throws InterruptedException {
        saveGesture(LINE);
        // With a gesture already saved, the set_gesture preference opens change mode, which also
        // takes two matching strokes.
        MainActivity change = open(openedBySettings("set_gesture"));
        assertEquals("Draw Gesture", title(change));
        draw(change, BACK);
        draw(change, BACK);
        assertTrue(change.isFinishing());

        MainActivity activity = openLock();
        // After the change the old gesture is refused and only the new one unlocks.
        draw(activity, LINE);
        assertEquals("Wronge Password", ShadowToast.getTextOfLatestToast());
        draw(activity, BACK);
        assertUnlocked(activity);
    }

    @Test
    public void cameraButtonStartsCaptureOrReportsFailure() {
        MainActivity activity = openLock();
        activity.findViewById(R.id.imageButton).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());

        // checkActivities(true) makes starting an activity with no handler throw, and the button
        // reports that failure with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.imageButton).performClick();
        assertEquals("Fail to connect to camera service", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsDateAndHoldsHomeKeyOverlayWhileShown() {
        // Opened with no intent at all, the activity shows today's date in the format below and
        // exactly one overlay dialog.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String today = new SimpleDateFormat("EEE MMM dd yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) controller.get().findViewById(R.id.date)).getText().toString());

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        // The overlay is the home key locker's system-level window. Pausing dismisses it, so it
        // only covers the screen while the activity is in front.
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, overlay.getWindow().getAttributes().type);
        controller.pause();
        assertFalse(overlay.isShowing());
    }

    @Test
    public void forgotSwitchesToKeypadAndBack() {
        MainActivity activity = openLock();
        View forgot = activity.findViewById(R.id.btnForgot);

        // Forgot toggles between the gesture view and the PIN keypad, each click swapping which
        // one is visible.
        forgot.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.keyboardContainer).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.gestureView).getVisibility());

        forgot.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.keyboardContainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gestureView).getVisibility());
    }

    @Test
    public void savedPinUnlocks() throws InterruptedException {
        saveGesture(LINE);
        // The PIN is stored straight under its preference key, which the keypad compares the typed
        // digits against.
        prefs.edit().putString(PrefKeys.USER_PIN, "5678").commit();
        MainActivity activity = openLock();
        activity.findViewById(R.id.btnForgot).performClick();

        press(activity, "5", "6", "7", "8", "OK");

        assertUnlocked(activity);
    }

    @Test
    public void keypadBeepsTakesFourDigitsClearsAndRefusesWrongPin() {
        prefs.edit().putString(PrefKeys.USER_PIN, "1234").putBoolean("activateSound", true).commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity activity = openLock();
        activity.findViewById(R.id.btnForgot).performClick();

        // A fifth digit is ignored once four are typed, and each press beeps through player_beep
        // when sound is on. Clear removes only the last digit: 1234, then Clear and 9, gives 1239.
        press(activity, "1", "2", "3", "4", "5");
        assertEquals("1234", typed(activity));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player_beep).getState());
        press(activity, "Clear", "9");
        assertEquals("1239", typed(activity));
        press(activity, "OK");

        // A wrong PIN keeps the lock shown and the activity open.
        assertEquals("Invalid Password", ShadowToast.getTextOfLatestToast());
        assertTrue(LockScreenReceiver.wasScreenOn);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changedPinIsSavedAfterConfirmation() {
        // The set_pin preference opens the keypad in entry mode. OK moves on to confirmation, and
        // a matching second entry stores the PIN and closes the screen.
        MainActivity change = open(openedBySettings("set_pin"));
        assertEquals("Enter PIN", title(change));
        assertEquals(View.VISIBLE, change.findViewById(R.id.keyboardContainer).getVisibility());
        press(change, "5", "6", "7", "8", "OK");
        assertEquals("Confirm PIN", title(change));
        press(change, "5", "6", "7", "8", "OK");

        assertEquals("PIN Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        assertEquals("5678", prefs.getString(PrefKeys.USER_PIN, null));
    }

    @Test
    public void mismatchedPinConfirmationStartsOver() {
        prefs.edit().putString(PrefKeys.USER_PIN, "1234").commit();
        MainActivity change = open(openedBySettings("set_pin"));
        // Entering 1111 and confirming with 2222 fails, returns to Enter PIN and keeps the earlier
        // PIN 1234.
        press(change, "1", "1", "1", "1", "OK", "2", "2", "2", "2", "OK");

        assertEquals("Enter PIN", title(change));
        assertEquals("1234", prefs.getString(PrefKeys.USER_PIN, null));
        assertFalse(change.isFinishing());
    }
}
