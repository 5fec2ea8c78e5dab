package app.account;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import api.network.NetworkSingleton;
import api.network.PostRequest;
import app.diagnostics.CrashReporter;
import app.model.AccountEntry;
import app.prefs.SessionPrefs;
import app.state.AppState;
import d.b.a.e_2;
import d.b.a.m_2;
import d.b.a.n_2;
import d.b.a.o_2;
import d.b.a.t;

public class AccountStatementManager implements o_2.b_2<String>, o_2.a_2 {

    public static final String TAG = "x";
    public static AccountStatementManager instance;
    public ApiResponseListener callback;
    public n_2 requestQueue;
    public List<AccountEntry> entries;
    public String lastRequestInfo = "blank";

    public static AccountStatementManager getInstance(final Context context) {
        if(instance == null) {
            instance = new AccountStatementManager(context);
            new SessionPrefs(context);
        }
        return instance;
    }

    public AccountStatementManager(final Context context) {
        requestQueue = NetworkSingleton.getInstance(context)
                .getRequestQueue();
    }

    @Override
    public void b(t error) {
        try {
            if (error.b != null && error.b.b != null) {
                if ((error.b != null ? error.b.a : 0) == 404) {
                    callback.onResult("ERROR", ApiConstants.errorNotFoundMessage);
                } else if ((error.b != null ? error.b.a : 0) == 500) {
                    callback.onResult("ERROR", ApiConstants.errorGenericMessage);
                } else if ((error.b != null ? error.b.a : 0) == 503) {
                    callback.onResult("ERROR", ApiConstants.maintenanceMessage);
                } else if ((error.b != null ? error.b.a : 0) == 504) {
                    callback.onResult("ERROR", ApiConstants.errorGatewayMessage);
                } else {
                    callback.onResult("ERROR", ApiConstants.errorServerMessage);
                }
                if (ApiConstants.isUpdateRequired)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                callback.onResult("ERROR", ApiConstants.errorServerMessage);
            }
        } catch (Exception he) {
            he.printStackTrace();
            callback.onResult("ERROR", ApiConstants.errorServerMessage);
        }
        CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " +  error.toString()));
    }

    @Override
    public void a(final String response) {
        try {
            entries = new ArrayList<AccountEntry>();
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                AppState.accountEntries = entries;
                callback.onResult("ELSE", "Account fills not found!");
            } else {
                JSONArray res = new JSONArray(response);
                for (int i = 0; i < res.length(); i++) {
                    JSONObject record = res.getJSONObject(i);
                    AccountEntry entry = new AccountEntry();
                    entry.setId(record.getString("id"));
                    entry.setCredit(record.getString("credit"));
                    entry.setDebit(record.getString("debit"));
                    entry.setBalance(record.getString("balance"));
                    entry.setSummary(record.getString("summary"));
                    entry.setTimestamp(record.getString("timestamp"));
                    entries.add(entry);
                }
                AppState.accountEntries = entries;
                callback.onResult("PAYMENT", "Load");
            }
        } catch (final Exception e) {
            callback.onResult("ERROR", "Something wrong happening!!");
            CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " +  response));
            if (ApiConstants.isUpdateRequired)
                Log.e(TAG, e.toString());
        }
        if(ApiConstants.isUpdateRequired)
            Log.e(TAG, "Response  :: " + response);
    }

    public void fetchEntries(final ApiResponseListener callback, final String url, final Map<String, String> postParams) {
        this.callback = callback;
        // Each request hands its reply to the listener that sent it, not to the latest one.
        m_2<String> postRequest = new PostRequest(url, postParams,
                response -> { this.callback = callback; a(response); },
                error -> { this.callback = callback; b(error); });
        if (ApiConstants.isUpdateRequired)
            Log.e(TAG, url.toString() + postParams.toString());
        lastRequestInfo = url.toString() + postParams.toString();
        postRequest.V(new e_2(300000, 1, 1.0F));
        requestQueue.a(postRequest);
    }

}
