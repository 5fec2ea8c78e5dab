/*
 * Posts a request on the shared queue, with execute forwarding straight to sendRequest, and reads
 * the reply as a {statuscode, status} JSON object.
 */
package app.account;

import android.content.Context;

import java.util.Map;

import api.listener.ApiResponseListener;
import api.network.RequestSender;

/**
 * Forgot-password requests: the server's SUCCESS or FAILED comes back as it is.
 */
public class ServiceCallerSecondary extends RequestSender {

    public static ServiceCallerSecondary instance;

    public static ServiceCallerSecondary getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceCallerSecondary(context);
        }
        return instance;
    }

    public ServiceCallerSecondary(Context context) {
        super(context);
    }

    public void execute(ApiResponseListener callback, String url, Map<String, String> postParams) {
        sendRequest(callback, url, postParams);
    }

    @Override
    protected void handle(String response) throws Exception {
        // Passing SUCCESS as the success code lets both SUCCESS and FAILED reach the listener
        // unchanged; other statuscodes become ERROR.
        statusReply(response, "SUCCESS");
    }
}
