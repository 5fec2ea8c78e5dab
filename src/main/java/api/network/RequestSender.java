package api.network;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import app.diagnostics.CrashReporter;

/**
 * Sends a form POST on the app's queue, as AccountStatementManager does, and hands the reply to
 * the subclass to parse. HTTP errors reach the listener as "ERROR" with the message for their
 * status; a reply that can't be parsed as "ERROR" too.
 */
public abstract class RequestSender implements Response.Listener<String>, Response.ErrorListener {

    public ApiResponseListener callback;
    public RequestQueue requestQueue;
    public String lastRequestInfo = "blank";

    public RequestSender(Context context) {
        requestQueue = NetworkSingleton.getInstance(context).getRequestQueue();
    }

    /** Parses a reply body and calls back with the code that the screens switch on. */
    protected abstract void handle(String response) throws Exception;

    public void sendRequest(ApiResponseListener callback, String url, Map<String, String> postParams) {
        this.callback = callback;
        Request<String> postRequest = new PostRequest(url, postParams, this, this);
        lastRequestInfo = url + postParams.keySet();
        postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    @Override
    public void onResponse(String response) {
        try {
            handle(response);
        } catch (Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!");
            CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " + e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null || error.networkResponse.data == null) {
            callback.onResult("ERROR", ApiConstants.errorServerMessage);
        } else if (error.networkResponse.statusCode == 404) {
            callback.onResult("ERROR", ApiConstants.errorNotFoundMessage);
        } else if (error.networkResponse.statusCode == 500) {
            callback.onResult("ERROR", ApiConstants.errorGenericMessage);
        } else if (error.networkResponse.statusCode == 503) {
            callback.onResult("ERROR", ApiConstants.maintenanceMessage);
        } else if (error.networkResponse.statusCode == 504) {
            callback.onResult("ERROR", ApiConstants.errorGatewayMessage);
        } else {
            callback.onResult("ERROR", ApiConstants.errorServerMessage);
        }
        CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " + error));
    }

    public static boolean isEmpty(String response) {
        return response.equals("null") || response.equals("") || response.equals("[]");
    }

    /** A {statuscode, status} reply: SUCCESS as successCode, FAILED as FAILED, else ERROR. */
    public void statusReply(String response, String successCode) throws Exception {
        JSONObject reply = new JSONObject(response);
        String statuscode = reply.getString("statuscode");
        String status = reply.getString("status");
        if (statuscode.equals("SUCCESS")) {
            callback.onResult(successCode, status);
        } else if (statuscode.equals("FAILED")) {
            callback.onResult(statuscode, status);
        } else {
            callback.onResult("ERROR", status);
        }
    }
}
