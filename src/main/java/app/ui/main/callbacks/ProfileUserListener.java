/*
 * Reads the user's Firestore document into a User and shows the age and skin type on
 * ProfileFragment. It then refreshes the fragment's radar chart through the static
 * updateRadarChart. A failed task is only logged, and exceptions while binding are recorded
 * through Application.
 */
package app.ui.main.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.data.User;
import com.sylero.faceyoga.ui.main.fragments.ProfileFragment;

import timber.log.Timber;

public class ProfileUserListener implements OnCompleteListener<DocumentSnapshot> {
    public final ProfileFragment fragment;

    public ProfileUserListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            Timber.d("getUserDetails: success");

            try {
                User user = task.getResult().toObject(User.class);

                // String.valueOf turns the value into text; if getAge is an int, passing it
                // directly to setText would be read as a resource id.
                fragment.ageText.setText(String.valueOf(user.getAge()));
                fragment.skinTypeText.setText(user.getSkinType());

                ProfileFragment.updateRadarChart(fragment);
            } catch (Exception e) {
                Application.recordException(e);
            }
        } else {
            Timber.e(task.getException(), "getUserDetails: error");
        }
    }
}
