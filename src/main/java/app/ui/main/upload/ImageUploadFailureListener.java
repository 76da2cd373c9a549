/*
 * Handles a failed image upload for MainActivity by logging the exception and dismissing its
 * progress dialog, without changing the selected screen.
 */
package app.ui.main.upload;

import com.google.android.gms.tasks.OnFailureListener;
import com.sylero.faceyoga.ui.main.MainActivity;

import timber.log.Timber;

public class ImageUploadFailureListener implements OnFailureListener {
    public final MainActivity activity;

    public ImageUploadFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        Timber.e(exception, "sendImageToFirebase: onFailure: upload task failure");

        // Image upload failed
        // Dismiss dialog
        this.activity.dismissProgressDialog();
    }
}
