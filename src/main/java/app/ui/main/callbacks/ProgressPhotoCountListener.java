/*
 * Counts finished photo Uri lookups for ProgressFragment and shows the photo grid once all of them
 * have finished. Each lookup gets its own instance holding the total. Every completion bumps the
 * fragment's shared selectedIndex, and a successful one also adds the Uri string to photoPaths.
 */
package app.ui.main.callbacks;

import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.PhotoAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sylero.faceyoga.Application;

public class ProgressPhotoCountListener implements OnCompleteListener<Uri> {
    public final ProgressPhotosSuccessListener owner;

    public final int totalPhotos;

    public ProgressPhotoCountListener(ProgressPhotosSuccessListener owner, int totalPhotos) {
        this.owner = owner;
        this.totalPhotos = totalPhotos;
    }

    @Override
    public void onComplete(Task<Uri> task) {
        try {
            // Counted before the success check so that failed lookups still count toward the
            // total; otherwise a single failure would keep the grid from ever being bound.
            this.owner.fragment.selectedIndex += 1;

            if (task.isSuccessful()) {
                // Successfully retrieved the photo's Uri
                final Uri downloadUri = task.getResult();

                this.owner.fragment.photoPaths.add(downloadUri.toString());
            }

            // Example with three photos, one failing, and the count starting from 0: the third
            // completion makes selectedIndex 3, and the grid is bound with two paths, in
            // completion order.
            if (this.totalPhotos == this.owner.fragment.selectedIndex) {
                this.owner.fragment.photosList.setNestedScrollingEnabled(false);
                this.owner.fragment.photosList.setLayoutManager(new GridLayoutManager(this.owner.fragment.getContext(), 2));
                PhotoAdapter adapter = new PhotoAdapter(this.owner.fragment.requireContext(), this.owner.fragment.photoPaths,
                        this.owner.fragment
                );

                this.owner.fragment.photosList.setAdapter(adapter);
            }
        } catch (Exception e) {
            Application.recordException(e);
        }
    }
}
