/*
 * Reads the user's Firestore document into a User and fills ProgressFragment's three stat fields:
 * total time trained, exercises completed and day streak. Failed tasks are only logged. Exceptions
 * while binding, such as a missing user document, are recorded through Application.
 */
package app.ui.main.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.data.User;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import timber.log.Timber;

public class ProgressUserListener implements OnCompleteListener<DocumentSnapshot> {
    public final ProgressFragment fragment;

    public ProgressUserListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            Timber.d("getUserDetails: success");

            try {
                // toObject gives null when the document does not exist, so the next line throws
                // and the catch records it; the text views are then left unchanged.
                User user = task.getResult().toObject(User.class);

                this.fragment.trainingTimeText.setText(String.valueOf(user.getTotalTimeTrained()));
                this.fragment.exercisesText.setText(String.valueOf(user.getExercisesCompleted()));
                this.fragment.dayStreakText.setText(String.valueOf(user.getDayStreak()));
            } catch (Exception e) {
                Application.recordException(e);
            }
        } else {
            Timber.e(task.getException(), "getUserDetails: error");
        }
    }
}
