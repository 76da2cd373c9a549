package app.callbacks;

import b.e.b.b.a1;
import b.e.d.v.v;
import b.e.d.v.w;

import com.sylero.faceyoga.data.Video;
import com.sylero.faceyoga.ui.PlayerActivity;

import timber.log.Timber;

import java.util.Collections;

public class PlayerVideosCallback implements b.e.b.d.m.d_2<w> {
    public final PlayerActivity activity;

    public PlayerVideosCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.e.b.d.m.h_2<w> task) {
        // videos is not cleared here, so each call appends to it. currentIndex also keeps counting
        // from its current value.
        if (task.p()) {
            Timber.d("getProgramDetails: success");
            for (v document : task.l()) {
                Video video = document.b(Video.class);
                for (String id : activity.playlist) {
                    if (String.valueOf(video.getId()).equals(id)) {
                        activity.videos.add(video);
                        // Matches follow document order, not playlist order. currentIndex rises
                        // once per match, so starting at 0 with three matches it ends at 3.
                        activity.player.T(activity.currentIndex, Collections.singletonList(a1.b(video.getUrl())));
                        activity.currentIndex++;
                    }
                }
            }

            activity.player.e();
            activity.player.g(true);

        } else {
            Timber.e(task.k(), "getProgramDetails: error");
        }
    }

}
