/*
 * Loads programs from a Firestore query into ProgressFragment's programs list and shows them in
 * challengesList as a one-column grid through ProgramAdapter2. It clears the list first and keeps
 * programs whose localized field equals the device language. The adapter is built over that same
 * list with null as its third argument. Failed queries are logged, and exceptions are recorded
 * through Application.
 */
package app.ui.main.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.ProgramAdapter2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.data.Program;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import timber.log.Timber;

import java.util.Locale;

public class ProgressProgramsListener implements OnCompleteListener<QuerySnapshot> {
    public final ProgressFragment fragment;

    public ProgressProgramsListener(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        try {
            // Cleared before checking success, so old programs don't stay listed after a failed
            // reload.
            this.fragment.programs.clear();
            if (task.isSuccessful()) {
                Timber.d("getPrograms: success");

                QuerySnapshot querySnapshot = task.getResult();

                for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                    Program program = queryDocumentSnapshot.toObject(Program.class);
                    // On a device set to French, getLanguage gives "fr"; a program with localized
                    // "fr" is added and one with "en" is skipped.
                    if (program.getLocalized().equals(Locale.getDefault().getLanguage())) {
                        this.fragment.programs.add(program);
                    }
                }

                this.fragment.challengesList.setNestedScrollingEnabled(false);
                this.fragment.challengesList.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 1));
                ProgramAdapter2 adapter = new ProgramAdapter2(fragment.requireContext(), this.fragment.programs,
                        null
                );

                this.fragment.challengesList.setAdapter(adapter);
            } else {
                Timber.e(task.getException(), "getPrograms: error");
            }
        } catch (Exception e) {
            Application.recordException(e);
        }
    }
}
