package app.ui.main.callbacks;

import b.e.b.d.m.d_2;
import b.e.b.d.m.h_2;
import b.e.d.v.j_2;

import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.data.User;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import timber.log.Timber;

public class ProgressUserListener implements d_2<j_2> {
    public final ProgressFragment fragment;

    public ProgressUserListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h_2<j_2> task) {
        // The try covers only the success branch, so a mapping or view failure is recorded rather
        // than thrown out of the callback.
        if (task.p()) {
            Timber.d("getUserDetails: success");

            try {
                User user = task.l().b(User.class);

                // Each value is turned into text first, because setText(int) would read an int as
                // a string resource id.
                this.fragment.trainingTimeText.setText(String.valueOf(user.getTotalTimeTrained()));
                this.fragment.exercisesText.setText(String.valueOf(user.getExercisesCompleted()));
                this.fragment.dayStreakText.setText(String.valueOf(user.getDayStreak()));
            } catch (Exception e) {
                Application.recordException(e);
            }
        } else {
            Timber.e(task.k(), "getUserDetails: error");
        }
    }
}
