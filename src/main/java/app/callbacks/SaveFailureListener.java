/*
 * Handles a failed Firestore write from the face-type screen by closing its progress dialog and
 * logging the error under the activity's tag, with no navigation.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.sylero.faceyoga.ui.SelectFaceTypeActivity;

import timber.log.Timber;

public class SaveFailureListener implements OnFailureListener {

    public final SelectFaceTypeActivity activity;

    public SaveFailureListener(SelectFaceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.dismissProgressDialog();
        Timber.tag(activity.tag).d(e, "Error writing document");
    }
}
