/*
 * Owns one app-wide Volley RequestQueue: createRequest builds a GsonRequest and queues it,
 * addToQueue stamps the tag and a shared retry policy, and cancelAll drops requests by tag.
 * Requests parked with addPendingRequest are re-queued by retryRequests at most once per minute.
 */
package com.briroto.share.network.request;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.utils.Logger;

import java.util.ArrayList;
import java.util.Map;

public class VolleyHelper {

    private static volatile VolleyHelper instance;

    /**
     * This field is created on the first getRequestQueue call from the application context, not in
     * the constructor.
     */
    private RequestQueue requestQueue;

    /**
     * This field is static and starts at 0, so the first retryRequests call passes the one-minute
     * check.
     */
    private static long lastRetryTime;

    private VolleyHelper() {

    }

    /**
     * Lazily creates the single helper; the second look under the lock keeps two threads arriving
     * at once to one instance.
     */
    public static VolleyHelper getInstance() {
        if (instance == null) {
            synchronized (VolleyHelper.class) {
                if (instance == null) {
                    instance = new VolleyHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Requests parked for retryRequests; the list is created lazily and used only inside
     * synchronized methods.
     */
    private ArrayList<Request> pendingRequests;

    public GsonRequest createRequest(String tag, int method, String url, Map<String, String> headers,
                                     String requestBodyContentType, Class<?> gsonClass, String requestBody,
                                     Response.Listener<?> successListener,
                                     Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(method, url, headers, requestBodyContentType, gsonClass, requestBody, successListener, errorListener);
        Logger.info("VolleyHelper", "----->requestBody: " + requestBody);
        addToQueue(request, tag);
        // The request is returned after it is queued, so the caller keeps a handle to it, for
        // example to cancel it.
        return request;
    }

    public synchronized void addPendingRequest(Request request) {
        if (pendingRequests == null) {
            pendingRequests = new ArrayList<>();
        }
        pendingRequests.add(request);
    }

    public void addToQueue(Request request, String tag) {
        if (request != null) {
            try {
                // The tag is set before queuing so that cancelAll's filter can find the request
                // later.
                request.setTag(tag);
                Logger.info("VolleyHelper", "----->url: " + request.getUrl());
                // getBody may throw; any exception lands in the catch below, and the request is
                // then never queued.
                byte[] body = request.getBody();
                if (body != null && body.length > 0) {
                    Logger.info("VolleyHelper", "----->requestBody: " + new String(body, "UTF-8"));
                }
                Logger.info("VolleyHelper", "----->ContentType: " + request.getBodyContentType());
                request.setRetryPolicy(RetryPolicyHolder.getInstance().getRetryPolicy());
                getRequestQueue().add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelAll(String tag) {
        getRequestQueue().cancelAll(new CancelTagFilter(this, tag));
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(App.getAppContext());
        }
        return requestQueue;
    }

    public synchronized void retryRequests() {
        if (pendingRequests != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Retries run only when more than 60000 ms have passed since the last call; with calls
            // at 0 s and 30 s, the second is refused.
            if (currentTimeMillis - lastRetryTime > 1000 * 60) {
                int size = pendingRequests.size();
                Logger.error("VolleyHelper", "----->retryRequests cnt: " + size);
                // Only lists of one or two requests are re-queued; three or more are dropped
                // unsent.
                if (size < 3) {
                    for (Request request : pendingRequests) {
                        // Retried requests take the shared AppConfig tag, replacing their earlier
                        // tag.
                        addToQueue(request, AppConfig.requestTag);
                    }
                }
            } else {
                Logger.error("VolleyHelper", "----->retryRequests too frequently");
            }
            // The clock and the list are reset on every path, so refused batches are discarded,
            // and a refused call also pushes the next allowed retry a minute later.
            lastRetryTime = currentTimeMillis;
            pendingRequests.clear();
        }
    }

    public synchronized void clearPendingRequests() {
        if (pendingRequests != null && pendingRequests.size() > 0) {
            pendingRequests.clear();
        }
    }
}
