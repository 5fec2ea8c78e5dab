/*
 * Serves two kinds of reply from one shared sender, choosing by the shape of the body. execute
 * forwards straight to sendRequest, and handle picks a branch from the body. A user page becomes
 * UserItem objects that replace AppState.fetchedUsers before the callback fires.
 */
package app.account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import api.listener.ApiResponseListener;
import api.network.RequestSender;
import app.state.AppState;
import app.users.model.UserItem;

/**
 * Users list requests: a page of users lands in AppState.fetchedUsers ("USER"); a lock/unlock
 * reply's SUCCESS comes back as "LK".
 */
public class ServiceCaller extends RequestSender {

    public static ServiceCaller instance;

    /**
     * One instance holds one callback, so a reply reaches the listener of the latest execute.
     */
    public static ServiceCaller getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceCaller(context);
        }
        return instance;
    }

    public ServiceCaller(Context context) {
        super(context);
    }

    public void execute(ApiResponseListener callback, String url, Map<String, String> postParams) {
        sendRequest(callback, url, postParams);
    }

    @Override
    protected void handle(String response) throws Exception {
        if (isEmpty(response)) {
            callback.onResult("ELSE", "Users not found!");
        } else if (response.trim().startsWith("[")) {
            JSONArray res = new JSONArray(response);
            List<UserItem> users = new ArrayList<>();
            for (int i = 0; i < res.length(); i++) {
                JSONObject record = res.getJSONObject(i);
                // Each record needs all six keys; a missing key throws, RequestSender reports
                // ERROR, and AppState.fetchedUsers stays as it was.
                users.add(new UserItem(record.getString("userid"), record.getString("username"),
                        record.getString("name"), record.getString("balance"),
                        record.getString("dmrbalance"), record.getString("locked")));
            }
            AppState.fetchedUsers = users;
            callback.onResult("USER", "Load");
        } else {
            statusReply(response, "LK");
        }
    }
}
