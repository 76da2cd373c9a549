/*
 * Holds the setup that the Robolectric tests here repeat: registering the Picasso content
 * provider, signing a fresh user in, and polling until work finished off the main thread becomes
 * visible. Tests call start first, before building any activity, and signIn itself relies on
 * waitFor to let the asynchronous sign-in complete.
 */
package com.sylero.faceyoga;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test helpers: the host's own part of the start, and waiting for work done off the main thread. */
public final class Host {

    /** Android creates manifest providers before the app runs; Robolectric only on request. */
    public static void start() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sylero.faceyoga.com.squareup.picasso");
    }

    /** Signs a fresh user in through the Auth stand-in and gives its uid. */
    public static String signIn() {
        // Clearing the current user first makes signInAnonymously produce a new uid instead of
        // keeping an earlier test's account.
        FirebaseAuth.getInstance().currentUser = null;
        FirebaseAuth.getInstance().signInAnonymously();
        waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Runs the main looper, with its clock moving, until done holds (at most about 30 s). */
    public static void waitFor(BooleanSupplier done) {
        // Each round moves looper time on by 100 ms and then sleeps 20 ms of real time, so
        // background threads get a chance to post their results; 1500 rounds also amount to 150 s
        // of looper time.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so running out of rounds fails with
        // an assertion instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
