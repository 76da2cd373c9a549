package app.callbacks;

import com.sylero.faceyoga.ui.SelectFaceTypeActivity;

import timber.log.Timber;

public class SaveFailureListener implements b.e.b.d.m.e_2 {

    public final SelectFaceTypeActivity activity;

    public SaveFailureListener(SelectFaceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Exception e) {
        // The dialog is closed on failure too, and the user stays on this screen.
        activity.dismissProgressDialog();
        Timber.tag(activity.tag).d(e, "Error writing document");
    }
}
