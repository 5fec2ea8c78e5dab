/*
 * Takes a user id and password and sends them to the login service through SessionManager,
 * together with the stored IP address and registration id. On SUCCESS the reply opens HomeActivity
 * and closes this screen. Any other code shows the reply's message. signIn is static, so
 * HomeActivity and the tests repeat the same login without this screen.
 */
package com.easymyrechargescommon.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.easymyrechargescommon.R;

import java.util.HashMap;
import java.util.Map;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import app.account.SessionManager;
import app.prefs.SessionPrefs;
import o.c_2;

/**
 * The launcher: signs in with a user id and password, then opens the home screen.
 */
public class LoginActivity extends Activity implements ApiResponseListener {

    public EditText uidInput, pwdInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        uidInput = findViewById(R.id.input_uid);
        pwdInput = findViewById(R.id.input_pwd);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is trimmed, but the password is sent exactly as typed, so any spaces
                // in it count.
                String uid = uidInput.getText().toString().trim();
                String pwd = pwdInput.getText().toString();
                signIn(LoginActivity.this, LoginActivity.this, uid, pwd);
            }
        });
    }

    /** Sends the login request that SessionManager answers with the session or the reason. */
    public static void signIn(Context context, ApiResponseListener listener, String uid, String pwd) {
        SessionPrefs prefs = new SessionPrefs(context);
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.uidKey, uid);
        params.put(ApiConstants.pwdKey, pwd);
        params.put(ApiConstants.ipKey, prefs.getIpAddress());
        params.put(ApiConstants.regIdKey, prefs.getRegId());
        params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
        // The application context is passed because SessionManager is a shared instance that
        // outlives this activity. The credentials go both as arguments and inside the map.
        SessionManager.getInstance(context.getApplicationContext())
                .submitLogin(listener, uid, pwd, true, ApiConstants.loginUrl, params);
    }

    @Override
    public void onResult(String code, String message) {
        if (code.equals("SUCCESS")) {
            startActivity(new Intent(this, HomeActivity.class));
            // finish removes the login screen, so Back from the home screen does not return to it.
            finish();
        } else {
            // Any code other than SUCCESS hands the reply's message to c_2 and shows it, and the
            // user stays on this screen.
            new c_2(this, 3).p(getString(R.string.oops)).n(message).show();
        }
    }
}
