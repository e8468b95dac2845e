/*
 * Stand-in for Volley's queue (see Request): each request gets a worker thread that makes the
 * HTTP call; the body, or the failure as a VolleyError, is delivered on the main thread.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RequestQueue {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Request add(Request request) {
        // Starts a new thread per request, with no cache or retry, where Volley uses a cache and a
        // fixed pool of network threads.
        new Thread(() -> {
            try {
                String body = perform(request);
                mainHandler.post(() -> request.deliverResponse(body));
            } catch (Exception e) {
                VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
                mainHandler.post(() -> request.errorListener.onErrorResponse(error));
            }
        }).start();
        return request;
    }

    private static String perform(Request request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setRequestMethod(request.method == Request.Method.POST ? "POST" : "GET");
            Map<String, String> params = request.getParams();
            // Params go out as a form body whatever the method; Volley sends a body only for
            // methods such as POST.
            if (params != null) {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new VolleyError("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
