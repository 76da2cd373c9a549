package app.ui.main.upload;

import b.e.b.d.m.e_2;

import com.sylero.faceyoga.ui.main.MainActivity;

import timber.log.Timber;

/**
 * Runs when the upload fails. It logs and closes the dialog, but unlike the success path it leaves
 * the selected tab as it is.
 */
public class ImageUploadFailureListener implements e_2 {
    public final MainActivity activity;

    public ImageUploadFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Exception exception) {
        Timber.e(exception, "sendImageToFirebase: onFailure: upload task failure");

        // Image upload failed
        // Dismiss dialog
        this.activity.dismissProgressDialog();
    }
}
