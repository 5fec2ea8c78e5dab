package api.network;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import app.diagnostics.CrashReporter;
import d.b.a.e_2;
import d.b.a.m_2;
import d.b.a.n_2;
import d.b.a.o_2;
import d.b.a.t;

/**
 * Sends a form POST on the app's queue, as AccountStatementManager does, and hands the reply to
 * the subclass to parse. HTTP errors reach the listener as "ERROR" with the message for their
 * status; a reply that can't be parsed as "ERROR" too.
 */
public abstract class RequestSender implements o_2.b_2<String>, o_2.a_2 {

    public ApiResponseListener callback;
    public n_2 requestQueue;
    public String lastRequestInfo = "blank";

    public RequestSender(Context context) {
        requestQueue = NetworkSingleton.getInstance(context).getRequestQueue();
    }

    /** Parses a reply body and calls back with the code that the screens switch on. */
    protected abstract void handle(String response) throws Exception;

    public void sendRequest(ApiResponseListener callback, String url, Map<String, String> postParams) {
        this.callback = callback;
        m_2<String> postRequest = new PostRequest(url, postParams, this, this);
        lastRequestInfo = url + postParams.keySet();
        postRequest.V(new e_2(300000, 1, 1.0F));
        requestQueue.a(postRequest);
    }

    @Override
    public void a(String response) {
        try {
            handle(response);
        } catch (Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!");
            CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " + e));
        }
    }

    @Override
    public void b(t error) {
        if (error.b == null || error.b.b == null) {
            callback.onResult("ERROR", ApiConstants.errorServerMessage);
        } else if (error.b.a == 404) {
            callback.onResult("ERROR", ApiConstants.errorNotFoundMessage);
        } else if (error.b.a == 500) {
            callback.onResult("ERROR", ApiConstants.errorGenericMessage);
        } else if (error.b.a == 503) {
            callback.onResult("ERROR", ApiConstants.maintenanceMessage);
        } else if (error.b.a == 504) {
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
