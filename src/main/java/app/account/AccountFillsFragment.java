/*
 * Shows the statement in a plain ListView. onCreateView builds the list, posts a first-page
 * request with the stored API token through AccountStatementManager, and returns the list while it
 * is still empty. The reply arrives in onResult, which fills the list from AppState.accountEntries
 * when the code is PAYMENT.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.easymyrechargescommon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import app.model.AccountEntry;
import app.prefs.SessionPrefs;
import app.state.AppState;
import o.c_2;

/**
 * The account statement: the entries AccountStatementManager fetches, one row each.
 */
public class AccountFillsFragment extends Fragment implements ApiResponseListener {

    public ListView entriesList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        entriesList = new ListView(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.apiTokenKey, new SessionPrefs(getActivity()).getApiToken());
        // Offset, page size and format are fixed ApiConstants values, so one fixed page is
        // requested and nothing here asks for the next.
        params.put(ApiConstants.offsetKey, ApiConstants.defaultPageOffset);
        params.put(ApiConstants.rowsKey, ApiConstants.defaultPageSize);
        params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
        AccountStatementManager.getInstance(getActivity()).fetchEntries(this, ApiConstants.myStatementUrl, params);
        return entriesList;
    }

    @Override
    public void onResult(String code, String message) {
        if (code.equals("PAYMENT")) {
            List<String> rows = new ArrayList<>();
            for (AccountEntry entry : AppState.accountEntries) {
                // Each row has three lines: timestamp, summary, then credit plus crSuffix, debit
                // plus drSuffix and "= " balance, each amount being the raw stored text after
                // rupeeSymbolPrefix.
                rows.add(entry.getTimestamp() + "\n" + entry.getSummary()
                        + "\n" + ApiConstants.rupeeSymbolPrefix + entry.getCredit() + ApiConstants.crSuffix
                        + "   " + ApiConstants.rupeeSymbolPrefix + entry.getDebit() + ApiConstants.drSuffix
                        + "   = " + ApiConstants.rupeeSymbolPrefix + entry.getBalance());
            }
            entriesList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        } else {
            // Any other code, including ERROR from RequestSender, hands its message to c_2 with
            // the oops string and leaves the list unchanged.
            new c_2(getActivity(), 3).p(getString(R.string.oops)).n(message).show();
        }
    }
}
