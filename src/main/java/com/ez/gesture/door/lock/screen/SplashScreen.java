/*
 * Shows the splash layout and, 3.5 seconds later, either shows the interstitial ad or, if none is
 * loaded, opens UserSettingActivity at once. Closing the ad also opens it. Both paths finish the
 * splash so it does not stay on the back stack.
 */
package com.ez.gesture.door.lock.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

public class SplashScreen extends Activity {

	AdsManager adsManager;
	Handler handler;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        
        adsManager =new AdsManager(this);
        
        adsManager.setInterstitialAd(new AdListener() {
			@Override
			public void onAdClosed() {
				startActivity(new Intent(SplashScreen.this,
						UserSettingActivity.class));
				finish();
			}
		});
        
        handler = new Handler();
        handler.postDelayed(new Runnable() {
 
            @Override
            public void run() {
                if (adsManager.mInterstitialAd.isLoaded()) {
					adsManager.mInterstitialAd.show();
				} else {
					startActivity(new Intent(SplashScreen.this,
							UserSettingActivity.class));
					finish();
				}
             
            }
        }, 3500);
    }

	@Override
	protected void onDestroy() {
		// Drops the pending 3.5-second callback, so leaving early cannot start the settings screen
		// from a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
