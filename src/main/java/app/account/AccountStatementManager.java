/*
 * Fetches an account statement by posting form parameters through a Volley request queue. It
 * parses the JSON array reply into AccountEntry objects, publishes them on AppState.accountEntries
 * and reports the outcome to an ApiResponseListener as a status and message pair. One instance
 * from getInstance is reused. fetchEntries stores the listener and a request description in fields
 * that onResponse and onErrorResponse read when the reply arrives.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import api.network.NetworkSingleton;
import api.network.PostRequest;
import app.diagnostics.CrashReporter;
import app.model.AccountEntry;
import app.prefs.SessionPrefs;
import app.state.AppState;

/**
 * The class is its own Volley listener, but fetchEntries reaches onResponse and onErrorResponse
 * through lambdas rather than passing this.
 */
public class AccountStatementManager implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = AccountStatementManager.class.getSimpleName();
    /**
     * Built on the first getInstance call and returned unchanged afterwards, whatever context
     * later calls pass.
     */
    public static AccountStatementManager instance;
    public ApiResponseListener callback;
    public RequestQueue requestQueue;
    public List<AccountEntry> entries;
    /**
     * Holds the url plus the parameter map's text from the latest fetchEntries. Crash reports on
     * both outcomes begin with it, so before any fetch they carry the placeholder text.
     */
    public String lastRequestInfo = "blank";

    public static AccountStatementManager getInstance(final Context context) {
        if(instance == null) {
            instance = new AccountStatementManager(context);
            new SessionPrefs(context);
        }
        return instance;
    }

    public AccountStatementManager(final Context context) {
        // Requests from fetchEntries are added to the queue that NetworkSingleton hands out for
        // this context.
        requestQueue = NetworkSingleton.getInstance(context)
                .getRequestQueue();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Only replies that carry an HTTP response with a body get a status-specific message.
            // A timeout or lost connection has no networkResponse and gets the generic server
            // message in the else branch.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                if (error.networkResponse.statusCode == 404) {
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
                if (ApiConstants.isLoggingEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                callback.onResult("ERROR", ApiConstants.errorServerMessage);
            }
        } catch (Exception he) {
            he.printStackTrace();
            callback.onResult("ERROR", ApiConstants.errorServerMessage);
        }
        // Runs after every error, handled or not, pairing the request description with the Volley
        // error text.
        CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " +  error.toString()));
    }

    @Override
    public void onResponse(final String response) {
        try {
            // A fresh list for each reply. AppState is pointed at it only after the loop finishes,
            // so a reply that fails partway leaves AppState.accountEntries at its previous value.
            entries = new ArrayList<AccountEntry>();
            // The literal bodies null, empty and [] all mean no entries: AppState gets an empty
            // list and the listener hears ELSE rather than ERROR. A null body throws here and ends
            // in the catch instead.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                AppState.accountEntries = entries;
                callback.onResult("ELSE", "Account fills not found!");
            } else {
                JSONArray res = new JSONArray(response);
                for (int i = 0; i < res.length(); i++) {
                    JSONObject record = res.getJSONObject(i);
                    AccountEntry entry = new AccountEntry();
                    // Every record needs all six keys. One missing key throws JSONException, which
                    // discards the whole reply and reports ERROR.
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
            if (ApiConstants.isLoggingEnabled)
                Log.e(TAG, e.toString());
        }
        if(ApiConstants.isLoggingEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

    public void fetchEntries(final ApiResponseListener callback, final String url, final Map<String, String> postParams) {
        this.callback = callback;
        // Each request hands its reply to the listener that sent it, not to the latest one.
        Request<String> postRequest = new PostRequest(url, postParams,
                response -> { this.callback = callback; onResponse(response); },
                error -> { this.callback = callback; onErrorResponse(error); });
        if (ApiConstants.isLoggingEnabled)
            Log.e(TAG, url + postParams);
        lastRequestInfo = url + postParams;
        // The first attempt may run 300000 ms, which is five minutes. With one retry and the
        // default backoff multiplier of 1, Volley lets the second attempt run 300000 + 300000 =
        // 600000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

}
