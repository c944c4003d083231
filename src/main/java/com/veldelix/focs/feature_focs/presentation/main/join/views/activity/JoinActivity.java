package com.veldelix.focs.feature_focs.presentation.main.join.views.activity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;

import app.join.di.GeneratedComponentActivity;

/**
 * Sign-up and log-in outside the home screen. The extras "view" (join, login, signUp, ...) and
 * "back" choose the first screen, as on the join_view route.
 */
public final class JoinActivity extends GeneratedComponentActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String view = getIntent().getStringExtra("view");
        boolean back = getIntent().getBooleanExtra("back", true);
        ComponentActivityKt.setContent(this, null, JoinActivityContentKt.joinActivityContent(this, view == null ? "join" : view, back));
    }
}
