/*
 * Shows the videos of one category. The category name comes from the launching intent's extras and
 * fills the title and a formatted subtitle. Then every document in the Firestore Videos collection
 * is fetched and handed to CategoryVideosCallback on the main thread. That callback receives this
 * activity, so it can reach its public fields.
 */
package com.sylero.faceyoga.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.adapters.CategoryVideoAdapter;
import app.base.BaseActivity;
import app.callbacks.CategoryVideosCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QuerySnapshot;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.CategoryVideo;

import java.util.ArrayList;

public class CategoryActivity extends BaseActivity implements CategoryVideoAdapter.OnVideoClickListener {

    /**
     * Starts empty, and nothing in this class adds to it.
     */
    public ArrayList<CategoryVideo> videos = new ArrayList<>();

    public String categoryName;

    public RecyclerView programDetailsView;

    public void gotoBack(View view) {
        onBackPressed();
    }

    public void gotoShare(View view) {
        Application.shareApp(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category);

        // If the intent has no extras, getExtras() returns null and this line throws. The error is
        // logged, and the titles keep their layout text.
        try {
            categoryName = getIntent().getExtras().getString("category.name");

            TextView tvTitle = findViewById(R.id.tvtTtle);
            TextView tvSubtitle = findViewById(R.id.tvSubtitle);

            tvTitle.setText(categoryName);
            tvSubtitle.setText(String.format(getString(R.string.category_videos), categoryName));
        } catch (Exception e) {
            logError(e);
        }

        // This lookup is outside the try, so the list view is still set when the extras are
        // missing.
        programDetailsView = findViewById(R.id.rvProgramDetails);

        // The whole collection is fetched, with no filter by category.
        Task<QuerySnapshot> workouts = firestore.collection("Videos").get();
        // MAIN_THREAD runs the callback on the UI thread, where views may be changed.
        workouts.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new CategoryVideosCallback(this));
    }
}
