package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.CategoryVideoAdapter;

import b.e.d.v.v;
import b.e.d.v.w;

import com.sylero.faceyoga.data.CategoryVideo;
import com.sylero.faceyoga.ui.CategoryActivity;

import timber.log.Timber;

public class CategoryVideosCallback implements b.e.b.d.m.d_2<w> {

    public final CategoryActivity activity;

    public CategoryVideosCallback(CategoryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void a(b.e.b.d.m.h_2<w> task) {
        // The list is emptied before the task is checked, so when task.p() is false it stays empty
        // and the adapter is not replaced.
        activity.videos.clear();
        if (task.p()) {
            Timber.d("getCategoryVideos: success");
            for (v document : task.l()) {
                CategoryVideo video = document.b(CategoryVideo.class);
                // Only videos whose cat equals categoryName are kept. getCat() must not return
                // null, or equals throws.
                if (video.getCat().equals(activity.categoryName)) {
                    activity.videos.add(video);
                }
            }
            // One span means a single column. A new layout manager and adapter are set on every
            // call.
            activity.programDetailsView.setLayoutManager(new GridLayoutManager(activity.context, 1));
            CategoryVideoAdapter adapter =
                    new CategoryVideoAdapter(activity.context, activity.videos, activity);
            activity.programDetailsView.setAdapter(adapter);
        } else {
            Timber.e(task.k(), "getCategoryVideos: error");
        }
    }
}
