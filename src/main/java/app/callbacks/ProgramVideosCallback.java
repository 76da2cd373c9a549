/*
 * Fills the program details screen with the videos of the selected set. Each document from the
 * query is mapped to a Video and kept when its id, as a string, equals an entry of videoSetIds.
 * The collected list then goes to detailsList through a new VideoAdapter in a single-column grid.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.VideoAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.data.Video;
import com.sylero.faceyoga.ui.ProgramDetailsActivity;

import timber.log.Timber;

public class ProgramVideosCallback implements OnCompleteListener<QuerySnapshot> {

    public final ProgramDetailsActivity activity;

    public ProgramVideosCallback(ProgramDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // The list is emptied first, so a repeat call replaces the videos. When the task fails
        // the list stays empty and the adapter is not replaced.
        activity.videos.clear();
        if (task.isSuccessful()) {
            Timber.d("getProgramDetails: success");
            for (QueryDocumentSnapshot document : task.getResult()) {
                Video video = document.toObject(Video.class);
                // Ids are compared as strings, so an id of 7 matches "7" but not "07". A
                // duplicated entry adds the video twice, and order follows the query, not
                // videoSetIds.
                for (String id : activity.videoSetIds) {
                    if (id.equals(String.valueOf(video.getId()))) {
                        Timber.d("getProgramDetails: added video: %s", video.getId());
                        activity.videos.add(video);
                    }
                }
            }

            activity.detailsList.setLayoutManager(new GridLayoutManager(activity.context, 1));
            VideoAdapter adapter = new VideoAdapter(activity.context, activity.videos, activity);
            activity.detailsList.setAdapter(adapter);
        } else {
            Timber.e(task.getException(), "getProgramDetails: error");
        }
    }

}
