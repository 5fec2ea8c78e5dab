/*
 * Posts a payment request on the shared sender and reads the reply as a {statuscode, status} JSON
 * object through statusReply.
 */
package app.account;

import android.content.Context;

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

    @Override
    protected void handle(String response) throws Exception {
        // FAILED passes through unchanged and any other statuscode becomes ERROR; the status text
        // is the message in every case.
        statusReply(response, "PAY");
    }
}
