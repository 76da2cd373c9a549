package app.ui.main.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.progress.adapters.CategoryAdapter;

import b.e.b.d.m.d_2;
import b.e.b.d.m.h_2;
import b.e.d.v.v;
import b.e.d.v.w;

import com.sylero.faceyoga.data.Category;
import com.sylero.faceyoga.ui.main.fragments.HomeFragment;

import timber.log.Timber;

import java.util.Locale;

/**
 * Loads categories for the home fragment and shows them in a one-column grid in programList.
 */
public class HomeCategoriesListener implements d_2<w> {
    public final HomeFragment fragment;

    public HomeCategoriesListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h_2<w> task) {
        try {
            // Emptied before the result check, so the error branch leaves the list empty and
            // repeated loads never duplicate entries.
            this.fragment.categories.clear();

            if (task.p()) {
                Timber.d("getCategoryList: success");

                w querySnapshot = task.l();

                for (v queryDocumentSnapshot : querySnapshot) {
                    Category category = queryDocumentSnapshot.b(Category.class);
                    // Only categories whose localized code equals the device language, e.g. "de",
                    // are kept. A missing value throws and goes to logError.
                    if (category.getLocalized().equals(Locale.getDefault().getLanguage())) {
                        this.fragment.categories.add(category);
                    }
                }

                this.fragment.programList.setNestedScrollingEnabled(false);
                this.fragment.programList.setLayoutManager(new GridLayoutManager(fragment.l(), 1));
                CategoryAdapter adapter = new CategoryAdapter(this.fragment.context, this.fragment.categories, fragment);

                this.fragment.programList.setAdapter(adapter);
            } else {
                Timber.e(task.k(), "getCategoryList: error");
            }
        } catch (Exception e) {
            fragment.logError(e);
        }
    }
}
