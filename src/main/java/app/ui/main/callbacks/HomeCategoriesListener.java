/*
 * Fills HomeFragment's shared categories list from a Firestore query and shows it in programList.
 * onComplete empties the list and keeps only documents whose localized field matches the device
 * language. It then attaches a one-column grid and a new CategoryAdapter over that same list. Any
 * exception is passed to the fragment's logError.
 */
package app.ui.main.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.CategoryAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.data.Category;
import com.sylero.faceyoga.ui.main.fragments.HomeFragment;

import timber.log.Timber;

import java.util.Locale;

public class HomeCategoriesListener implements OnCompleteListener<QuerySnapshot> {
    public final HomeFragment fragment;

    public HomeCategoriesListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        try {
            // Cleared before the success check, so a failed query leaves the list empty rather
            // than showing entries from an earlier run.
            this.fragment.categories.clear();

            if (task.isSuccessful()) {
                Timber.d("getCategoryList: success");

                QuerySnapshot querySnapshot = task.getResult();

                for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                    Category category = queryDocumentSnapshot.toObject(Category.class);
                    // getLanguage gives a lowercase code such as "de" on a German device, so only
                    // categories whose localized value is exactly "de" are kept; a null localized
                    // value throws here and ends in logError.
                    if (category.getLocalized().equals(Locale.getDefault().getLanguage())) {
                        this.fragment.categories.add(category);
                    }
                }

                this.fragment.programList.setNestedScrollingEnabled(false);
                this.fragment.programList.setLayoutManager(new GridLayoutManager(fragment.getContext(), 1));
                CategoryAdapter adapter = new CategoryAdapter(this.fragment.context, this.fragment.categories, fragment);

                this.fragment.programList.setAdapter(adapter);
            } else {
                Timber.e(task.getException(), "getCategoryList: error");
            }
        } catch (Exception e) {
            fragment.logError(e);
        }
    }
}
