package com.lorrovia.androidapp.core;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.data.DataManager;

import java.util.Locale;

/**
 * Base of the older screens. Before the screen is built it applies the app locale kept by the
 * DataManager, so a screen restarted after a locale change shows its texts, and mirrors its
 * layout, in that locale. Without a stored choice the system locale stays.
 */
public abstract class LocaleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyAppLocale();
        super.onCreate(savedInstanceState);
    }

    private void applyAppLocale() {
        DataManager dataManager = App.getDataManager();
        if (dataManager == null || !dataManager.isAppLocaleSelected()) {
            return;
        }
        Locale locale = dataManager.getAppLocale();
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
