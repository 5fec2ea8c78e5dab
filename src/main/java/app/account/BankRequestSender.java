/*
 * Loads the banks. handle turns a JSON array of {id, bankname} records into BankItem objects and
 * swaps the whole list into AppState. PaymentDataHelper.getBankId then searches that list by exact
 * name.
 */
package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.network.RequestSender;
import app.model.BankItem;
import app.state.AppState;

/**
 * Fetches the banks into AppState.bankList and calls back "BANK".
 */
public class BankRequestSender extends RequestSender {

    public static BankRequestSender instance;

    /**
     * Lazily built single instance: a context passed on later calls is ignored, and each
     * sendRequest replaces its one callback.
     */
    public static BankRequestSender getInstance(Context context) {
        if (instance == null) {
            instance = new BankRequestSender(context);
        }
        return instance;
    }

    public BankRequestSender(Context context) {
        super(context);
    }

    @Override
    protected void handle(String response) throws Exception {
        if (isEmpty(response)) {
            callback.onResult("ELSE", "Banks not found!");
            return;
        }
        JSONArray res = new JSONArray(response);
        List<BankItem> banks = new ArrayList<>();
        for (int i = 0; i < res.length(); i++) {
            JSONObject record = res.getJSONObject(i);
            banks.add(new BankItem(record.getString("id"), record.getString("bankname")));
        }
        // The list is assigned only after every record parses; a record missing id or bankname
        // throws first, which keeps the old list and turns the reply into ERROR.
        AppState.bankList = banks;
        callback.onResult("BANK", "Load");
    }
}
