/*
 * Builds the player's queue from a Firestore query. Each returned video whose id appears in the
 * activity's playlist is appended to videos and inserted into the player at currentIndex, which
 * then advances by one. After the loop the player is prepared and set to play when ready; a failed
 * query is only logged.
 */
package app.callbacks;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.data.Video;
import com.sylero.faceyoga.ui.PlayerActivity;

import timber.log.Timber;

import java.util.Collections;

public class PlayerVideosCallback implements OnCompleteListener<QuerySnapshot> {
    public final PlayerActivity activity;

    public PlayerVideosCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Timber.d("getProgramDetails: success");
            for (QueryDocumentSnapshot document : task.getResult()) {
                Video video = document.toObject(Video.class);
                // Queue order follows the query's document order, not the playlist's. With
                // playlist ["3", "1"] and documents returned as 1 then 3, video 1 is queued first.
                // An id listed twice queues its video twice.
                for (String id : activity.playlist) {
                    if (String.valueOf(video.getId()).equals(id)) {
                        activity.videos.add(video);
                        activity.player.addMediaItems(activity.currentIndex, Collections.singletonList(MediaItem.fromUri(video.getUrl())));
                        activity.currentIndex++;
                    }
                }
            }

            activity.player.prepare();
            activity.player.setPlayWhenReady(true);

        } else {
            Timber.e(task.getException(), "getProgramDetails: error");
        }
    }

}
