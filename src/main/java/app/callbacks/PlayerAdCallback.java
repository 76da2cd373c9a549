/*
 * Reacts to the interstitial ad's lifecycle on the player screen. Both a and b log and then call
 * PlayerActivity.loadVideos, so video loading goes ahead whether the ad was closed or failed to
 * show. c clears the activity's interstitialAd reference once the ad has been shown.
 */
package app.callbacks;

import com.sylero.faceyoga.ui.PlayerActivity;

import timber.log.Timber;

public class PlayerAdCallback extends b.e.b.d.a.k_2 {

    public final PlayerActivity.PlayerAdLoader adHolder;

    public PlayerAdCallback(PlayerActivity.PlayerAdLoader adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        Timber.d("The ad was dismissed.");

        PlayerActivity.loadVideos(adHolder.activity);
    }

    @Override
    public void b(b.e.b.d.a.a adError) {
        // Called when fullscreen content failed to show.
        Timber.d("The ad failed to show.");
        PlayerActivity.loadVideos(adHolder.activity);

    }

    @Override
    public void c() {
        adHolder.activity.interstitialAd = null;
        Timber.d("The ad was shown.");
    }
}
