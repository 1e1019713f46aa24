/*
 * Preference screen that starts or stops MyService to match the "activatekey" checkbox, shows a
 * banner ad, and sends clicks to MainActivity with extras that choose preview, PIN change or
 * gesture change. Two AdsManager instances each gate one route: if their interstitial is loaded it
 * is shown and its onAdClosed listener opens MainActivity, otherwise MainActivity opens at once.
 * The "new_user" flag in default preferences decides whether preview is allowed and whether setup
 * is forced at launch. The service state is re-synced on create, on checkbox click and on back.
 */
package com.ez.gesture.door.lock.screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class UserSettingActivity extends PreferenceActivity implements
		OnPreferenceChangeListener, OnPreferenceClickListener {

	private AdView adView;

	SharedPreferences Dialog_pref;

	AdsManager previewAd;

	String value;
	SharedPreferences prefs;
	SharedPreferences sharedPrefs;
	boolean activateState;
	SharedPreferences pref;

	boolean isGestureSaved;

	// Set Interstitial ad
	InterstitialAd interstitial;

	AdsManager setGestureAd;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settings);

		setContentView(R.layout.adslayout);

		// prefs and Dialog_pref both read the private file "idValue", while the keys below come
		// from the separate default preferences file.
		prefs = getSharedPreferences("idValue",
				UserSettingActivity.MODE_PRIVATE);
		Dialog_pref = getSharedPreferences("idValue",
				UserSettingActivity.MODE_PRIVATE);

		// admob
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.banner_ad_id));

		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.admob);
		layout1.addView(adView);

		// setAds loads the banner into adView and builds both interstitial managers, so it must
		// run after adView is created and before any click listener reads previewAd or
		// setGestureAd.
		setAds();

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		pref = PreferenceManager.getDefaultSharedPreferences(this);

		// A missing key counts as true, so on a fresh install the service is started.
		activateState = sharedPrefs.getBoolean("activatekey", true);

		if (activateState) {
			// start the lock service
			startService(new Intent(UserSettingActivity.this, MyService.class));
		}

		if (activateState == false) {
			Intent intent = new Intent(getApplicationContext(),
					MyService.class);
			stopService(intent);
		}

		Preference per = findPreference("activateAds");
		per.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				SharedPreferences sp = PreferenceManager
						.getDefaultSharedPreferences(UserSettingActivity.this);

				// new_user defaults to true, so a gesture counts as saved only once that flag has
				// been written as false.
				isGestureSaved = !sp.getBoolean("new_user", true);

				if (!isGestureSaved) {
					Toast.makeText(UserSettingActivity.this,
							"Please set gesture first", Toast.LENGTH_LONG)
							.show();
				} else {
					if (previewAd.mInterstitialAd.isLoaded()) {
						previewAd.mInterstitialAd.show();
					} else {
						Intent i = new Intent(UserSettingActivity.this,
								MainActivity.class);
						startActivity(i);
					}
				}

				return false;
			}
		});

		Preference newPin = findPreference("set_pin");
		newPin.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent i = new Intent(UserSettingActivity.this,
						MainActivity.class);
				// The extras are all that tell these MainActivity launches apart; the preview
				// route sends none.
				i.putExtra("change_pin", true);
				startActivity(i);

				return false;
			}
		});

		Preference set_gesture = findPreference("set_gesture");
		set_gesture.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				if (setGestureAd.mInterstitialAd.isLoaded()) {
					setGestureAd.mInterstitialAd.show();
				} else {
					Intent i = new Intent(UserSettingActivity.this,
							MainActivity.class);
					// These are the same extras as in setGestureAd's onAdClosed, so the gesture
					// change starts the same way whether or not the ad was shown.
					i.putExtra("new_gesture", false);
					i.putExtra("change_gesture", true);
					startActivity(i);
				}
				return true;
			}
		});

		CheckBoxPreference active = (CheckBoxPreference) findPreference("activatekey");
		active.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// when active state is true start the lock service...
				// otherwise stopping service...
				activateState = sharedPrefs.getBoolean("activatekey", true);
				if (activateState) {
					// start the lock service
					startService(new Intent(UserSettingActivity.this,
							MyService.class));
				}

				if (activateState == false) {
					Intent intent = new Intent(getApplicationContext(),
							MyService.class);
					stopService(intent);
				}

				return false;
			}
		});

		// This activity handles both change and click events for the wallpaper list.
		findPreference("listwallpaper").setOnPreferenceChangeListener(this);
		findPreference("listwallpaper").setOnPreferenceClickListener(this);

		// first launch: ask the user to set a gesture
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				"new_user", true)) {
			Intent intent = new Intent(UserSettingActivity.this,
					MainActivity.class);
			// new_gesture true marks the first-time setup launch, sent only while new_user is
			// still true.
			intent.putExtra("new_gesture", true);
			startActivity(intent);
		}

	}

	// Ads Initialize...
	private void setAds() {

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		previewAd = new AdsManager(this);
		previewAd.setInterstitialAd(new AdListener() {
			public void onAdClosed() {
				Intent i = new Intent(UserSettingActivity.this,
						MainActivity.class);
				startActivity(i);
			}
		});

		setGestureAd = new AdsManager(this);
		setGestureAd.setInterstitialAd(new AdListener() {
			public void onAdClosed() {
				Intent i = new Intent(UserSettingActivity.this,
						MainActivity.class);
				i.putExtra("new_gesture", false);
				i.putExtra("change_gesture", true);
				startActivity(i);
			}
		});

	}

	// Interstitial ad

	public void displayInterstitial() {
		// Needs ads() to have created interstitial first; before that, interstitial is null.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	// Setting id for interstitial ad

	public void ads() {
		// Builds a standalone interstitial with its own unit id, separate from the two AdsManager
		// instances.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.inter_ad_id));
		AdRequest interstitialRequest = new AdRequest.Builder().build();

		interstitial.loadAd(interstitialRequest);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {

		// Ignore power, volume down and home keys
		if ((e.getKeyCode() == KeyEvent.KEYCODE_POWER)
				|| (e.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
				|| (e.getKeyCode() == KeyEvent.KEYCODE_HOME)) {
			// Returning false reports these keys as unhandled and skips the superclass.
			return false;
		} else if (e.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// finish our application when back key pressed ..
			activateState = sharedPrefs.getBoolean("activatekey", true);

			if (activateState) {
				// start the lock service
				startService(new Intent(UserSettingActivity.this,
						MyService.class));
			}

			if (activateState == false) {
				Intent intent = new Intent(getApplicationContext(),
						MyService.class);
				stopService(intent);
			}

			finish();
			return true;
		}
		return super.dispatchKeyEvent(e);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// "2" opens the wallpaper picker through an implicit intent and "1" is accepted with no
		// action. Any other value returns false, so it is not saved.
		if (newValue.equals("2")) {
			Intent i = new Intent("android.intent.action.wallpaper");
			startActivity(i);
		} else if (newValue.equals("1")) {

		} else {
			return false;
		}

		return true;

	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		// An unset list reads as empty and matches neither option.
		value = sharedPrefs.getString("listwallpaper", "");
		if (value.equals("1")) {

		}
		return false;
	}

}
