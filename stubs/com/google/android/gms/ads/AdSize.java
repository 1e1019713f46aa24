// Stand-in for Google Mobile Ads, which can't be had here: just what the app calls.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
