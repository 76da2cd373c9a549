/*
 * Fills MeditationFragment's categories list with MeditationCategory documents from a Firestore
 * query and shows them in categoryList. It clears the list and keeps entries whose localized field
 * equals the device language. It then installs a two-column grid and a new MeditationAdapter over
 * that list. Unlike the Home loaders, it sends exceptions to Application.recordException rather
 * than to the fragment.
 */
package app.ui.main.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.MeditationAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.data.MeditationCategory;
import com.sylero.faceyoga.ui.main.fragments.MeditationFragment;

import timber.log.Timber;

import java.util.Locale;

public class MeditationCategoriesListener implements OnCompleteListener<QuerySnapshot> {
    public final MeditationFragment fragment;

    public MeditationCategoriesListener(MeditationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        try {
            // Emptied up front so a second completion replaces the list instead of appending to
            // it, and a failed query leaves it empty.
            this.fragment.categories.clear();

            if (task.isSuccessful()) {
                Timber.d("getMeditationCategories: success");

                QuerySnapshot querySnapshot = task.getResult();

                for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                    MeditationCategory category = queryDocumentSnapshot.toObject(MeditationCategory.class);
                    if (category.getLocalized().equals(Locale.getDefault().getLanguage())) {
                        this.fragment.categories.add(category);
                    }
                }

                this.fragment.categoryList.setNestedScrollingEnabled(false);
                // requireContext throws IllegalStateException when the fragment is not attached;
                // the catch below records it.
                this.fragment.categoryList.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 2));
                MeditationAdapter adapter = new MeditationAdapter(fragment.requireContext(), this.fragment.categories, fragment);

                this.fragment.categoryList.setAdapter(adapter);
            } else {
                Timber.e(task.getException(), "getMeditationCategories: error");
            }
        } catch (Exception e) {
            Application.recordException(e);
        }
    }
}
