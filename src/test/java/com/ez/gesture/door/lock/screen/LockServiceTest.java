/*
 * Robolectric tests for the broadcast side of the lock screen. They cover screen-off and boot
 * broadcasts opening MainActivity, phone-state broadcasts setting and clearing IS_CALL_ACTIVE, and
 * PhoneCallReceiver turning state sequences into call events. Broadcasts go through the
 * application, and the main looper is drained before the started activity is read.
 * LockScreenReceiver keeps wasScreenOn and bootIntent in static fields, so setUp resets them
 * before each test.
 */
package com.ez.gesture.door.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // These statics outlive a single test in the same JVM, so a lock marked shown in one test
        // would otherwise block the lock in the next.
        LockScreenReceiver.wasScreenOn = false;
        LockScreenReceiver.bootIntent = null;
    }

    /**
     * Returns the activity the broadcast started, or null when none was started. Idling the looper
     * first is what delivers the broadcast to the receivers.
     */
    Intent broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Builds a phone-state broadcast with the given state and a fixed incoming number, which the
     * call-event test expects in each event.
     */
    static Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100");
    }

    @Test
    public void screenOffShowsLockOnceWhileServiceRuns() {
        // Opening settings starts MyService. That start intent is used to create the service, so
        // its screen-off receiver gets registered.
        UserSettingActivityTest.open();
        ServiceController<MyService> service =
                Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create();
        // Drops any activity the settings screen started, such as first-run gesture setup, so the
        // next one read comes from the screen-off broadcast.
        shadowOf(app).clearNextStartedActivities();

        Intent lock = broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, lock.getFlags() & flags);
        // A second screen-off while the lock is still marked shown starts nothing.
        assertNull(broadcast(new Intent(Intent.ACTION_SCREEN_OFF)));

        // Clearing wasScreenOn, as if the lock had been dismissed, isolates the active-call check.
        // Screen-off then still starts nothing during a call.
        LockScreenReceiver.wasScreenOn = false;
        prefs.edit().putBoolean(PrefKeys.IS_CALL_ACTIVE, true).commit();
        assertNull(broadcast(new Intent(Intent.ACTION_SCREEN_OFF)));

        prefs.edit().putBoolean(PrefKeys.IS_CALL_ACTIVE, false).commit();
        // Once the service is destroyed its receiver is unregistered, so screen-off no longer
        // opens the lock.
        service.destroy();
        assertNull(broadcast(new Intent(Intent.ACTION_SCREEN_OFF)));
    }

    @Test
    public void bootShowsLockUnlessCallIsActive() {
        // A boot that completes during an active call must not open the lock over it.
        prefs.edit().putBoolean(PrefKeys.IS_CALL_ACTIVE, true).commit();
        assertNull(broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)));

        prefs.edit().putBoolean(PrefKeys.IS_CALL_ACTIVE, false).commit();
        Intent lock = broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
    }

    @Test
    public void callsSetAndClearCallActive() {
        // Each getBoolean default is the opposite of the expected value, so a missing key also
        // fails the assertion.
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        assertTrue(prefs.getBoolean(PrefKeys.IS_CALL_ACTIVE, false));
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(prefs.getBoolean(PrefKeys.IS_CALL_ACTIVE, true));

        // As on a device, the outgoing-call broadcast comes before the off-hook state.
        broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550199"));
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK));
        assertTrue(prefs.getBoolean(PrefKeys.IS_CALL_ACTIVE, false));
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(prefs.getBoolean(PrefKeys.IS_CALL_ACTIVE, true));
    }

    /**
     * Static because each RecordingReceiver is a fresh instance, like the receiver Android creates
     * for each broadcast. receive clears it before each sequence.
     */
    static final List<String> events = new ArrayList<>();

    // records the call events, one receiver a broadcast as Android makes them
    public static class RecordingReceiver extends PhoneCallReceiver {
        protected void onIncomingCallReceived(Context ctx, String number, Date start) {
            events.add("received " + number);
        }

        protected void onIncomingCallAnswered(Context ctx, String number, Date start) {
            events.add("answered " + number);
        }

        protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
            events.add("incoming ended " + number);
        }

        protected void onOutgoingCallStarted(Context ctx, String number, Date start) {
            events.add("outgoing " + number);
        }

        protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
            events.add("outgoing ended " + number);
        }

        protected void onMissedCall(Context ctx, String number, Date start) {
            events.add("missed " + number);
        }
    }

    /**
     * Calls onReceive directly on a new receiver per intent. Only PhoneCallReceiver's static
     * fields carry state from one intent to the next.
     */
    List<String> receive(Intent... intents) {
        events.clear();
        for (Intent intent : intents) {
            new RecordingReceiver().onReceive(app, intent);
        }
        return events;
    }

    @Test
    public void callStatesBecomeMissedAnsweredAndOutgoingCalls() {
        String ringing = TelephonyManager.EXTRA_STATE_RINGING;
        String offHook = TelephonyManager.EXTRA_STATE_OFFHOOK;
        String idle = TelephonyManager.EXTRA_STATE_IDLE;

        // Each sequence ends in idle, which leaves lastState idle for the next. Otherwise a
        // sequence starting with the state the last one ended in would lose its first event.
        assertEquals(List.of("received 5550100", "missed 5550100"),
                receive(phoneState(ringing), phoneState(idle)));
        assertEquals(List.of("received 5550100", "answered 5550100", "incoming ended 5550100"),
                receive(phoneState(ringing), phoneState(offHook), phoneState(idle)));
        // The reported number comes from the outgoing-call broadcast, not from the phone-state
        // extra "5550100".
        assertEquals(List.of("outgoing 5550199", "outgoing ended 5550199"),
                receive(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550199"),
                        phoneState(offHook), phoneState(idle)));
    }
}
