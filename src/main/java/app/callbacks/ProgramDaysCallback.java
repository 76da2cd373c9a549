/*
 * Turns a Firestore query of video sets into the days list of the program screen. Each document is
 * mapped to VideoSet; when that mapping throws, the error goes to showError and the document is
 * mapped to VideoSetTemp and copied field by field into a new VideoSet. Sets whose id is listed in
 * the activity's sets are collected, and the list is bound to daysList through a new adapter.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.ProgramDaysAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.data.VideoSet;
import com.sylero.faceyoga.data.VideoSetTemp;
import com.sylero.faceyoga.ui.ProgramDaysActivity;

import timber.log.Timber;

public class ProgramDaysCallback implements OnCompleteListener<QuerySnapshot> {

    public final ProgramDaysActivity activity;

    public ProgramDaysCallback(ProgramDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        // The list is emptied before the check, so when the task fails it stays empty and the
        // adapter is left unchanged.
        activity.videoSets.clear();
        if (task.isSuccessful()) {
            Timber.d("getProgramDetails: success");
            for (QueryDocumentSnapshot document : task.getResult()) {
                VideoSet videoSet = null;
                VideoSetTemp videoSetOne = null;
                // A document that VideoSet cannot map takes the VideoSetTemp path instead of
                // ending the whole loop.
                try {
                    videoSet = document.toObject(VideoSet.class);

                } catch (Exception e) {
                    activity.showError(e);
                    videoSetOne = document.toObject(VideoSetTemp.class);
                }

                if (videoSetOne != null) { // build the set from the fallback model
                    videoSet = new VideoSet();
                    videoSet.setName(videoSetOne.getName());
                    videoSet.setPaid(videoSetOne.isPaid());
                    videoSet.setImageLink(videoSetOne.getImageLink());
                    videoSet.setId(videoSetOne.getId());
                    videoSet.setDescription(videoSetOne.getDescription());
                    videoSet.setVideosIDs(videoSetOne.getVideosIDs());
                    // VideoSetTemp holds programID as a string, so it is parsed to an int here;
                    // "12" becomes 12.
                    videoSet.setProgramID((int) Integer.parseInt(videoSetOne.getProgramID()));
                }

                // Each matching entry in sets adds the set once, so sets ["5", "5"] adds set 5
                // twice. Order follows the query results, not sets.
                for (String id : activity.sets) {
                    if (id.equals(String.valueOf(videoSet.getId()))) {
                        Timber.d("added videoset: %s", videoSet.getId());
                        activity.videoSets.add(videoSet);
                    }
                }
            }

            activity.daysList.setLayoutManager(new GridLayoutManager(activity.context, 1));
            ProgramDaysAdapter adapter =
                    new ProgramDaysAdapter(activity.context, activity.videoSets, activity);
            activity.daysList.setAdapter(adapter);
        } else {
            Timber.e(task.getException(), "getProgramDetails: error");
        }
    }
}
