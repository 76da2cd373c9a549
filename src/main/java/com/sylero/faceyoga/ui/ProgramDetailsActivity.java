/*
 * Shows a program's image, title and videos, and starts the player for them. onCreate reads the
 * name, image and "-"-separated video set ids from the extras and loads the image with Picasso. It
 * then fetches the whole "Videos" collection and hands it to ProgramVideosCallback on the main
 * thread. play builds the "playlist" array that PlayerActivity reads, from the videos list at the
 * moment of the tap.
 */
package com.sylero.faceyoga.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.callbacks.ProgramVideosCallback;
import app.progress.adapters.VideoAdapter;

import com.google.android.gms.tasks.TaskExecutors;
import com.squareup.picasso.Picasso;
import com.sylero.faceyoga.Application;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.Video;

import java.util.ArrayList;

public class ProgramDetailsActivity extends BaseActivity
        implements VideoAdapter.OnVideoClickListener {

    public RecyclerView detailsList;
    public String programName, videoSetsString, programImage;
    public String[] videoSetIds;
    public ArrayList<Video> videos = new ArrayList<Video>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_details);
        try {
            Bundle bundle = getIntent().getExtras();
            programName = bundle.getString("program.name");
            programImage = bundle.getString("program.image");
            videoSetsString = bundle.getString("video.sets");
            // "3-5" gives ["3","5"]. A missing "video.sets" extra makes split throw, and the catch
            // below logs it.
            videoSetIds = videoSetsString.split("-");

            TextView title = findViewById(R.id.tvtTtle);
            ImageView dayImage = findViewById(R.id.ivDayImage);

            title.setText(programName);
            // The null callback means no code runs on success or failure of the image load.
            Picasso.get().load(programImage).into(dayImage, null);
        } catch (Exception e) {
            logError(e);
        }

        // Outside the try, so the list is found even when the extras fail.
        detailsList = findViewById(R.id.rvProgramDetails);
        firestore
                .collection("Videos")
                .get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProgramVideosCallback(this));
    }

    public void gotoShare(View view) {
        Application.shareApp(context);
    }

    public void gotoBack(View view) {
        this.onBackPressed();
    }

    public void play(View view) {
        Intent i = new Intent(context, PlayerActivity.class);

        // Sized from the list at click time. If videos is still empty, the array is empty and
        // PlayerActivity skips its ad request.
        String[] urls = new String[videos.size()];
        for (int x = 0; x < videos.size(); x++) {
            // Each entry is the video's id converted with String.valueOf, in list order.
            urls[x] = String.valueOf(videos.get(x).getId());
        }

        i.putExtra("playlist", urls);
        startActivity(i);
    }
}
