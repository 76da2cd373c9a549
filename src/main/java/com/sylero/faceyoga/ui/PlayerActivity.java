/*
 * Runs a video screen: it builds one player, listens to its events, and fills the title, tips,
 * steps and benefits views from whichever Video in the videos list matches the item the player
 * reports as started. onCreate reads the "playlist" string array from the intent. Only when that
 * array is non-empty does it send the ad request. The loader's failure callback then calls
 * loadVideos, which queries the "Videos" collection and hands the result to PlayerVideosCallback.
 * onMediaItemTransition and onConfigurationChanged use the views found in onCreate, so onCreate
 * must run before any player event or rotation. Back navigation and onDestroy both release the
 * player.
 */
package com.sylero.faceyoga.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.callbacks.PlayerAdCallback;
import app.callbacks.PlayerVideosCallback;
import app.progress.adapters.BenefitsAdapter;
import app.progress.adapters.StepsAdapter;
import app.progress.adapters.TipsAdapter;

import b.e.b.d.a.l_2;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.tasks.TaskExecutors;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.Video;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Player screen for the "playlist" extra that shows the name, tips, steps and benefits of the item
 * the player reports as started.
 */
public class PlayerActivity extends BaseActivity implements Player.EventListener {

    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Set from the intent extras in onCreate. It stays null if the extras are missing or the
     * lookup throws, and then no ad request is made.
     */
    public String[] playlist;
    /**
     * onMediaItemTransition searches this list for a url equal to the started item's mediaId.
     * While the list is empty, a transition changes no views.
     */
    public ArrayList<Video> videos = new ArrayList<>();
    public int currentIndex = 0;

    public TextView titleView, infoTitleView, tipsView;
    public RecyclerView tipsList, stepsList, benefitsList;
    public FrameLayout infoScreen;
    public StyledPlayerView playerView;

    public SimpleExoPlayer player;

    /**
     * Cleared by the loader's failure callback and set by its success callback. It holds the
     * object whose b and d methods are then called.
     */
    public b.e.b.d.a.x.a interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        titleView = findViewById(R.id.tvTitle);
        infoTitleView = findViewById(R.id.tvInfoTitle);
        tipsView = findViewById(R.id.tvTips);

        tipsList = findViewById(R.id.rvTips);
        stepsList = findViewById(R.id.rvSteps);
        benefitsList = findViewById(R.id.rvBenefits);
        infoScreen = findViewById(R.id.flInfoScreen);

        playerView = findViewById(R.id.playerView);

        // a builder may only build one player
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        // checkState throws IllegalStateException when buildCalled is already true. Setting the
        // flag right after marks this builder as used, so a second build from it fails.
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new SimpleExoPlayer(builder);
        playerView.setPlayer(player);
        // Registering the activity is what routes onMediaItemTransition, onPlaybackStateChanged
        // and onPlayerError to the overrides below.
        player.addListener(this);

        try {
            // getExtras() returns null when the intent has no extras. The call then throws
            // NullPointerException, which is caught below and passed to logError, leaving playlist
            // null.
            playlist = getIntent().getExtras().getStringArray("playlist");
            // A null or empty array skips the request, so neither loader callback runs and
            // loadVideos is not reached from here.
            if (playlist != null && playlist.length > 0) {
                b.e.b.d.a.e_2.a builder2 = new b.e.b.d.a.e_2.a();
                b.e.b.d.a.e_2 adRequest = new b.e.b.d.a.e_2(builder2);
                b.e.b.d.a.x.a.a(
                        this, adUnitId, adRequest,
                        new PlayerAdLoader() {

                            // Failure path: logs the error's b_4 field, clears the stored object,
                            // and only then requests the video list through loadVideos.
                            @Override
                            public void a(l_2 loadAdError) {
                                Timber.i(loadAdError.b_4);
                                PlayerActivity.this.interstitialAd = null;
                                loadVideos(PlayerActivity.this);
                            }

                            @Override
                            public void b(Object obj) {
                                b.e.b.d.a.x.a interstitialAd = (b.e.b.d.a.x.a) obj;
                                Timber.i("onAdLoaded");
                                PlayerActivity.this.interstitialAd = interstitialAd;
                                // Inside the callback, this is the PlayerAdLoader rather than
                                // the activity, so that instance is what PlayerAdCallback
                                // receives.
                                interstitialAd.b(new PlayerAdCallback(this));

                                if (PlayerActivity.this.interstitialAd != null) {
                                    // d receives the activity itself, not the loader instance that
                                    // was handed to PlayerAdCallback above.
                                    PlayerActivity.this
                                            .interstitialAd
                                            .d(PlayerActivity.this);
                                } else {
                                    Timber.d("The interstitial ad wasn't ready yet.");
                                }
                            }
                        });
            }
        } catch (Exception e) {
            logError(e);
        }
    }

    /** The interstitial load callback; PlayerAdCallback reaches the activity through it. */
    public abstract class PlayerAdLoader extends b.e.b.d.a.x.b_2 {
        /**
         * Initialised when each anonymous loader is created, so it refers to the activity whose
         * onCreate built that loader.
         */
        public final PlayerActivity activity = PlayerActivity.this;
    }

    /**
     * Click handler. Delegating to onBackPressed gives the close button the same stop-and-release
     * steps as the system back key.
     */
    public void close(View view) {
        this.onBackPressed();
    }

    /**
     * Shows the info overlay. A handled rotation to either orientation hides it again, because
     * both branches of onConfigurationChanged set it GONE.
     */
    public void openInfoScreen(View view) {
        infoScreen.setVisibility(View.VISIBLE);
    }

    public void closeInfoScreen(View view) {
        infoScreen.setVisibility(View.GONE);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Timber.d("player: playback ended");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Timber.e(error, "player: onPlayerError");
    }

    /** Shows the details of the video whose url matches the started item. */
    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Timber.d("player: started item: %s", mediaItem.mediaId);
        // Items only find a match when their media id equals a Video's url.
        String url = mediaItem.mediaId;

        // The loop does not stop at a match: if several videos share the url, each one overwrites
        // the views and the last one wins. With no match, nothing on screen changes.
        for (Video video : videos) {
            if (video.getUrl().equals(url)) {
                titleView.setText(video.getName());
                infoTitleView.setText(video.getName());

                // show trips
                List<String> tips = Arrays.asList(video.getTrips().split("-"));

                // The text was split on "-" above, so "a-b-c" gives three rows and text with no
                // dash gives one row. Trailing dashes are dropped, so "a-b-" gives two rows. An
                // empty string gives one empty row.
                TipsAdapter tipsAdapter = new TipsAdapter(context, tips, null);
                // A span count of 1 lays out one item per row in a single column. A new manager
                // and adapter replace the old ones on every matched transition.
                tipsList.setLayoutManager(new GridLayoutManager(context, 1));
                tipsList.setAdapter(tipsAdapter);

                // show steps
                List<String> steps = Arrays.asList(video.getSteps().split("-"));

                StepsAdapter stepsAdapter = new StepsAdapter(context, steps, null);
                stepsList.setLayoutManager(new GridLayoutManager(context, 1));
                // Nested scrolling is enabled here for steps and benefits, but not set for the
                // tips list.
                stepsList.setNestedScrollingEnabled(true);
                stepsList.setAdapter(stepsAdapter);

                // show benefits
                List<String> benefits = Arrays.asList(video.getBenefits().split("-"));
                BenefitsAdapter benefitsAdapter = new BenefitsAdapter(context, benefits, null);
                benefitsList.setLayoutManager(new GridLayoutManager(context, 1));
                benefitsList.setNestedScrollingEnabled(true);
                benefitsList.setAdapter(benefitsAdapter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The player calls run only when a player exists and always before the default back action.
        // super.onBackPressed() is not called, and close() also ends up here.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop(false);
            }
            player.release();
        }
        // The dispatcher runs the most recently added enabled callback, or its fallback when none
        // is enabled.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Also releases the player when the screen goes without the back path.
        if (player != null) player.release();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 2 and 1 equal Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT. Any other
        // value leaves the layout as it is.
        if (newConfig.orientation == 2) {
            titleView.setVisibility(View.GONE);
            infoTitleView.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            tipsList.setVisibility(View.GONE);
            stepsList.setVisibility(View.GONE);
            benefitsList.setVisibility(View.GONE);
            infoScreen.setVisibility(View.GONE);

            // The cast requires the player view's parent to be a RelativeLayout; otherwise it
            // throws ClassCastException.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(params);
        } else if (newConfig.orientation == 1) {
            titleView.setVisibility(View.VISIBLE);
            infoTitleView.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.VISIBLE);
            tipsList.setVisibility(View.VISIBLE);
            stepsList.setVisibility(View.VISIBLE);
            benefitsList.setVisibility(View.VISIBLE);
            infoScreen.setVisibility(View.GONE);

            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // 250 dp is converted to pixels with the display density, so a density of 2.0 gives
            // 500 px and 3.0 gives 750 px. The int cast drops any fraction.
            params.height =
                    (int) (250 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(params);
        }
    }

    /**
     * Static and given the activity explicitly, so the anonymous loader can call it. The complete
     * listener runs on the main thread whether the query succeeds or fails.
     */
    public static void loadVideos(PlayerActivity context) {
        context.firestore
                .collection("Videos")
                .get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new PlayerVideosCallback(context));
    }
}
