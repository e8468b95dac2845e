/*
 * Stand-in for Volley (dev.dworks.libs:volleyplus), which no registry here serves, with only the
 * members that the app calls: RequestQueue sends a request over HTTP.
 */
package com.android.volley;

import com.android.volley.error.AuthFailureError;

import java.util.Map;

public abstract class Request {
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    final int method;
    final String url;
    final Response.ErrorListener errorListener;

    protected Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** The form fields sent as the body; null sends no body. */
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    protected abstract void deliverResponse(String body);
}
