/*
 * Loads programs from a Firestore query into HomeFragment's programs list and shows them in its
 * viewPager. It clears the list and keeps documents matching the device language. It then sets a
 * new ProgramAdapter, which gets a HomeFragmentRef wrapping the fragment. It also adds an object
 * to the pager's p.a list whose b method moves pageIndicator to the reported position. Failed
 * tasks go to Timber and exceptions go to logError.
 */
package app.ui.main.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import app.progress.adapters.ProgramAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.data.Program;
import com.sylero.faceyoga.ui.main.fragments.HomeFragment;

import timber.log.Timber;

import java.util.Locale;

public class HomeProgramsListener implements OnCompleteListener<QuerySnapshot> {
    public final HomeFragment fragment;

    public HomeProgramsListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        try {
            this.fragment.programs.clear();
            if (task.isSuccessful()) {
                Timber.d("getPrograms: success");

                QuerySnapshot querySnapshot = task.getResult();

                for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                    Program program = queryDocumentSnapshot.toObject(Program.class);
                    // Same language filter as for categories: localized must equal
                    // Locale.getDefault().getLanguage(), for example "en", and non-matching
                    // programs are dropped.
                    if (program.getLocalized().equals(Locale.getDefault().getLanguage())) {
                        this.fragment.programs.add(program);
                    }
                }

                fragment.viewPager.setAdapter(new ProgramAdapter(fragment.requireContext(),
                                                                 this.fragment.programs, new HomeFragmentRef(fragment))
                                             );

                // Register the page callback directly on the pager's callback list
                this.fragment.viewPager.p.a.add(new ViewPager2.e_2() {
                    @Override
                    public void b(int position, float positionOffset, int positionOffsetPixels) {
                        // Only position is used; the two offset arguments are ignored.
                        fragment.pageIndicator.setSelected(position);
                    }
                });
            } else {
                Timber.e(task.getException(), "getPrograms: error");
            }
        } catch (Exception e) {
            fragment.logError(e);
        }
    }
}
