package com.easymyrechargescommon.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.easymyrechargescommon.R;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import app.account.AccountFillsFragment;
import app.api.listener.UpdateListener;
import app.payment.PaymentRequestFragment;
import app.payment.RechargesFragment;
import app.prefs.SessionPrefs;
import app.users.UsersFragment;
import o.c_2;

/**
 * The home screen: the recharge tiles, and a menu that opens the payment request form, the
 * users list and the account fills. A change elsewhere (a payment request) refreshes the
 * session through {@link #refresh}.
 */
public class HomeActivity extends Activity implements UpdateListener, ApiResponseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        ApiConstants.cachedHandler = this;
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new RechargesFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(ApiConstants.paymentRequestTitle);
        menu.add(getString(R.string.users));
        menu.add(ApiConstants.accountFillsTitle);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String title = item.getTitle().toString();
        Fragment screen;
        if (title.equals(ApiConstants.paymentRequestTitle)) {
            screen = new PaymentRequestFragment();
        } else if (title.equals(ApiConstants.accountFillsTitle)) {
            screen = new AccountFillsFragment();
        } else {
            screen = new UsersFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.container, screen).addToBackStack(title).commit();
        return true;
    }

    /** Fetches the session again with the stored credentials. */
    @Override
    public void refresh(String type, String key, String value) {
        SessionPrefs prefs = new SessionPrefs(this);
        LoginActivity.signIn(this, this, prefs.getUserId(), prefs.getPassword());
    }

    /** SessionManager has saved the new session; only a failure has anything to show. */
    @Override
    public void onResult(String code, String message) {
        if (!code.equals("SUCCESS")) {
            new c_2(this, 3).p(getString(R.string.oops)).n(message).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (ApiConstants.cachedHandler == this) {
            ApiConstants.cachedHandler = null;
        }
        super.onDestroy();
    }
}
