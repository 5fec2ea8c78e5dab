/*
 * Shows one row per user, lets the list be filtered, and offers three actions per row: open the
 * credit/debit screen, send a forgot-password request, or flip the user's lock. The constructor
 * splits the data into displayedUsers, which rows bind to, and allUsers, which every filter pass
 * reads from. A row click looks up its item in displayedUsers, asks for confirmation, then calls
 * sendForgotPassword or sendUserUpdate; replies come back through onResult. onResult switches on
 * serviceName: a USER result appends AppState.fetchedUsers to allUsers and re-applies the last
 * filter, and the other names show a dialog or clear hasMoreUsers.
 */
package app.users.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.CreditandDebitActivity;

import app.users.model.UserItem;

import api.config.ApiConstants;
import api.config.NetworkUtils;
import app.account.ServiceCaller;
import app.account.ServiceCallerSecondary;
import app.prefs.SessionPrefs;
import api.listener.ApiResponseListener;
import app.users.listener.UserActionCallback;
import app.state.AppState;
import o.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The adapter is its own ApiResponseListener, so lock and forgot-password results arrive in
 * onResult, told apart only by serviceName.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> implements ApiResponseListener {

    /**
     * filterUsers only reads this list and never changes it; onResult is where it grows, so
     * filtered-out users are never lost.
     */
    public List<UserItem> allUsers;
    /**
     * Bound by onBindViewHolder and counted by getItemCount; click handlers index it with
     * getAdapterPosition, so it must match what the RecyclerView was last notified about.
     */
    public List<UserItem> displayedUsers;
    public List<UserItem> snapshotUsers;
    public final Context context;
    public SessionPrefs session;
    /**
     * One dialog is reused by every request. It is not cancelable, so it stays up until
     * hideProgress runs at the top of onResult.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the lock value to send, "true" or "false", set by the lock click to the opposite of
     * the row's getLocked(). The confirm callback reads this field later, so a second lock click
     * before confirming changes what gets sent.
     */
    public String lockState = "false";
    /**
     * Last text given to filterUsers; onResult re-applies it after adding fetched users so new
     * rows follow the active search. It starts empty, which matches every user.
     */
    public String filterText = "";
 
    /**
     * Set to this adapter in the constructor and handed to both service callers, so their replies
     * land in onResult.
     */
    public ApiResponseListener responseListener;
    /**
     * May be null; the LK branch of onResult checks before asking it to refresh.
     */
    public UserActionCallback callback;
    public static final String TAG = UserListAdapter.class.getSimpleName();

    public UserListAdapter(Context ctx, List<UserItem> list, UserActionCallback cb) {
        this.context = ctx;
        // displayedUsers is the caller's own list, not a copy, so filterUsers and onResult
        // change that list in place. allUsers and snapshotUsers are copies taken here.
        this.displayedUsers = list;
        this.responseListener = this;
        this.callback = cb;
        session = new SessionPrefs(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);

        allUsers = new ArrayList<UserItem>();
        allUsers.addAll(displayedUsers);

        snapshotUsers = new ArrayList<UserItem>();
        snapshotUsers.addAll(displayedUsers);
    }

    // Filter operation based on username / balance / name
    public void filterUsers(String filterText) {
        // Case-insensitive substring match in the default locale, tried on username, then balance,
        // then name; the else-if chain adds a user at most once even when several fields match.
        // Example: keyword "ra" keeps a user named "Ravi" whose balance is "120.00". A null
        // filterText throws at toLowerCase before clear(), so the list stays as it was.
        try {
            String keyword = filterText.toLowerCase(Locale.getDefault());
            this.filterText = filterText;

            // Must be emptied before refilling, otherwise each call would append repeat copies of
            // the matching users.
            displayedUsers.clear();

            if (keyword.length() == 0) {
                displayedUsers.addAll(allUsers);
            } else {
                for (UserItem u : allUsers) {
                    if (u.getUsername().toLowerCase(Locale.getDefault()).contains(keyword)) {

                        displayedUsers.add(u);

                    } else if (u.getBalance().toLowerCase(Locale.getDefault()).contains(keyword)) {

                        displayedUsers.add(u);


                    } else if (u.getName().toLowerCase(Locale.getDefault()).contains(keyword)) {

                        displayedUsers.add(u);


                    }
                }
            }

            // Refresh list
            this.notifyDataSetChanged();

        } catch (Exception e) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(e);
            e.printStackTrace();
        }
    }


    /**
     * The isShowing check lets onResult call this for every reply, including lock updates, which
     * never showed the dialog.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    // Lock / unlock user
    public final void sendUserUpdate(final String id, final String action) {
        // Posts the API token, user id, target lock value and response format to the lock/unlock
        // URL through ServiceCaller; the reply arrives in onResult. Unlike sendForgotPassword it
        // shows no progress dialog. With no connection it shows the network-connection message and
        // sends nothing.
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {

                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put(ApiConstants.userIdKey, id);
                params.put(ApiConstants.lockKey, action);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                ServiceCaller.getInstance(context).execute(responseListener, ApiConstants.lockUnlockUserUrl, params);

            } else {
                final c_2 dialog = new c_2(context, 3);
                dialog.p(context.getString(R.string.oops));
                dialog.n(context.getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(e);
        }
    }


    // Bind data to the single row of list
    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {

        try {
        if (displayedUsers.size() > 0 && displayedUsers != null) {
            holder.usernameView.setText(displayedUsers.get(position).getUsername());
            holder.nameView.setText(displayedUsers.get(position).getName());
            holder.balanceView.setText(displayedUsers.get(position).getBalance());
           
            // The lock column reads "De-Active" only when getLocked() is exactly "true"; "false"
            // or any other string shows "Active".
            if (displayedUsers.get(position).getLocked().equals("true")) {
                holder.lockView.setText("De-Active");
            } else {
                holder.lockView.setText("Active");
            }

            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous row's state. The column shows only when the session flag is
            // exactly "true".
            if (session.isDmrEnabled().equals("true")) {
                holder.dmrBalanceView.setVisibility(View.VISIBLE);
                holder.dmrBalanceView.setText(displayedUsers.get(position).getDmrBalance());
            } else {
                holder.dmrBalanceView.setVisibility(View.GONE);
            }
            

        }

    } catch (Exception e) {
        d.e.b.j.c_2.a().c(TAG);
        d.e.b.j.c_2.a().d(e);
    e.printStackTrace();
        }
    }


    // Inflate the list row
    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params resolve.
        View view = inflater.inflate(R.layout.list_user, parent, false);
        return new UserViewHolder(view);
    }


    // Count of the users
    @Override
    public int getItemCount() {
        // Follows displayedUsers, so after a filter pass the count equals the number of matches.
        return displayedUsers.size();
    }


    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Sets the wait message and shows the progress dialog before posting uid and format to the
     * forgot-password URL through ServiceCallerSecondary; onResult hides the dialog when any reply
     * arrives. The click handler passes the row's username as this id.
     */
    public final void sendForgotPassword(final String id) {

        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(context)) {
                progressDialog.setMessage(ApiConstants.pleaseWaitMessage);
                showProgress();

                Map<String, String> params = new HashMap<String, String>();
                params.put(ApiConstants.uidKey, id);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);

                ServiceCallerSecondary.getInstance(context).execute(
                        responseListener, ApiConstants.forgotUrl, params);
            } else {

                final c_2 dialog = new c_2(context, 3);
                dialog.p(context.getString(R.string.oops));
                dialog.n(context.getString(R.string.network_conn));
                dialog.show();

            }
        } catch (Exception e) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(e);
    e.printStackTrace();
        }
    }

    @Override
    public void onResult(String serviceName, String response) {
        // Every reply first dismisses the progress dialog. serviceName is matched by exact string,
        // and a null name throws at equals and is caught, so no dialog appears.
        try {
            hideProgress();
            if (serviceName.equals("USER")) {

                if (AppState.fetchedUsers.size() >= ApiConstants.minUsersBatchSize) {
                    // Fetched users go into allUsers, and displayedUsers is rebuilt from it with
                    // the current filter. A batch smaller than minUsersBatchSize is ignored.
                    this.allUsers.addAll(AppState.fetchedUsers);
                    filterUsers(filterText);
                    // hasMoreUsers is set true only when the batch size equals pageLimit
                    // exactly, and false for any other size.
                    if (AppState.fetchedUsers.size() == ApiConstants.pageLimit) {
                        ApiConstants.hasMoreUsers = true;
                    } else {
                        ApiConstants.hasMoreUsers = false;
                    }
                    this.notifyDataSetChanged();
                }

            } else if (serviceName.equals("LK")) {

                // Lock reply: the callback set through l calls f() and then asks the callback to
                // reload users with empty arguments. The row's new lock state therefore appears
                // only after that reload, because local data is not changed here.
                final c_2 dialog = new c_2(context, 2);                
                dialog.p(context.getResources().getString(R.string.success));
                dialog.n(response);
                dialog.m(context.getResources().getString(R.string.ok));
                dialog.l(new c_2.c_3() {
                    
                    @Override
                    public void a(c_2 dialog) {
                        dialog.f();
                        if (callback != null) {
                            callback.refreshUsers("", "", null);
                        }
                    }
                });
                dialog.show();

            } else if (serviceName.equals("ELSE")) {
                // Only clears the paging flag; no dialog is shown and the list is untouched.
                ApiConstants.hasMoreUsers = false;
            } else if (serviceName.equals("SUCCESS")) {
                final c_2 dialog = new c_2(context, 2);
                dialog.p(context.getString(R.string.success));
                dialog.n(response);
                dialog.show();
            } else if (serviceName.equals("FAILED")) {
                // FAILED and ERROR both show the server's response text and differ only in the
                // number passed to the c_2 constructor.
                final c_2 dialog = new c_2(context, 1);
                dialog.p(context.getString(R.string.oops));
                dialog.n(response);
                dialog.show();
            } else if (serviceName.equals("ERROR")) {

                final c_2 dialog = new c_2(context, 3);
                dialog.p(context.getString(R.string.oops));
                dialog.n(response);
                dialog.show();

            } else {
                // Any other serviceName shows the fixed server string instead of the response.
                final c_2 dialog = new c_2(context, 3);
                dialog.p(context.getString(R.string.oops));
                dialog.n(context.getString(R.string.server));
                dialog.show();
            }
        } catch (Exception e) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(e);
    e.printStackTrace();
        }
    }


    /**
     * A non-static inner class, so it can read the adapter's session, context and displayedUsers.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Fields of single row of list
        public TextView usernameView, nameView, balanceView, dmrBalanceView, lockView, addReverseView;

        public UserViewHolder(View view) {
            super(view);
            usernameView = view.findViewById(R.id.list_username);
            nameView = view.findViewById(R.id.list_name);
            balanceView = view.findViewById(R.id.list_balance);
            dmrBalanceView = view.findViewById(R.id.list_dmrbalance);
            addReverseView = view.findViewById(R.id.list_add_reverse);

            // Runs once, when the holder is created, so a later change to the reverse flag affects
            // only rows created after it. The button is hidden only when the flag is exactly
            // "false".
            if (session.isReverseEnabled().equals("false")) {
                addReverseView.setVisibility(View.GONE);
            }

            lockView = view.findViewById(R.id.list_lock);

            // One listener serves all three buttons; onClick tells them apart by view id.
            view.findViewById(R.id.list_add_reverse).setOnClickListener(this);
            view.findViewById(R.id.list_forgot).setOnClickListener(this);
            view.findViewById(R.id.list_lock).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
            // Each case looks up the item by getAdapterPosition at click time rather than a
            // position captured at bind time, so rows moved by filtering still map to the right
            // user. A -1 position throws at get and is caught below.
            switch (v.getId()) {

                // Navigate to Credit and debit activity
                case R.id.list_add_reverse:

                    // context is cast to Activity to start the screen and set the transition, so
                    // the adapter has to be built with an Activity; otherwise the
                    // ClassCastException is caught and nothing opens.
                    Intent intent = new Intent(context, CreditandDebitActivity.class);
                    intent.putExtra(ApiConstants.usernameKey, displayedUsers.get(getAdapterPosition()).getUsername());
                    ((Activity) context).startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);


                    break;

                // Send forgot password for the user
                case R.id.list_forgot:

                    final String username = displayedUsers.get(getAdapterPosition()).getUsername();

                    // The length rule depends on the login type. When getLoginType() is "false", a
                    // one-character name passes; otherwise, including null, at least 10 characters
                    // are needed. Example: "9876543" (7 characters) is accepted in the first case
                    // and rejected in the second.
                    if (session.getLoginType() != null && session.getLoginType().equals("false")) {

                        if (username.length() >= 1) {

                            final c_2 dialog1 = new c_2(context, 3);
                            dialog1.p(context.getResources().getString(R.string.are));
                            dialog1.n(context.getResources().getString(R.string.forgot_send));
                            dialog1.k(context.getResources().getString(R.string.no));
                            dialog1.m(context.getResources().getString(R.string.yes));
                            dialog1.q(true);
                            dialog1.j(new c_2.c_3() {
                                @Override
                                public void a(c_2 dialog) {
                                    dialog.f();
                                }
                            });

                            // Only the callback set through l sends the request, after f(); the
                            // one set through j only calls f().
                            dialog1.l(new c_2.c_3() {
                                @Override
                                public void a(c_2 dialog) {
                                    dialog.f();
                                    sendForgotPassword(username);
                                }
                            });
                            dialog1.show();

                        } else {

                            final c_2 dialog1 = new c_2(context, 3);
                            dialog1.p(context.getResources().getString(R.string.oops));
                            dialog1.n("User Name Not Valid!");
                            dialog1.show();

                        }

                    } else {

                        if (username.length() >= 10) {

                            final c_2 dialog1 = new c_2(context, 3);
                            dialog1.p(context.getResources().getString(R.string.are));
                            dialog1.n(context.getResources().getString(R.string.forgot_send));
                            dialog1.k(context.getResources().getString(R.string.no));
                            dialog1.m(context.getResources().getString(R.string.yes));
                            dialog1.q(true);
                            dialog1.j(new c_2.c_3() {
                                @Override
                                public void a(c_2 dialog) {
                                    dialog.f();
                                }
                            });

                            dialog1.l(new c_2.c_3() {
                                @Override
                                public void a(c_2 dialog) {
                                    dialog.f();
                                    sendForgotPassword(username);
                                }
                            });
                            dialog1.show();

                        } else {

                            final c_2 dialog1 = new c_2(context, 3);
                            dialog1.p(context.getResources().getString(R.string.oops));
                            dialog1.n("User Name Not Valid!");
                            dialog1.show();

                        }

                    }

                    break;

                // Lock / Unlock the user
                case R.id.list_lock:

                    // The next state is the opposite of getLocked(): "true" gives "false", "false"
                    // gives "true", and any other value gives "false". Example: a row showing
                    // "De-Active" sends "false".
                    final String userId = displayedUsers.get(getAdapterPosition()).getUserId();

                    // Check lock details
                    if (displayedUsers.get(getAdapterPosition()).getLocked().equals("true")) {
                        lockState = "false";
                    } else if (displayedUsers.get(getAdapterPosition()).getLocked().equals("false")) {
                        lockState = "true";
                    } else {
                        lockState = "false";
                    }

                    // lockState is always "true" or "false" here, so the userId length of at least
                    // two is the only check that can fail.
                    if (userId.length() >= 2 && lockState.length() >= 1) {

                        final c_2 dialog = new c_2(context, 3);
                        dialog.p(context.getResources().getString(R.string.are));
                        dialog.n(context.getResources().getString(R.string.lock_send));
                        dialog.k(context.getResources().getString(R.string.no));
                        dialog.m(context.getResources().getString(R.string.yes));
                        dialog.q(true);
                        
                        dialog.j(new c_2.c_3() {
                            @Override
                            public void a(c_2 dialog) {
                                dialog.f();
                            }
                        });

                        dialog.l(new c_2.c_3() {
                            @Override
                            public void a(c_2 dialog) {
                                dialog.f();
                                // Reads the lockState field at confirm time, not the value
                                // computed on this click.
                                sendUserUpdate(userId, lockState);
                            }
                        });
                        dialog.show();

                    } else {

                        final c_2 dialog1 = new c_2(context, 3);
                        dialog1.p(context.getResources().getString(R.string.oops));
                        dialog1.n("User ID Not Valid!");
                        dialog1.show();

                    }

                    break;
            }
        } catch (Exception e) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(e);
    e.printStackTrace();
        }
    }
}
}
