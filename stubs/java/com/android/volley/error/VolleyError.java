/*
 * Stand-in for Volley's failure (see com.android.volley.Request).
 */
package com.android.volley.error;

public class VolleyError extends Exception {
    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
