/*
 * Checks the app's start from end to end: the Application sets up Firestore with persistence
 * enabled, and each newly built SplashActivity then routes to onboarding when nobody is signed in
 * and to the main screen when a user is. route builds a fresh splash on every call, so the two
 * branches differ only in the sign-in state set just before each one.
 */
package com.sylero.faceyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import b.e.b.d.h.a.to;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
import com.sylero.faceyoga.ui.SelectSkinTypeActivity;
import com.sylero.faceyoga.ui.SplashActivity;
import com.sylero.faceyoga.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's Application, then SplashActivity's one-second route. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void startRoutesNewUserToOnboardingAndSignedInUserToMain() {
        Host.start();
        Application app = (Application) RuntimeEnvironment.getApplication();
        FirebaseFirestoreSettings.Builder expected = new FirebaseFirestoreSettings.Builder();
        expected.setPersistenceEnabled(true);
        // Equality on the built settings compares every field, so any other setting the
        // Application changed would also fail here.
        assertEquals(expected.build(), app.firestore.settings);
        // Routing is checked only after to.a().f turns true.
        Host.waitFor(() -> to.a().f);

        FirebaseAuth.getInstance().currentUser = null;
        assertEquals(SelectSkinTypeActivity.class.getName(), route());

        Host.signIn();
        assertEquals(MainActivity.class.getName(), route());
    }

    private static String route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling exactly the one second the splash waits lets its delayed routing step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity removes the intent it returns, so each route call sees only the
        // start made by its own splash.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        System.out.println("Splash routed to " + next.getComponent().getClassName());
        return next.getComponent().getClassName();
    }
}
