/*
 * Plain stand-in for the analytics service (com.flurry.android): no served version has these
 * calls, and analytics is not rebuilt here. Each call only logs.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static final class Builder {
        public void build(Context context, String apiKey) {
            Log.i(TAG, "built for " + apiKey);
        }
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session started for " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended");
    }
}
