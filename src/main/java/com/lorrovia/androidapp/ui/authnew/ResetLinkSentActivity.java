/*
 * Tells the user a password reset link went to the address in the "email" intent extra, shown in
 * bold through Html.fromHtml. Tapping the reset text opens ResetPasswordActivity with that same
 * address.
 */
package com.lorrovia.androidapp.ui.authnew;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.ui.auth.ResetPasswordActivity;

import app.ui.base.DrawerBaseActivity;
import transitions.ActivityTransitions;

public class ResetLinkSentActivity extends DrawerBaseActivity {

    private String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_link_sent);
        resetNavigation();

        // Null when the extra is missing, and string concatenation then prints "null" in the
        // message.
        email = getIntent().getStringExtra("email");
        TextView contentText = findViewById(R.id.text_content);
        TextView resetText = findViewById(R.id.text_reset);

        // API 24 and up use the flag-based fromHtml; older versions only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentText.setText(Html.fromHtml("<p>The password reset link has been sent to your email id <b>" + email + "</b></p>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            contentText.setText(Html.fromHtml("<p>The password reset link has been sent to your email id <b>" + email + "</b></p>"));
        }

        resetText.setOnClickListener(this::onResetPasswordClicked);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Each call builds a new LoaderLayout for this activity rather than taking one from the
        // content view.
        return new LoaderLayout(this);
    }

    @Override
    protected void refreshContent() {

    }

    private void onResetPasswordClicked(View view) {
        Intent resetIntent = new Intent(this, ResetPasswordActivity.class);
        resetIntent.putExtra("email", email);
        startActivity(resetIntent);
        ActivityTransitions.animate(this);

    }
}
