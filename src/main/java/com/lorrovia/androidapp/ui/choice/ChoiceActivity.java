/*
 * Checks when the screen is created that the launching intent carries a parcelable extra under
 * "key_choice_int_prov", and throws IllegalArgumentException if it is absent; on destruction it
 * calls a private cleanup hook.
 */
package com.lorrovia.androidapp.ui.choice;

import android.os.Bundle;

import com.lorrovia.androidapp.core.AppActivity;
import com.lorrovia.androidapp.core.AsyncDataLoader;

public class ChoiceActivity extends AppActivity {

    private boolean dataLoaded = false;
    private boolean resultPosted = false;
    private boolean destroyed = false;
    private ChoiceDelegate delegate;

    private void cleanup() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs after super.onCreate, so the base activity is already set up when the
        // exception is thrown.
        if (getIntent().getParcelableExtra("key_choice_int_prov") == null) {
            throw new IllegalArgumentException(
                    "Activity Intent must have ChoiceDelegateProvider."
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanup();
    }

    private abstract class ChoiceDelegate extends AsyncDataLoader {
    }
}
