/*
 * Stand-in for Volley's authentication failure (see com.android.volley.Request).
 */
package com.android.volley.error;

public class AuthFailureError extends VolleyError {
    public AuthFailureError(String message) {
        super(message);
    }
}
