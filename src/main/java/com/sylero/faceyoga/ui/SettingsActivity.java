/*
 * Shows the settings layout. close leaves the screen through onBackPressed.
 */
package com.sylero.faceyoga.ui;

import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import com.sylero.faceyoga.R;

public class SettingsActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
  }

  public void gotoRateUs(View view) {
  }

  public void gotoSupport(View view) {
  }

  public void gotoPrivacyPolicy(View view) {
  }

  public void changeLanguage(View view) {
  }

  public void close(View view) {
    // Goes through the activity's normal back handling.
    onBackPressed();
  }
}
