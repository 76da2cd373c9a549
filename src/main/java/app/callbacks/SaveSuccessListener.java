/*
 * After the face-type screen's document write succeeds, closes the progress dialog, logs the id of
 * documentReference, opens MainActivity and finishes the current screen so Back does not return to
 * it.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sylero.faceyoga.ui.SelectFaceTypeActivity;
import com.sylero.faceyoga.ui.main.MainActivity;

import timber.log.Timber;

public class SaveSuccessListener implements OnSuccessListener {

    public final SelectFaceTypeActivity activity;

    public SaveSuccessListener(SelectFaceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.dismissProgressDialog();
        Timber.d("DocumentSnapshot successfully written to id: %s", activity.documentReference.getId());
        activity.startActivity(new Intent(activity.context, MainActivity.class));
        activity.finish();
    }
}
