/*
 * Builds the profile screen. It binds the settings button, age and skin type texts and the radar
 * chart, then reads the signed-in user's Users document and hands the result, on the main thread,
 * to ProfileUserListener with this fragment. The settings button opens SettingsActivity.
 * updateRadarChart is static, takes the fragment, and fills the chart with two randomly generated
 * series.
 */
package com.sylero.faceyoga.ui.main.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseFragment;
import app.ui.main.callbacks.ProfileUserListener;

import b.d.b.a.d.i_2;
import b.d.b.a.d.j_2;
import b.d.b.a.d.k_2;
import b.d.b.a.g.a.h_2;

import com.github.mikephil.charting.charts.RadarChart;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.SettingsActivity;

import timber.log.Timber;

import java.util.ArrayList;

public class ProfileFragment extends BaseFragment {
    public ImageView settingsButton;
    public TextView ageText;
    public TextView skinTypeText;
    public RadarChart radarChart;

    /**
     * Needs radarChart already bound by onCreateView and the fragment attached, since
     * requireContext throws otherwise.
     */
    public static void updateRadarChart(ProfileFragment fragment){
        fragment.radarChart.setBackgroundColor(fragment.requireContext().getResources().getColor(R.color.colorBackground));
        fragment.radarChart.setDescription(null);

        ArrayList<k_2> values1 = new ArrayList<>();
        ArrayList<k_2> values2 = new ArrayList<>();

        // Each series gets five points of Math.random() * 80 + 20, so every value lies in [20,
        // 100); a random 0.5, for example, gives 60. The values are new on every call.
        for (int i = 0; i < 5; i++) {
            float val1 = (float) (Math.random() * 80);
            values1.add(new k_2(val1 + 20));

            float val2 = (float) (Math.random() * 80);
            values2.add(new k_2(val2 + 20));
        }

        // Both sets get the same settings except colour: colorSecondary for the first,
        // colorPrimary for the second, each passed to k0 and stored in x.
        j_2 set1 = new j_2(values1, "First Data");
        set1.k0(fragment.requireContext().getResources().getColor(R.color.colorSecondary));
        set1.x = fragment.requireContext().getResources().getColor(R.color.colorSecondary);
        set1.A = true;
        set1.y = 180;
        set1.l0(2f);
        set1.B = true;
        set1.u = false;
        set1.v = false;

        j_2 set2 = new j_2(values2,"Current Data");
        set2.k0(fragment.requireContext().getResources().getColor(R.color.colorPrimary));
        set2.x = fragment.requireContext().getResources().getColor(R.color.colorPrimary);
        set2.A = true;
        set2.y = 180;
        set2.l0(2f);
        set2.B = true;
        set2.u = false;
        set2.v = false;

        ArrayList<h_2> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);

        i_2 data = new i_2(sets);
        // These loops run after wrapping, so each call reaches both sets held in data.i.
        for (b.d.b.a.g.a.d_2 dataSet : data.i) {
            dataSet.s(8f);
        }
        for (b.d.b.a.g.a.d_2 dataSet : data.i) {
            dataSet.U(false);
        }
        for (b.d.b.a.g.a.d_2 dataSet : data.i) {
            dataSet.R(Color.WHITE);
        }

        // invalidate schedules a redraw, so the new data shows without waiting for another layout
        // pass.
        fragment.radarChart.setData(data);
        fragment.radarChart.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        this.settingsButton = rootView.findViewById(R.id.btnSettings);
        this.ageText = rootView.findViewById(R.id.tvAge);
        this.skinTypeText = rootView.findViewById(R.id.tvSkinType);
        this.radarChart = rootView.findViewById(R.id.radarChart);

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        FirebaseUser currentUser;
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user no query is made, and the age and skin type texts keep their
        // layout values.
        if (currentUser == null) { Timber.d("Firebase User is null."); } else {
            firestore.collection("Users").document(currentUser.getUid()).get()
            .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProfileUserListener(this));
        }

        this.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), SettingsActivity.class));
            }
        });

        return rootView;
    }
}
