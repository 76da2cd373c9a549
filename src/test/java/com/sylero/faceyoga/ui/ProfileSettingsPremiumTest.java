/*
 * Covers the profile tab, the settings screen it opens and the premium plan picker. The profile
 * test first checks a signed-out tab, then seeds a Users document for a freshly signed-in uid and
 * reads what the tab shows, including the radar chart's data taken out by reflection. The premium
 * test taps the plan rows in light and night mode and checks after each tap that exactly one row
 * is highlighted.
 */
package com.sylero.faceyoga.ui;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import b.d.b.a.d.*;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.Host;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.main.MainActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsPremiumTest {

    private static MainActivity openProfile() {
        MainActivity main = buildActivity(MainActivity.class, new Intent(getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.navigation_profile).performClick();
        // Half a second of looper time lets the tab switch finish before the tests read the tab's
        // views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main;
    }

    private static i_2 chartData(Activity a) {
        // The chart's data is read from its field named data as an i_2; null means no data was
        // ever set on the chart.
        return ReflectionHelpers.getField(a.findViewById(R.id.radarChart), "data");
    }

    // Taps the layout's first button, close.
    private static Activity close(Activity a) {
        ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsUserAndChartAndSettingsOpensAndCloses() {
        Host.start();
        FirebaseAuth.getInstance().currentUser = null; // signed out: nothing is queried or shown
        MainActivity out = openProfile();
        // Joining both texts checks in one assertion that neither field received a value.
        assertEquals("", text(out, R.id.tvAge) + text(out, R.id.tvSkinType));
        assertNull(chartData(out));

        String uid = Host.signIn();
        // The profile document is written after sign-in, under that uid, with age as a number.
        FirebaseFirestore.getInstance().collection("Users").document(uid)
                .set(Map.of("id", uid, "age", 48, "skinType", "combination", "face", "oval"));
        MainActivity main = openProfile();
        // The age arrives through an asynchronous Firestore read, so the test waits for it before
        // checking anything else.
        Host.waitFor(() -> text(main, R.id.tvAge).equals("48"));
        assertEquals("combination", text(main, R.id.tvSkinType));

        // Index 0 is colorSecondary and index 1 colorPrimary, matching the first and second data
        // set checked below.
        int[] colors = {main.getColor(R.color.colorSecondary), main.getColor(R.color.colorPrimary)};
        assertEquals(main.getColor(R.color.colorBackground),
                ((ColorDrawable) main.findViewById(R.id.radarChart).getBackground()).getColor());
        i_2 data = chartData(main);
        assertEquals(2, data.i.size());
        for (int s = 0; s < 2; s++) {
            j_2 set = (j_2) data.i.get(s);
            assertEquals(s == 0 ? "First Data" : "Current Data", set.label);
            assertEquals(5, set.values.size());
            // All five values of each set are expected to lie in the range from 20 up to but not
            // including 100.
            for (k_2 e : set.values) assertTrue(e.a >= 20 && e.a < 100);
            assertArrayEquals(new int[]{colors[s], colors[s], 180, Color.WHITE},
                    new int[]{set.color, set.x, set.y, set.textColor});
            assertTrue(set.A && set.B && !set.u && !set.v && !set.drawValues);
            assertArrayEquals(new float[]{2, 8}, new float[]{set.lineWidth, set.textSize}, 0);
        }

        main.findViewById(R.id.btnSettings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // Settings, started with the intent the profile tab sent, must close itself when its first
        // button is tapped.
        assertTrue(close(buildActivity(SettingsActivity.class, next).setup().get()).isFinishing());
    }

    @Test
    public void premiumHighlightsOnlyTappedRowAndCloses() {
        Host.start();
        // Runs once without and once with the night qualifier, because the colour of unselected
        // text depends on the mode.
        for (String mode : new String[]{"notnight", "night"}) {
            RuntimeEnvironment.setQualifiers(mode);
            PremiumActivity p = buildActivity(PremiumActivity.class, new Intent(getApplication(), PremiumActivity.class)).setup().get();
            int[] rows = {R.id.rlWeekly, R.id.rlMonthly, R.id.rlAnnual};
            TextView[][] texts = {{p.weeklyTitle, p.weeklyDesc}, {p.monthlyTitle, p.monthlyDesc}, {p.annualTitle, p.annualDesc}};
            View[] icons = {p.weeklyIcon, p.monthlyIcon, p.annualIcon};
            // Unselected text is white in night mode and colorSecondary otherwise; selected text
            // is always white.
            int off = p.getColor(mode.equals("night") ? R.color.white : R.color.colorSecondary);
            // The taps go last, first, then middle, so every tap has to clear a highlight that was
            // set on another row.
            for (int tap : new int[]{2, 0, 1}) {
                p.findViewById(rows[tap]).performClick();
                for (int r = 0; r < 3; r++) {
                    View row = p.findViewById(rows[r]);
                    boolean on = r == tap;
                    // The selected row gets a colorPrimary background, while unselected rows have
                    // no background at all rather than a transparent one.
                    if (on) assertEquals(p.getColor(R.color.colorPrimary), ((ColorDrawable) row.getBackground()).getColor());
                    else assertNull(row.getBackground());
                    for (TextView t : texts[r]) assertEquals(on ? Color.WHITE : off, t.getCurrentTextColor());
                    assertEquals(on ? View.VISIBLE : View.GONE, icons[r].getVisibility());
                }
            }
            assertTrue(close(p).isFinishing());
        }
    }
}
