package app.users;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.easymyrechargescommon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import app.account.ServiceCaller;
import app.prefs.SessionPrefs;
import app.state.AppState;
import app.users.adapter.UserListAdapter;
import app.users.listener.UserActionCallback;
import app.users.model.UserItem;

/**
 * The downline users: a search box over a list of users that UserListAdapter binds. The first
 * page is the adapter's full list, which the search filters; later pages are added to it.
 */
public class UsersFragment extends Fragment implements UserActionCallback, ApiResponseListener {

    public RecyclerView usersList;
    public UserListAdapter adapter;
    public int nextOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_users, container, false);
        usersList = rootView.findViewById(R.id.users_list);
        adapter = new UserListAdapter(getActivity(), new ArrayList<UserItem>(), this);
        usersList.setAdapter(adapter);
        EditText search = rootView.findViewById(R.id.input_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.filterUsers(s.toString());
            }
        });
        // At the end of the list, the next page goes to the adapter, which appends it and sets
        // hasMoreUsers again only when the page was full.
        usersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (ApiConstants.hasMoreUsers && !recyclerView.canScrollVertically(1)) {
                    ApiConstants.hasMoreUsers = false;
                    requestPage(adapter, nextOffset);
                    nextOffset += ApiConstants.pageLimit;
                }
            }
        });
        refreshUsers("", "", null);
        return rootView;
    }

    /** Loads the list again from its first page. */
    @Override
    public void refreshUsers(String key, String value, String filter) {
        ApiConstants.hasMoreUsers = false;
        requestPage(this, 0);
    }

    public void requestPage(ApiResponseListener listener, int offset) {
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.apiTokenKey, new SessionPrefs(getActivity()).getApiToken());
        params.put(ApiConstants.offsetKey, String.valueOf(offset));
        params.put(ApiConstants.rowsKey, String.valueOf(ApiConstants.pageLimit));
        params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
        ServiceCaller.getInstance(getActivity()).execute(listener, ApiConstants.usersUrl, params);
    }

    /** A first page makes a new adapter over its users; anything else is the adapter's to show. */
    @Override
    public void onResult(String code, String message) {
        if (code.equals("USER")) {
            adapter = new UserListAdapter(getActivity(), new ArrayList<>(AppState.fetchedUsers), this);
            usersList.setAdapter(adapter);
            nextOffset = ApiConstants.pageLimit;
            ApiConstants.hasMoreUsers = AppState.fetchedUsers.size() == ApiConstants.pageLimit;
        } else {
            adapter.onResult(code, message);
        }
    }
}
