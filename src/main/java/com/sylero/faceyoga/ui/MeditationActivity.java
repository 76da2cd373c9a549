/*
 * Shows the meditation screen for one category. The id, image link and name come from the intent
 * extras, and an ExoPlayer is built from a builder. The category image is loaded square into the
 * background with a palette callback. The close button goes back, and the MeditationVoices
 * collection is fetched for a callback on the main thread. The player is state shared by the back
 * and destroy paths, and both check it for null before releasing it.
 */
package com.sylero.faceyoga.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.callbacks.BackClickListener;
import app.callbacks.MeditationVoicesCallback;
import app.callbacks.PaletteCallback;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.QuerySnapshot;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.MeditationVoice;

import java.util.ArrayList;

public class MeditationActivity extends BaseActivity {

    public String categoryName;
    public String categoryImageLink;
    public int categoryId;

    public ArrayList<MeditationVoice> voices = new ArrayList<>();
    public ImageView backgroundView;
    public ImageButton closeButton;
    public TextView categoryTitleView;
    public PlayerControlView playerControlView;

    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_meditation);

        // If the extras are missing, this throws before the player is built, so player stays null.
        try {
            categoryId = getIntent().getExtras().getInt("category.id");
            categoryImageLink = getIntent().getExtras().getString("category.image.link");
            categoryName = getIntent().getExtras().getString("category.name");

            // A builder may only be built once
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context);
            Assertions.checkState(!playerBuilder.buildCalled);
            // Setting the flag by hand marks the builder as spent, just as build() would, before
            // the player is made from it.
            playerBuilder.buildCalled = true;
            player = new SimpleExoPlayer(playerBuilder);
        } catch (Exception e) {
            logError(e);
        }

        // This is a separate try, so view lookup and image loading still run when the extras or
        // the player setup failed.
        try {
            backgroundView = findViewById(R.id.ivBackground);
            closeButton = findViewById(R.id.btnClose);
            categoryTitleView = findViewById(R.id.tvCategory);
            playerControlView = findViewById(R.id.playerControlView);

            RequestCreator squareImage = Picasso.get().load(categoryImageLink);
            // Resizing to 500 by 500 and then using centerCrop fills the square without stretching
            // and cuts off the longer side.
            squareImage.resize(500, 500);
            squareImage.centerCrop();
            // Loading is asynchronous, and the callback is given this activity.
            squareImage.into(backgroundView, new PaletteCallback(this));

            closeButton.setOnClickListener(new BackClickListener(this));
        } catch (Exception e) {
            logError(e);
        }

        // This fetch runs even if setup failed, because it sits outside both try blocks.
        Task<QuerySnapshot> voicesDocument = firestore.collection("MeditationVoices").get();
        voicesDocument.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new MeditationVoicesCallback(this));
    }

    @Override
    public void onBackPressed() {
        // player is null if its creation in onCreate failed.
        if (player != null) {
            // Stops playback before the player's resources are freed.
            player.setPlayWhenReady(false);
            player.release();
        }
        // finish() closes the screen directly instead of calling super.onBackPressed().
        finish();
    }

    @Override
    public void onDestroy() {
        // Also releases the player when the screen goes without the back path.
        if (player != null) player.release();
        super.onDestroy();
    }
}
