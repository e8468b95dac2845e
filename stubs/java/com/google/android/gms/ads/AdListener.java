/*
 * Plain stand-in for the ad service's listener (see InterstitialAd).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
