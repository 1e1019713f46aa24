/*
 * Registers the lock screen receiver for screen-off broadcasts while the service lives and
 * unregisters it on destroy. Screen-off only opens the lock while this service runs, and binding
 * is refused.
 */
package com.ez.gesture.door.lock.screen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

// Keeps the lock screen receiver registered for screen off, which the manifest can't declare.
public class MyService extends Service {

    private LockScreenReceiver lockScreenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        lockScreenReceiver = new LockScreenReceiver();
        registerReceiver(lockScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        // Must be the instance registered in onCreate, because unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(lockScreenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
