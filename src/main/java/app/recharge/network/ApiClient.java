/*
 * Posts a request on the shared sender and hands the raw reply body, unparsed, to the listener;
 * request is a plain alias for sendRequest.
 */
package app.recharge.network;

import android.content.Context;

import java.util.Map;

import api.listener.ApiResponseListener;
import api.network.RequestSender;

/**
 * Fetches the AEPS keys: the reply body comes back as "100", no reply as "101".
 */
public class ApiClient extends RequestSender {

    public static ApiClient instance;

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public ApiClient(Context context) {
        super(context);
    }

    public void request(ApiResponseListener callback, String url, Map<String, String> postParams) {
        sendRequest(callback, url, postParams);
    }

    @Override
    protected void handle(String response) {
        // Only the exact bodies "null", "" and "[]" give 101; a padded "[] " or any JSON object
        // goes through unchanged as 100.
        if (isEmpty(response)) {
            callback.onResult("101", "Server not Responding!");
        } else {
            callback.onResult("100", response);
        }
    }
}
