package app.account;

import android.content.Context;

import java.util.Map;

import api.listener.ApiResponseListener;
import api.network.RequestSender;

/**
 * Sends a payment request; the server's SUCCESS comes back as "PAY".
 */
public class PaymentSubmitter extends RequestSender {

    public static PaymentSubmitter instance;

    public static PaymentSubmitter getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentSubmitter(context);
        }
        return instance;
    }

    public PaymentSubmitter(Context context) {
        super(context);
    }

    public void sendRequest(ApiResponseListener callback, String url, Map<String, String> postParams) {
        send(callback, url, postParams);
    }

    @Override
    protected void handle(String response) throws Exception {
        statusReply(response, "PAY");
    }
}
