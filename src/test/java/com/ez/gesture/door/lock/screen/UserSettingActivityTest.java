/*
 * Robolectric tests for the settings screen. Opening it on first run launches gesture setup, and
 * preference clicks open the lock screen in preview or change mode. The activate key starts and
 * stops MyService, sound and vibration toggles are stored, and the wallpaper list accepts only
 * some values. Helpers open the activity, click a preference by key, and pick a wallpaper entry
 * from its list dialog; other test classes reuse open and click.
 */
package com.ez.gesture.door.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Builds, creates, starts and resumes the activity, so anything it starts on opening is
     * already recorded.
     */
    static UserSettingActivity open() {
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    static void click(UserSettingActivity settings, String key) {
        // Clicks the preference as its screen would, which runs its click handling and toggles the
        // stored value of a checkbox preference.
        settings.findPreference(key).performClick(settings.getPreferenceScreen());
    }

    // picks an entry in the wallpaper list's dialog
    static void choose(UserSettingActivity settings, int index) {
        click(settings, "listwallpaper");
        // Idling lets the list dialog appear before its item is clicked, and the second idle runs
        // what the choice triggers.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertOpensLockScreen(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstRunAsksForGestureUntilOneIsSaved() {
        Intent intent = shadowOf(open()).getNextStartedActivity();
        assertOpensLockScreen(intent);
        // On first run the lock screen opens with NEW_GESTURE set. Once IS_NEW_USER is false,
        // opening settings starts nothing.
        assertTrue(intent.getBooleanExtra(MainActivity.NEW_GESTURE, false));

        prefs.edit().putBoolean(PrefKeys.IS_NEW_USER, false).commit();
        assertNull(shadowOf(open()).getNextStartedActivity());
    }

    @Test
    public void previewWithoutGestureOpensNothing() {
        UserSettingActivity settings = open();
        shadowOf(settings).clearNextStartedActivities();

        // Preview needs a saved gesture, so before one exists the activateAds preference only
        // shows a toast.
        click(settings, "activateAds");

        assertEquals("Please set gesture first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void previewAndSetGestureOpenLockScreenThroughAdThenDirectly() {
        prefs.edit().putBoolean(PrefKeys.IS_NEW_USER, false).commit();
        UserSettingActivity settings = open();
        // Runs the same clicks twice. Both rounds must give a plain preview intent with no extras
        // and an intent with Change_Gesture set but not NEW_GESTURE.
        for (int i = 0; i < 2; i++) {
            click(settings, "activateAds");
            Intent preview = shadowOf(settings).getNextStartedActivity();
            assertOpensLockScreen(preview);
            assertNull(preview.getExtras());

            click(settings, "set_gesture");
            Intent setGesture = shadowOf(settings).getNextStartedActivity();
            assertOpensLockScreen(setGesture);
            assertFalse(setGesture.getBooleanExtra(MainActivity.NEW_GESTURE, true));
            assertTrue(setGesture.getBooleanExtra(MainActivity.Change_Gesture, false));
        }
    }

    @Test
    public void activateLockStartsAndStopsLockService() {
        UserSettingActivity settings = open();
        // Opening settings starts the lock service, and each activatekey click then stops or
        // restarts it in turn.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        click(settings, "activatekey");
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        click(settings, "activatekey");
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        click(settings, "activatekey");
        // Discards the stop from the third click, so the next check sees only the stop sent when
        // back is pressed.
        shadowOf(app).getNextStoppedService();
        // Back is consumed, stops the service once more and finishes the activity.
        assertTrue(settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void soundAndVibrationAreStored() {
        UserSettingActivity settings = open();
        click(settings, "activateSound");
        click(settings, "activateVibration");

        assertTrue(prefs.getBoolean("activateSound", false));
        assertTrue(prefs.getBoolean("activateVibration", false));
    }

    @Test
    public void wallpaperChoiceIsStoredAndOtherValuesRefused() {
        UserSettingActivity settings = open();
        shadowOf(settings).clearNextStartedActivities();

        // Entry 0 stores "1" and starts nothing; entry 1 stores "2" and opens the wallpaper picker
        // action.
        choose(settings, 0);
        assertEquals("1", prefs.getString("listwallpaper", null));
        assertNull(shadowOf(settings).getNextStartedActivity());

        choose(settings, 1);
        assertEquals("2", prefs.getString("listwallpaper", null));
        assertEquals("android.intent.action.wallpaper", shadowOf(settings).getNextStartedActivity().getAction());

        ListPreference wallpaper = (ListPreference) settings.findPreference("listwallpaper");
        // Calling the change listener directly with "3" returns false, so the stored value stays
        // "2".
        assertFalse(wallpaper.getOnPreferenceChangeListener().onPreferenceChange(wallpaper, "3"));
        assertEquals("2", prefs.getString("listwallpaper", null));
    }
}
