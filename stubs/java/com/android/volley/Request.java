/*
 * Stand-in for Volley (dev.dworks.libs:volleyplus), which no registry here serves: a request that
 * RequestQueue sends over HTTP on a worker thread, answering on the main thread. Only the members
 * that the app calls.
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

    /** Hands the response body to the listener; called on the main thread. */
    protected abstract void deliverResponse(String body);
}
