/*
 * Loads the voices for the current meditation category into both the activity's list and its
 * player queue, then starts playback. A returned document is recorded and queued from its URL only
 * when its catid equals the activity's categoryId. After the loop the control view is bound to the
 * player, and playback is prepared with play-when-ready on.
 */
package app.callbacks;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.data.MeditationVoice;
import com.sylero.faceyoga.ui.MeditationActivity;

import timber.log.Timber;

import java.util.Collections;

public class MeditationVoicesCallback implements OnCompleteListener<QuerySnapshot> {

    public final MeditationActivity activity;

    public MeditationVoicesCallback(MeditationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // Cleared even when the query fails, so a failed load leaves no voices listed, while the
        // player queue is left as it was.
        activity.voices.clear();
        if (task.isSuccessful()) {
            Timber.d("getMeditationVoices: success");
            for (QueryDocumentSnapshot document : task.getResult()) {
                MeditationVoice voice = document.toObject(MeditationVoice.class);
                if (voice.getCatid() == activity.categoryId) {
                    activity.voices.add(voice);
                    // Each matching voice is added at index Integer.MAX_VALUE, once per
                    // match, in document order.
                    MediaItem videoItem = MediaItem.fromUri(voice.getUrl());
                    // An index past the end of the playlist makes the player append, so voices
                    // queue in the order the query returned them.
                    activity.player.addMediaItems(Integer.MAX_VALUE, Collections.singletonList(videoItem));
                }
            }

            // The view and player calls run once, after every matching voice has been added.
            activity.playerControlView.setPlayer(activity.player);
            activity.player.setPlayWhenReady(true);
            activity.player.prepare();
        } else {
            Timber.e(task.getException(), "getMeditationVoices: error");
        }

    }
}
