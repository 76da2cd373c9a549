/*
 * Builds the home screen. It binds the program list, pager, page indicator and share button, then
 * starts two Firestore reads: the Programs collection ordered by id, and the whole Category
 * collection. Their results go on the main thread to listener objects that receive this fragment.
 * openCategory turns a clicked position into a CategoryActivity launch through the categories
 * list.
 */
package com.sylero.faceyoga.ui.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import app.progress.adapters.CategoryAdapter;
import app.ui.main.callbacks.HomeCategoriesListener;
import app.ui.main.callbacks.HomeProgramsListener;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.Category;
import com.sylero.faceyoga.data.Program;
import com.sylero.faceyoga.ui.CategoryActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements CategoryAdapter.OnCategoryClickListener{
    public RecyclerView programList;
    public ViewPager2 viewPager;
    public PageIndicatorView pageIndicator;
    public ImageView shareButton;
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Program> programs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        this.programList = rootView.findViewById(R.id.rvProgramDetails);
        this.viewPager = rootView.findViewById(R.id.viewpager);
        this.pageIndicator = rootView.findViewById(R.id.pageIndicatorView);
        this.shareButton = rootView.findViewById(R.id.ivShare);

        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Application.shareApp(context);
           }
        });

        // The two reads are independent and can complete in either order; neither waits for the
        // other.
        FirebaseFirestore.getInstance().collection("Programs").orderBy("id").get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new HomeProgramsListener(this));

        FirebaseFirestore.getInstance().collection("Category").get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new HomeCategoriesListener(this));

        return rootView;
    }

    @Override
    public void openCategory(View v, int position)
    {
        try {
            Intent intent = new Intent(this.context, CategoryActivity.class);
            intent.putExtra("category.name", this.categories.get(position).getName());
            startActivity(intent);
        } catch (Exception e) {
            logError(e);
        }
    }
}
