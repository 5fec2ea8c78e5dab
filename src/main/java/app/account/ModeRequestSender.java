/*
 * Loads the payment modes. handle turns a JSON array of {id, paymentmode} records into
 * PaymentModeItem objects and replaces AppState.paymentModeList with them.
 * PaymentDataHelper.getPaymentModeId then returns the id of the first mode whose name matches
 * exactly.
 */
package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.network.RequestSender;
import app.model.PaymentModeItem;
import app.state.AppState;

/**
 * Fetches the payment modes into AppState.paymentModeList and calls back "MODE".
 */
public class ModeRequestSender extends RequestSender {

    public static ModeRequestSender instance;

    /**
     * One shared sender: a later context is ignored, and a reply goes to the callback of the most
     * recent request.
     */
    public static ModeRequestSender getInstance(Context context) {
        if (instance == null) {
            instance = new ModeRequestSender(context);
        }
        return instance;
    }

    public ModeRequestSender(Context context) {
        super(context);
    }

    @Override
    protected void handle(String response) throws Exception {
        // Only the exact bodies "null", "" and "[]" count as empty; they keep the previous mode
        // list and report ELSE.
        if (isEmpty(response)) {
            callback.onResult("ELSE", "Payment modes not found!");
            return;
        }
        JSONArray res = new JSONArray(response);
        List<PaymentModeItem> modes = new ArrayList<>();
        for (int i = 0; i < res.length(); i++) {
            JSONObject record = res.getJSONObject(i);
            modes.add(new PaymentModeItem(record.getString("id"), record.getString("paymentmode")));
        }
        AppState.paymentModeList = modes;
        callback.onResult("MODE", "Load");
    }
}
