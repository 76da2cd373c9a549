package app.ui.main.callbacks;

import b.e.b.d.m.e_2;

import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import timber.log.Timber;

/**
 * Only logs the listing error; the fragment argument is not stored.
 */
public class ProgressPhotosFailureListener implements e_2 {
    public ProgressPhotosFailureListener(ProgressFragment fragment) {

    }

    @Override
    public void d(Exception exception) {
        Timber.e(exception, "getPhotos: error");
    }
}
