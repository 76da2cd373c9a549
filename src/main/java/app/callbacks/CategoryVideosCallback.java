/*
 * Fills the category screen's video list from a Firestore query result and shows it. The
 * activity's list is cleared and each returned document is mapped to a CategoryVideo. A video is
 * kept only when its category equals the activity's categoryName. The list then goes to
 * programDetailsView through a new adapter, so context, categoryName and programDetailsView must
 * be set before the query completes.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.CategoryVideoAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.data.CategoryVideo;
import com.sylero.faceyoga.ui.CategoryActivity;

import timber.log.Timber;

public class CategoryVideosCallback implements OnCompleteListener<QuerySnapshot> {

    public final CategoryActivity activity;

    public CategoryVideosCallback(CategoryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // The list is emptied before the task is checked, so when the task fails it stays empty
        // and the adapter is not replaced.
        activity.videos.clear();
        if (task.isSuccessful()) {
            Timber.d("getCategoryVideos: success");
            for (QueryDocumentSnapshot document : task.getResult()) {
                CategoryVideo video = document.toObject(CategoryVideo.class);
                // Filtering happens on the client: every document the query returns is mapped, and
                // ones from other categories are dropped.
                if (video.getCat().equals(activity.categoryName)) {
                    activity.videos.add(video);
                }
            }
            // A grid with span count 1 lays the items out as a single column.
            activity.programDetailsView.setLayoutManager(new GridLayoutManager(activity.context, 1));
            CategoryVideoAdapter adapter =
                    new CategoryVideoAdapter(activity.context, activity.videos, activity);
            activity.programDetailsView.setAdapter(adapter);
        } else {
            Timber.e(task.getException(), "getCategoryVideos: error");
        }
    }
}
