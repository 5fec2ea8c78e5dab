package com.easymyrechargescommon.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import api.config.ApiConstants;

/**
 * A screen that a home tile or a users row opens: it shows the title it was given, if any.
 */
public class TitleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        String title = getIntent().getStringExtra(ApiConstants.titleKey);
        if (title != null) {
            setTitle(title);
            titleView.setText(title);
        }
        setContentView(titleView);
    }
}
