/*
 * Full-screen lock and setup activity; intent extras pick its mode. In setup mode a gesture is
 * drawn twice and then saved to a file, or a four-digit PIN is entered twice and then saved to
 * preferences. Otherwise it unlocks by a drawn gesture, or by the PIN keypad reached through the
 * Forgot button. A successful unlock hides the controls, plays feedback and a door animation,
 * clears LockScreenReceiver.wasScreenOn and finishes after 2.5 s. While resumed, the home key is
 * locked, and onPause pulls the task back to the front.
 */
package com.ez.gesture.door.lock.screen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.github.dorrenex.lib.HomeKeyLocker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class MainActivity extends Activity implements View.OnClickListener, GestureOverlayView.OnGesturePerformedListener {

    private final String orignalGesture = "myGesture";
    private final String tempGesture = "tempGesture";
    /**
     * Holds the confirmed gesture used for unlocking; mTempStoreFile holds the first drawing
     * during setup until it is confirmed.
     */
    private final File mStoreFile = new File(Environment.getExternalStorageDirectory() + "/." + "gestureDoorLock", orignalGesture);
    private final File mTempStoreFile = new File(Environment.getExternalStorageDirectory() + "/." + "gestureDoorLock", tempGesture);
    /**
     * Boolean extra keys read in onCreate; they are checked in this order and the first true one
     * picks the mode.
     */
    public static final String NEW_GESTURE = "new_gesture";
    public static final String Change_Gesture = "change_gesture";
    public static final String Change_Pin = "change_pin";


    /**
     * Set only when NEW_GESTURE is passed and preferences still mark a new user; together with
     * isCHangeGesture it routes gestures to the setup path.
     */
    boolean isNewUser = false;
    /**
     * False while waiting for the first drawing of a new gesture, true while waiting for the
     * confirming one.
     */
    boolean isNewSecAttempt = false;
    private String tempGesturePath = "";

    private GestureLibrary gLibrary;
    GestureOverlayView gestureOverlayView;

    HomeKeyLocker homeKeyLocker;


    boolean activateVibration;
    TextView date;
    SharedPreferences sharedPrefs;

    String storeposition;
    String wallpaperId;
    boolean activateSound;
    int target_repeat = 0;

    MediaPlayer player, player_beep, player_Error;

    SharedPreferences defaultPref;

    TextView passwordText;
    RelativeLayout keyboardContainer;
    TextView txtTitle;
    Button btnForgot;
    String password = "";
    /**
     * inputCount tracks the length of password and is capped at 4 by keypad_click.
     */
    int inputCount, windowheight, windowwidth;
    /**
     * isKeyboard is true while the PIN keypad replaces the gesture overlay; only toggleScreen
     * flips it.
     */
    boolean isChangePin, isCHangeGesture, isKeyboard = false;
    String passTry1, passTry2;
    RelativeLayout rlayout, dtTimeContainer;
    private InterstitialAd interstitial;
    ImageView mImageViewFilling;
    AdsManager forgotAd;
    /**
     * During a PIN change, true after the first entry has been stored in passTry1.
     */
    boolean isFirstTry;
    /**
     * Blurred background cached by toggleScreen, so the blur is computed only on the first switch
     * to the keypad.
     */
    Bitmap blurred = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        AdView mAdView = (AdView) findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        windowheight = this.getWindowManager().getDefaultDisplay().getHeight();
        windowwidth = this.getWindowManager().getDefaultDisplay().getWidth();

        // Prepares the interstitial used by displayInterstitial; the Forgot ad is a separate
        // AdsManager created below.
        ads();

        mImageViewFilling = (ImageView) findViewById(R.id.image_door_animation);
        gestureOverlayView = (GestureOverlayView) findViewById(R.id.gestureView);
        gestureOverlayView.addOnGesturePerformedListener(this);
        txtTitle = (TextView) findViewById(R.id.textViewTitle);
        passwordText = (TextView) findViewById(R.id.textViewPassword);
        btnForgot = (Button) findViewById(R.id.btnForgot);
        keyboardContainer = (RelativeLayout) findViewById(R.id.keyboardContainer);

        // SHOW_WHEN_LOCKED lets this activity appear above the system keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rlayout = (RelativeLayout) findViewById(R.id.main_container);
        dtTimeContainer = (RelativeLayout) findViewById(R.id.titleContainer);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        defaultPref = PreferenceManager.getDefaultSharedPreferences(this);

        forgotAd = new AdsManager(this);
        // Closing the Forgot ad is what reveals the keypad, so the ad sits between tapping Forgot
        // and entering the PIN.
        forgotAd.setInterstitialAd(new AdListener() {
            @Override
            public void onAdClosed() {

                toggleScreen();
            }
        });

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean(NEW_GESTURE, false)) {
                // This local shadows the field; the field is set only when the preference is
                // missing (default true) or still true.
                boolean isNewUser = defaultPref.getBoolean(PrefKeys.IS_NEW_USER, true);
                if (isNewUser) {
                    txtTitle.setVisibility(View.VISIBLE);
                    txtTitle.setText("New Gesture");
                    btnForgot.setVisibility(View.INVISIBLE);

                    File f = new File(Environment.getExternalStorageDirectory() + "/.gesturelockscreen");
                    Log.i("GestureActivity", "Dir Created: " + f.mkdirs());
                    this.isNewUser = true;
                }
            } else if (getIntent().getExtras().getBoolean(Change_Gesture, false)) {

                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText("Draw Gesture");
                isCHangeGesture = true;
            } else if (getIntent().getExtras().getBoolean(Change_Pin, false)) {
                btnForgot.setVisibility(View.INVISIBLE);
                gestureOverlayView.setVisibility(View.INVISIBLE);
                keyboardContainer.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.VISIBLE);
                txtTitle.setText("Enter PIN");
                isChangePin = true;

                // PIN-change mode shows the keypad over a blurred background with radius 20.
                Bitmap bgImage = BitmapFactory.decodeResource(getResources(), R.drawable.d1);

                Bitmap blurred = Utils.blurRenderScript(this, bgImage, 20);
                mImageViewFilling.setImageBitmap(blurred);

            }
        }

        activateVibration = sharedPrefs
                .getBoolean("activateVibration", false);
        storeposition = sharedPrefs.getString("position", "");
        wallpaperId = sharedPrefs.getString("listwallpaper", "");
        activateSound = sharedPrefs.getBoolean("activateSound", false);
        date = (TextView) findViewById(R.id.date);

        // Shows today's date in the device's time zone and locale, e.g. "Mon Jan 05 2015" in an
        // English locale.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd yyyy", Locale.getDefault());
        date.setText(sdf.format(cal.getTime()));
        homeKeyLocker = new HomeKeyLocker();
        homeKeyLocker.lock(this);
        // Loads the saved gesture that isValidGesture matches against.
        gLibrary = GestureLibraries.fromFile(mStoreFile);
        gLibrary.load();

    }

    @Override
    protected void onPause() {
        // The home key is released before pausing and locked again in onResume. moveTaskToFront
        // then brings the lock task back over whatever was starting in front of it.
        homeKeyLocker.unlock();
        super.onPause();
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.moveTaskToFront(getTaskId(), 0);
    }

    @Override
    protected void onResume() {
        homeKeyLocker.lock(this);
        super.onResume();
    }

    // hides the lock controls and runs the unlock feedback
    public void onUnlock() {

        keyboardContainer.setVisibility(View.INVISIBLE);
        gestureOverlayView.setVisibility(View.INVISIBLE);
        dtTimeContainer.setVisibility(View.INVISIBLE);
        btnForgot.setVisibility(View.INVISIBLE);
        vibrate();
        sound();
        door_animation();
    }

    // plays the door opening animation, then closes the lock screen
    public void door_animation() {

        // A blank 1x1 bitmap clears the foreground image so the animation set as background
        // becomes visible.
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        mImageViewFilling.setImageBitmap(bitmap);
        mImageViewFilling.setBackgroundResource(R.drawable.door_animation);
        ((AnimationDrawable) mImageViewFilling.getBackground()).start();
        door_open_sound();
        // A worker thread waits 2500 ms, about the length of the animation, then finishes; finish
        // may be called off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    // sound will be played here
    public void door_open_sound() {
        // Each call creates a new player in the shared field even when sound is off, and only
        // starts it when activateSound is set.
        player = MediaPlayer.create(MainActivity.this, R.raw.sound_door_open);
        if (activateSound)
            player.start();
    }

    public void sound() {
        player = MediaPlayer.create(MainActivity.this, R.raw.unlock);
        if (activateSound)
            player.start();
    }

    // sound will be played here
    public void sound_beep() {
        player_beep = MediaPlayer.create(MainActivity.this, R.raw.beep);
        if (activateSound)
            player_beep.start();
    }

    // sound will be played here when wronge pin will be input
    public void sound_error() {
        player_Error = MediaPlayer.create(MainActivity.this, R.raw.error);
        if (activateSound)
            player_Error.start();
    }

    // vibrates on unlock
    public void vibrate() {
        if (activateVibration) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 1000 ms.
            v.vibrate(1000);
        }
    }

    // only the home key is reported as handled
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume, power and camera keys return false so they are not consumed here; only home
        // returns true.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (keyCode == KeyEvent.KEYCODE_POWER) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_CAMERA))
            return false;
        return (keyCode == KeyEvent.KEYCODE_HOME);
    }

    // only the home key is reported as handled
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Does not call super, so key events are not passed on to the window's views from here;
        // the result is true only for the home key.
        return event.getKeyCode() != KeyEvent.KEYCODE_POWER
                && event.getKeyCode() != KeyEvent.KEYCODE_VOLUME_DOWN
                && event.getKeyCode() != KeyEvent.KEYCODE_POWER
                && event.getKeyCode() == KeyEvent.KEYCODE_HOME;
    }

    // camera test
    @Override
    public void onClick(View arg0) {
        // Opens a camera capture app; if none can be started, the exception is caught and a toast
        // is shown.
        try {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 0);

        } catch (Exception e) {
            Toast.makeText(this, "Fail to connect to camera service",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void displayInterstitial() {
        // Does nothing when the ad has not finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void ads() {
        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getString(R.string.inter_ad_id));
    }


    @Override

    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        // The setup path uses the overlay's current gesture, while the unlock path below checks
        // the callback's gesture argument.
        Gesture mGesture = overlay.getGesture();


        if (isNewUser || isCHangeGesture) {
            if (!isNewSecAttempt) {
                // The first drawing goes to the temp file; a null gesture gives an empty path and
                // writes nothing.
                tempGesturePath = saveNewGesture(mGesture, false);

                txtTitle.setText("Draw Again");
                isNewSecAttempt = true;
                return;
            }

            // On a mismatch the flow restarts at the first drawing, and the temp file is
            // overwritten by the next attempt.
            if (!isGestureSame(mGesture, tempGesturePath)) {
                Toast.makeText(this, "Gestures not match", Toast.LENGTH_SHORT)
                        .show();
                txtTitle.setText("New Gesture");
                isNewSecAttempt = false;
                sound_error();
                return;
            }

            // The confirmed gesture replaces the contents of mStoreFile. Clearing IS_NEW_USER
            // makes a later NEW_GESTURE launch behave as a plain lock screen.
            saveNewGesture(mGesture, true);

            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(PrefKeys.PASS_FILE_PATH, mStoreFile.getPath());
            editor.putBoolean(PrefKeys.IS_NEW_USER, false);
            editor.apply();

            Log.i("GestureActivity", mStoreFile.getPath());

            Toast.makeText(this, "Gesture Saved", Toast.LENGTH_SHORT).show();
            // RESULT_OK tells a caller that used startActivityForResult that the gesture was
            // stored.
            setResult(RESULT_OK);
            finish();
            return;
        }

        if (mGesture != null) {
            if (isValidGesture(gesture)) {
                overridePendingTransition(0, 0);
                // Clearing the latch lets the next screen-off launch the lock screen again.
                LockScreenReceiver.wasScreenOn = false;
                onUnlock();
            } else {
                sound_error();
                Toast.makeText(MainActivity.this, "Wronge Password",
                        Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Passes if any prediction from the saved library scores above 3.1; an exception during
     * recognition counts as a failure.
     */
    private boolean isValidGesture(Gesture gesture) {
        try {

            ArrayList<Prediction> predictions = gLibrary.recognize(gesture);


            for (Prediction prediction : predictions) {
                if (prediction.score > 3.1) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Reassigns the shared gLibrary to the temp file's library and needs a score above 3.5. That
     * is stricter than unlocking: a score of 3.3 would unlock but would not confirm a new gesture.
     */
    private boolean isGestureSame(Gesture gesture, String path) {
        File tempGestuPath = new File(path);
        gLibrary = GestureLibraries.fromFile(tempGestuPath);
        gLibrary.load();

        ArrayList<Prediction> predictions = gLibrary.recognize(gesture);
        for (Prediction prediction : predictions) {
            if (prediction.score > 3.5) {
                return true;
            }
        }

        return false;
    }

    /**
     * fromFile gives a library that has not been loaded, so save writes a file holding only this
     * one gesture, under the name "password" or "temp". Returns the written path, or "" for a null
     * gesture.
     */
    private String saveNewGesture(Gesture gesture, boolean isOrignal) {
        String path = "";
        if (gesture != null) {
            GestureLibrary store;
            if (isOrignal) {
                store = GestureLibraries.fromFile(mStoreFile);
                store.addGesture("password", gesture);
                path = mStoreFile.getPath();
            } else {
                store = GestureLibraries.fromFile(mTempStoreFile);
                store.addGesture("temp", gesture);
                path = mTempStoreFile.getPath();
            }
            store.save();
        }
        return path;
    }

    /**
     * If the Forgot ad has loaded it is shown, and its close callback calls toggleScreen;
     * otherwise the view switches at once.
     */
    public void toggleForgot(View view) {
        if (forgotAd.mInterstitialAd.isLoaded()) {
            forgotAd.mInterstitialAd.show();
        } else {
            toggleScreen();
        }
    }

    /**
     * Switches between gesture overlay and keypad. The background is decoded again on each call,
     * and is blurred with radius 15 only for the keypad.
     */
    private void toggleScreen() {
        isKeyboard = !isKeyboard;
        ImageView bg = (ImageView) findViewById(R.id.image_door_animation);


        Bitmap bgImage = BitmapFactory.decodeResource(getResources(), R.drawable.d1);
        if (isKeyboard) {
            if (blurred == null) {
                blurred = Utils.blurRenderScript(this, bgImage, 15);
            }

            bg.setImageBitmap(blurred);
            gestureOverlayView.setVisibility(View.INVISIBLE);
            keyboardContainer.setVisibility(View.VISIBLE);
        } else {

            gestureOverlayView.setVisibility(View.VISIBLE);
            keyboardContainer.setVisibility(View.INVISIBLE);
            bg.setImageBitmap(bgImage);
        }
    }

    public void keypad_click(View v) {
        Button b = (Button) v;
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Clear drops the last digit: "123" with count 3 becomes "12" with count 2. At count 0
        // nothing changes.
        if (b.getText().toString().equals("Clear")) { // If player pressed
            // "Clear"
            if (inputCount > 0) { // And if input number count was larger than
                // 0
                if (inputCount == 1)
                    password = "";
                else
                    password = password.substring(0, password.length() - 1);
                inputCount--; // Remove 1 input number
            }
            passwordText.setText(password);
        } else if (b.getText().toString().equals("OK")) { // If player pressed "OK"

            // A PIN change takes two OK presses: the first stores the entry and asks for
            // confirmation, and the second compares the two entries.
            if (isChangePin) {
                if (!isFirstTry) {
                    isFirstTry = true;
                    passTry1 = password;
                    password = "";
                    inputCount = 0;
                    passwordText.setText(password);
                    txtTitle.setText("Confirm PIN");
                    return;
                }

                // The flag is reset before comparing, so a mismatch sends the user back to a fresh
                // first entry.
                isFirstTry = false;
                passTry2 = password;

                if (passTry2.equals(passTry1)) {
                    // The PIN is kept as plain text in default preferences under USER_PIN.
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString(PrefKeys.USER_PIN, passTry1);
                    editor.apply();
                    overridePendingTransition(0, 0);
                    finish();
                    Toast.makeText(MainActivity.this, "PIN Saved",
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    password = "";
                    inputCount = 0;
                    passwordText.setText(password);
                    txtTitle.setText("Enter PIN");
                    return;
                }
            }

            // The default "----" can never equal a digits-only entry, so with no saved PIN the
            // keypad cannot unlock.
            String userPassword = sharedpreferences.getString(PrefKeys.USER_PIN, "----"); // Retrieve the saved PIN
            if (password.equals(userPassword)) {
                password = "";
                passwordText.setText(password);
                inputCount = 0;
                onUnlock();
                // Cleared so that the next screen-off locks again, as in the gesture unlock path.
                LockScreenReceiver.wasScreenOn = false;
            } else {
                Toast.makeText(MainActivity.this, "Invalid Password",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            // Input stops at four digits: after "1234", pressing 5 changes nothing until Clear is
            // used.
            if (inputCount != 4) { // If user haven't input 4 numbers
                inputCount++; // Increment input number count by 1
                sound_beep();
                switch (b.getText().toString()) { // Then checked which button
                    // had just been clicked

                    case "0":
                        password = password + "0";
                        break;
                    case "1":
                        password = password + "1";
                        break;
                    case "2":
                        password = password + "2";
                        break;
                    case "3":
                        password = password + "3";
                        break;
                    case "4":
                        password = password + "4";
                        break;
                    case "5":
                        password = password + "5";
                        break;
                    case "6":
                        password = password + "6";
                        break;
                    case "7":
                        password = password + "7";
                        break;
                    case "8":
                        password = password + "8";
                        break;
                    case "9":
                        password = password + "9";
                        break;

                }
                passwordText.setText(password);
            }
        }
    }

}
