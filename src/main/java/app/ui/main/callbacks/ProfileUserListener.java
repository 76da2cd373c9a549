package app.ui.main.callbacks;

import b.e.b.d.m.d_2;
import b.e.b.d.m.h_2;
import b.e.d.v.j_2;

import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.data.User;
import com.sylero.faceyoga.ui.main.fragments.ProfileFragment;

import timber.log.Timber;

public class ProfileUserListener implements d_2<j_2> {
    public final ProfileFragment fragment;

    public ProfileUserListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h_2<j_2> task) {
        // The try covers only the success branch, so a mapping or view failure is recorded instead
        // of escaping the callback.
        if (task.p()) {
            Timber.d("getUserDetails: success");

            try {
                User user = task.l().b(User.class);

                // Converting to text first keeps setText from taking an int, which it would read
                // as a string resource id.
                fragment.ageText.setText(String.valueOf(user.getAge()));
                fragment.skinTypeText.setText(user.getSkinType());

                ProfileFragment.updateRadarChart(fragment);
            } catch (Exception e) {
                Application.recordException(e);
            }
        } else {
            Timber.e(task.k(), "getUserDetails: error");
        }
    }
}
