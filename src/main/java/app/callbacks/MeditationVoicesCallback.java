package app.callbacks;

import b.e.b.b.a1;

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
        // The list is emptied first, so a repeat call replaces the voices rather than appending to
        // them.
        activity.voices.clear();
        if (task.isSuccessful()) {
            Timber.d("getMeditationVoices: success");
            for (QueryDocumentSnapshot document : task.getResult()) {
                MeditationVoice voice = document.toObject(MeditationVoice.class);
                if (voice.getCatid() == activity.categoryId) {
                    activity.voices.add(voice);
                    // Each matching voice goes to player.T at index Integer.MAX_VALUE, once per
                    // match, in document order.
                    a1 videoItem = a1.b(voice.getUrl());
                    activity.player.T(Integer.MAX_VALUE, Collections.singletonList(videoItem));
                }
            }

            // The view and player calls run once, after every matching voice has been passed to T.
            activity.playerControlView.setPlayer(activity.player);
            activity.player.g(true);
            activity.player.e();
        } else {
            Timber.e(task.getException(), "getMeditationVoices: error");
        }

    }
}
