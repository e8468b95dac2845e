/*
 * Plain stand-in for the ad service's request (com.google.android.gms ads): an ad service is not
 * rebuilt here. See InterstitialAd.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
