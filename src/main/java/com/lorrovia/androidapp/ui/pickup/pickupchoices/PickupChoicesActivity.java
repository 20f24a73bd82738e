/*
 * Shows the pickup choices screen; the activity only inflates its layout on creation and has no
 * state or behavior of its own.
 */
package com.lorrovia.androidapp.ui.pickup.pickupchoices;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrovia.androidapp.R;

public class PickupChoicesActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pickup_choices);
  }
}
