/*
 * Routes a click on the attached view to the meditation screen's own back handling, so it acts
 * like the system Back key.
 */
package app.callbacks;

import android.view.View;

import com.sylero.faceyoga.ui.MeditationActivity;

public class BackClickListener implements View.OnClickListener {
    public final MeditationActivity activity;

    public BackClickListener(MeditationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
