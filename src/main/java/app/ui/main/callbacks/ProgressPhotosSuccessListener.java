/*
 * Handles a successful photo listing for ProgressFragment. The result is cast to v and its b list
 * is read. For each item it creates a Uri task and attaches a ProgressPhotoCountListener on the
 * main thread, and every listener shares the list size as its total. When the list is empty it
 * binds the two-column PhotoAdapter at once, because no count listener would ever fire.
 */
package app.ui.main.callbacks;

import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.PhotoAdapter;

import b.e.d.f0.b0;
import b.e.d.f0.e0;
import b.e.d.f0.u;
import b.e.d.f0.v;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import timber.log.Timber;

import java.util.List;
import java.util.Objects;

public class ProgressPhotosSuccessListener implements OnSuccessListener {
    public final ProgressFragment fragment;

    public ProgressPhotosSuccessListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        v listResult = (v) o;

        try {
            Timber.d("getPhotos: success");

            List<b0> items = listResult.b;

            if (items.size() != 0) {
                for (b0 item : items) {
                    // A null item throws NullPointerException here, which ends the loop and is
                    // recorded below.
                    Objects.requireNonNull(item);
                    // Schedule the lookup of the item's Uri and listen for its completion
                    TaskCompletionSource<Uri> completionSource = new TaskCompletionSource<>();
                    e0.c.execute(new u(item, completionSource));
                    Task<Uri> uriTask = completionSource.getTask();
                    // Main-thread delivery keeps the shared selectedIndex and photoPaths updates
                    // on one thread, one at a time.
                    uriTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProgressPhotoCountListener(this, items.size()));
                }
            } else {
                // Empty listing: the adapter gets photoPaths as it stands, with no new entries
                // added.
                this.fragment.photosList.setNestedScrollingEnabled(false);
                this.fragment.photosList.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 2));
                PhotoAdapter adapter = new PhotoAdapter(fragment.requireContext(), this.fragment.photoPaths, this.fragment);

                this.fragment.photosList.setAdapter(adapter);
            }
        } catch (Exception e) {
            Application.recordException(e);
        }
    }
}
