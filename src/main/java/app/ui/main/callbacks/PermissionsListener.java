/*
 * Dexter callback for a multi-permission request that ignores the result: the fragment passed in
 * is not kept and onPermissionsChecked does nothing.
 */
package app.ui.main.callbacks;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {
    public PermissionsListener(ProgressFragment fragment) {

    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                   PermissionToken permissionToken
    ) {
        // Continues the request at once, so the request goes ahead without showing any rationale
        // of its own.
        permissionToken.continuePermissionRequest();
    }
}
