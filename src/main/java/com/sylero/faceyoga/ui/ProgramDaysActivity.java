/*
 * Lists a program's days. onCreate reads the program name and its "-"-separated set ids from the
 * intent extras and shows the name. It then queries the "VideoSets" collection ordered by name and
 * passes the result to ProgramDaysCallback on the main thread. A failure while reading extras is
 * logged through logError, and the query still runs.
 */
package com.sylero.faceyoga.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.callbacks.ProgramDaysCallback;
import app.progress.adapters.ProgramDaysAdapter;

import com.google.android.gms.tasks.TaskExecutors;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.VideoSet;

import java.util.ArrayList;

public class ProgramDaysActivity extends BaseActivity
        implements ProgramDaysAdapter.OnProgramDayClickListener {

    public RecyclerView daysList;
    public String programName;
    public String setsString;
    public String[] sets;
    public ArrayList<VideoSet> videoSets = new ArrayList<VideoSet>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_days);
        try {
            Bundle bundle = getIntent().getExtras();
            programName = bundle.getString("program.name");
            int programId = bundle.getInt("program.id");
            setsString = bundle.getString("program.sets");
            // "1-4-7" gives ["1","4","7"], and trailing dashes are dropped. A null setsString
            // throws here and is caught below, leaving sets null.
            sets = setsString.split("-");

            TextView title = findViewById(R.id.tvtTtle);
            title.setText(programName);
        } catch (Exception e) {
            logError(e);
        }

        // Looked up outside the try, so the list is found even when reading the extras failed.
        daysList = findViewById(R.id.rvProgramDetails);
        firestore
                .collection("VideoSets")
                .orderBy("name")
                .get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProgramDaysCallback(this));
    }

    /**
     * Click handler passing this screen's context to shareApp.
     */
    public void gotoShare(View view) {
        Application.shareApp(context);
    }

    public void gotoBack(View view) {
        this.onBackPressed();
    }
}
