package com.lorrovia.androidapp.core;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiManager;

import com.lorrovia.androidapp.App;

import java.util.Locale;

/**
 * Base of the current screens. Before the screen is built it applies the language chosen in the
 * session, so a screen restarted after a language change shows its texts, and mirrors its layout,
 * in that language. Without a stored choice the system locale stays.
 */
public abstract class AppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applySessionLocale();
        super.onCreate(savedInstanceState);
    }

    private void applySessionLocale() {
        ApiManager session = App.getApiManager();
        if (session == null || !session.isLocaleSet()) {
            return;
        }
        Locale locale = session.getLanguage();
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
