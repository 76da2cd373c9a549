/*
 * Shows a splash image and routes the user one second after onStart. It goes to MainActivity when
 * auth already has a current user and to SelectSkinTypeActivity otherwise, then finishes. onStop
 * drops a route that is still pending, so the next onStart schedules it again.
 */
package com.sylero.faceyoga.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.base.BaseActivity;

import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.main.MainActivity;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

  public ImageView backgroundView;
  /**
   * Bound to the main looper, so the delayed route runs on the UI thread.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    backgroundView = findViewById(R.id.ivBackground);

    // If the image fails to load, showError reports it. The route is still scheduled in onStart.
    try {
      Picasso.get()
          .load(R.drawable.image_splash_background_rose)
          .into(backgroundView);
    } catch (Exception e) {
      showError(e);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // The delay is 1000 milliseconds. The current user is read only when it fires, not at launch.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        firebaseUser = auth.getCurrentUser();

        if (firebaseUser != null) {
          Timber.d("Firebase user id: %s", firebaseUser.getUid());
          startActivity(new Intent(context, MainActivity.class));
        } else {
          startActivity(new Intent(context, SelectSkinTypeActivity.class));
        }

        // Finishing removes the splash from the back stack.
        finish();
      }
    }, 1000);
  }

  @Override
  public void onStop() {
    // The route waiting from onStart is dropped; the next onStart schedules it again.
    handler.removeCallbacksAndMessages(null);
    super.onStop();
  }
}
