/*
 * Logs a failed photo listing through Timber; the fragment passed to the constructor is not kept.
 */
package app.ui.main.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import timber.log.Timber;

public class ProgressPhotosFailureListener implements OnFailureListener {
    public ProgressPhotosFailureListener(ProgressFragment fragment) {

    }

    @Override
    public void onFailure(Exception exception) {
        Timber.e(exception, "getPhotos: error");
    }
}
