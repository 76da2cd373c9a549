/*
 * Handles a successful image upload for MainActivity: it logs it, dismisses the progress dialog,
 * then selects the progress item in bottomNav. The upload result passed to onSuccess is not used.
 */
package app.ui.main.upload;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.main.MainActivity;

import timber.log.Timber;

public class ImageUploadSuccessListener implements OnSuccessListener {
    public final MainActivity activity;

    public ImageUploadSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        Timber.d("sendImageToFirebase: onSuccess");

        // Image uploaded successfully
        // Dismiss dialog
        this.activity.dismissProgressDialog();

        //change to progress fragment
        this.activity.bottomNav.setSelectedItemId(R.id.navigation_progress);
    }
}
