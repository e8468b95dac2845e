/*
 * Stand-in for Volley's factory (see com.android.volley.Request).
 */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    /**
     * Volley uses the context for its disk cache; here it is ignored.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
