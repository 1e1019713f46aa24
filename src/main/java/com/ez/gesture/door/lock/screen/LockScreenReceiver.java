/*
 * Launches MainActivity as the lock screen on screen-off and on boot, unless the call flag written
 * by CallReceiver is set. The static wasScreenOn acts as a latch shared with MainActivity: it is
 * set when the lock is launched and cleared by MainActivity after a gesture or PIN unlock. Until
 * then, further screen-offs do not start another lock screen.
 */
package com.ez.gesture.door.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class LockScreenReceiver extends BroadcastReceiver {
    /**
     * Process-wide latch; while true, screen-off broadcasts are ignored.
     */
    public static boolean wasScreenOn = false;
    /**
     * Once set, it blocks later boot broadcasts from launching again in the same process.
     */
    public static Intent bootIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isCallActive = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PrefKeys.IS_CALL_ACTIVE, false);
        if (!isCallActive) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                if (!wasScreenOn) {
                    // The target is named by component class name under the app's package rather
                    // than by class reference.
                    String current = context.getPackageName() + "." + MainActivity.class.getSimpleName();
                    Intent i = new Intent();
                    i.setClassName(context.getPackageName(), current);
                    // A receiver has no task of its own, so NEW_TASK is needed; CLEAR_TASK also
                    // drops any activities already in that task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(i);
                    wasScreenOn = true;
                }
            } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                if (bootIntent == null) {
                    bootIntent = new Intent(context, MainActivity.class);
                    bootIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Bundle b = new Bundle();
                    bootIntent.putExtras(b);
                    context.startActivity(bootIntent);
                }
            }
        }
    }

}
