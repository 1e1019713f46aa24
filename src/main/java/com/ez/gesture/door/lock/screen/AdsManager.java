/*
 * Wraps one interstitial ad: setInterstitialAd builds it with the resource ad unit id, attaches
 * the caller's listener and starts loading at once. mInterstitialAd stays null until that call, so
 * callers such as MainActivity.toggleForgot must call it first.
 */
package com.ez.gesture.door.lock.screen;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {

    Context context;
    public InterstitialAd mInterstitialAd;

    public AdsManager(Context context) {
        this.context = context;
    }

    public void setInterstitialAd(AdListener ad) {
        mInterstitialAd = new InterstitialAd(context);
        String key = context.getString(R.string.inter_ad_id);
        mInterstitialAd.setAdUnitId(key);
        mInterstitialAd.setAdListener(ad);
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
