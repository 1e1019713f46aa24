/*
 * Robolectric tests for the splash screen. Started from the launcher intent, it opens the settings
 * screen once 3.5 seconds of looper time pass. After back is pressed and it is destroyed, it opens
 * nothing.
 */
package com.ez.gesture.door.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherOpensSettingsAfterSplash() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the manifest, so this also checks that SplashScreen
        // is the launch activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        // Advancing the main looper's clock runs delayed posts due within 3.5 seconds without
        // waiting in real time.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UserSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // Taking the activity through pause, stop and destroy before idling checks that no delayed
        // start fires once it is gone.
        controller.pause().stop().destroy();

        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);

        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
