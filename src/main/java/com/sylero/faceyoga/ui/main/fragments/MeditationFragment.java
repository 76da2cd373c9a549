/*
 * Builds the meditation screen: it binds the category list and share button, then reads the whole
 * MeditationsCategory collection from Firestore, with the result delivered on the main thread to a
 * MeditationCategoriesListener that receives this fragment.
 */
package com.sylero.faceyoga.ui.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.progress.adapters.MeditationAdapter;
import app.ui.main.callbacks.MeditationCategoriesListener;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.MeditationCategory;

import java.util.ArrayList;

public class MeditationFragment extends BaseFragment implements MeditationAdapter.OnMeditationClickListener{
    public RecyclerView categoryList;
    public ImageView shareButton;
    public ArrayList<MeditationCategory> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_meditation, container, false);

        this.categoryList = rootView.findViewById(R.id.rvMeditationCategoryList);
        this.shareButton = rootView.findViewById(R.id.ivShare);

        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireContext throws if the click arrives after the fragment is detached.
                Application.shareApp(requireContext());
           }
        });

        // No ordering is asked for, so documents come back in Firestore's default order by
        // document ID.
        FirebaseFirestore.getInstance().collection("MeditationsCategory").get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new MeditationCategoriesListener(this));

        return rootView;
    }
}
