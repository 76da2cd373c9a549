/*
 * Follows a program from its list of days through one day's exercises into the player. Each test
 * writes VideoSets or Videos documents with put, builds the screen from an Intent carrying the
 * keys the previous screen sends, and polls with Host.waitFor until the lists fill. Dash-separated
 * id strings link the levels: program.sets selects the day sets, a set's videosIDs selects its
 * videos, and the details screen hands the player those ids as a string array.
 */
package com.sylero.faceyoga.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.adapters.BenefitsAdapter;
import app.progress.adapters.StepsAdapter;
import app.progress.adapters.TipsAdapter;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.Host;
import com.sylero.faceyoga.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Program days, program details and the player. */
@RunWith(RobolectricTestRunner.class)
public class ProgramPlayerTest {

    @Test
    public void daysListsProgramSetsByNameAndOpensDay() throws Exception {
        Host.start();
        String img = png();
        // Set 5003 also has programID 5, but it is left out because its id is not among the
        // program.sets ids given below.
        put("VideoSets", "5-s1", "id", 5002, "name", "5 Day B", "description", "5 b", "imageLink", img, "programID", 5, "videosIDs", "5103");
        // programID stored as text: read through VideoSetTemp after showing the error
        put("VideoSets", "5-s2", "id", 5001, "name", "5 Day A", "description", "5 a", "imageLink", img, "programID", "5", "videosIDs", "5101-5102");
        put("VideoSets", "5-s3", "id", 5003, "name", "5 Day 0", "description", "5 x", "imageLink", img, "programID", 5, "videosIDs", "5101");
        Intent in = new Intent().putExtra("program.name", "5 Lifting").putExtra("program.id", 5).putExtra("program.sets", "5001-5002");
        ProgramDaysActivity days = Robolectric.buildActivity(ProgramDaysActivity.class, in).setup().get();
        Host.waitFor(() -> days.daysList.getChildCount() > 0);
        assertEquals("5 Lifting", ((TextView) days.findViewById(R.id.tvtTtle)).getText().toString());
        // Day A comes first even though Day B's document was written first.
        assertEquals("5 Day A|5 Day B", col(days.daysList, R.id.tvCategoryTitle));
        assertEquals("5 a|5 b", col(days.daysList, R.id.tvCategorySubtitle));
        // Images load after the texts, so the first row's image gets a wait of its own.
        Host.waitFor(() -> ((ImageView) item(days.daysList, 0).findViewById(R.id.ivCategoryImage)).getDrawable() != null);
        Dialog error = ShadowDialog.getLatestDialog();
        // The message only has to name the field that could not be read.
        assertTrue(((TextView) error.findViewById(R.id.tv_information_dialog_message)).getText().toString().contains("programID"));

        // Day A's row passes its name, its videosIDs string unchanged and its image link.
        item(days.daysList, 0).performClick();
        Intent next = shadowOf(days).getNextStartedActivity();
        assertEquals(ProgramDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5 Day A", next.getStringExtra("program.name"));
        assertEquals("5101-5102", next.getStringExtra("video.sets"));
        assertEquals(img, next.getStringExtra("program.image"));
        shareAndBack(days);
    }

    @Test
    public void detailsNumbersDayVideosAndPlaysThem() throws Exception {
        Host.start();
        videos();
        String img = png();
        Intent in = new Intent().putExtra("program.name", "5 Day A").putExtra("video.sets", "5101-5102").putExtra("program.image", img);
        ProgramDetailsActivity details = Robolectric.buildActivity(ProgramDetailsActivity.class, in).setup().get();
        Host.waitFor(() -> details.detailsList.getChildCount() > 0
                && ((ImageView) details.findViewById(R.id.ivDayImage)).getDrawable() != null);
        assertEquals("5 Day A", ((TextView) details.findViewById(R.id.tvtTtle)).getText().toString());
        // Line numbers are the 1-based row position padded to two digits.
        assertEquals("01|02", col(details.detailsList, R.id.tvLineNumber));
        assertEquals("5 Lift|5 Smile", col(details.detailsList, R.id.tvCategoryTitle));
        // Durations stored as the text "30" and "45" are shown with " seconds" appended.
        assertEquals("30 seconds|45 seconds", col(details.detailsList, R.id.tvCategorySubtitle));

        button(details.getWindow().getDecorView(), R.string.play).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        // The dash-separated string from video.sets reaches the player split into separate ids, in
        // the same order.
        assertArrayEquals(new String[] {"5101", "5102"}, next.getStringArrayExtra("playlist"));
        shareAndBack(details);
    }

    @Test
    public void playerPlaysPlaylistShowsInfoTurnsAndCloses() {
        Host.start();
        videos();
        Intent in = new Intent().putExtra("playlist", new String[] {"5101", "5102"});
        ActivityController<PlayerActivity> ctl = Robolectric.buildActivity(PlayerActivity.class, in).setup();
        PlayerActivity p = ctl.get();
        // Both playback and the title depend on the videos query, so both are awaited together.
        Host.waitFor(() -> p.player.isPlaying() && "5 Lift".contentEquals(p.titleView.getText()));
        assertNull(p.interstitialAd);
        assertEquals("5 Lift", p.infoTitleView.getText().toString());
        // Tips come from the field named trips, and each list splits its field at dashes; steps
        // and benefits are numbered from 01, while tips are not numbered.
        assertEquals("Relax|Breathe", col(p.tipsList, R.id.text));
        assertEquals("01|02|03", col(p.stepsList, R.id.number));
        assertEquals("Press|Hold|Release", col(p.stepsList, R.id.text));
        assertEquals("01|02", col(p.benefitsList, R.id.number));
        assertEquals("Firm|Glow", col(p.benefitsList, R.id.text));

        View root = p.getWindow().getDecorView();
        button(root, R.string.info).performClick();
        assertEquals(View.VISIBLE, p.infoScreen.getVisibility());
        button(p.infoScreen, R.string.close).performClick();
        assertEquals(View.GONE, p.infoScreen.getVisibility());

        // The "+land" qualifier changes only the orientation; configurationChange keeps the same
        // activity instance, so the screen has to update its own views.
        RuntimeEnvironment.setQualifiers("+land");
        ctl.configurationChange();
        assertSame(p, ctl.get());
        assertEquals(View.GONE, p.titleView.getVisibility());
        assertEquals(View.GONE, p.tipsList.getVisibility());
        // In landscape the player fills the height; back in portrait its height returns to 250 dp,
        // converted to pixels with the display density.
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, p.playerView.getLayoutParams().height);
        RuntimeEnvironment.setQualifiers("+port");
        ctl.configurationChange();
        assertEquals(View.VISIBLE, p.titleView.getVisibility());
        assertEquals(View.VISIBLE, p.tipsList.getVisibility());
        assertEquals((int) (250 * p.getResources().getDisplayMetrics().density), p.playerView.getLayoutParams().height);

        button(root, R.string.close).performClick();
        assertTrue(p.isFinishing());
        p.player.prepare(); // released: preparing again cannot play
        p.player.setPlayWhenReady(true);
        assertFalse(p.player.isPlaying());
    }

    @Test
    public void playerListsHandRowTapsToTheirListeners() {
        Host.start();
        // Built without extras, because the lists here are given adapters by hand.
        PlayerActivity p = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        List<String> taps = new ArrayList<>();
        // Each listener receives the tapped row's position, so tapping row 1 in every list has to
        // report 1 three times.
        p.tipsList.setAdapter(new TipsAdapter(p, List.of("a", "b"), (v, pos) -> taps.add("tip " + pos)));
        p.stepsList.setAdapter(new StepsAdapter(p, List.of("a", "b"), (v, pos) -> taps.add("step " + pos)));
        p.benefitsList.setAdapter(new BenefitsAdapter(p, List.of("a", "b"), (v, pos) -> taps.add("benefit " + pos)));
        for (RecyclerView list : new RecyclerView[] {p.tipsList, p.stepsList, p.benefitsList}) item(list, 1).performClick();
        assertEquals(List.of("tip 1", "step 1", "benefit 1"), taps);
    }

    /**
     * Three videos in one category; 5103 must stay out wherever only 5101 and 5102 are requested.
     */
    private static void videos() {
        put("Videos", "5-v1", "cat", "5 Cat", "id", 5101, "name", "5 Lift", "duration", "30", "url", "file:///5/lift.mp4",
                "trips", "Relax-Breathe", "steps", "Press-Hold-Release", "benefits", "Firm-Glow");
        put("Videos", "5-v2", "cat", "5 Cat", "id", 5102, "name", "5 Smile", "duration", "45", "url", "file:///5/smile.mp4",
                "trips", "Rest", "steps", "Smile", "benefits", "Lift");
        put("Videos", "5-v3", "cat", "5 Cat", "id", 5103, "name", "5 Other", "duration", "60", "url", "file:///5/other.mp4",
                "trips", "x", "steps", "x", "benefits", "x");
    }

    private static void shareAndBack(Activity a) {
        View root = a.getWindow().getDecorView();
        button(root, R.string.share).performClick();
        // Share starts a chooser, and Back must then finish the screen.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        button(root, R.string.back).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static void put(String collection, String id, Object... kv) {
        Map<String, Object> doc = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) doc.put((String) kv[i], kv[i + 1]);
        FirebaseFirestore.getInstance().collection(collection).document(id).set(doc);
    }

    /**
     * Writes an 8-by-8 bitmap, left fully transparent, as a PNG temp file and returns its file URL
     * for use as an image link.
     */
    private static String png() throws Exception {
        File f = File.createTempFile("program", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + f.getPath();
    }

    private static View button(View root, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case; the
        // first match in tree order is returned, and a missing label throws
        // IndexOutOfBoundsException.
        root.findViewsWithText(found, root.getContext().getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static View item(ViewGroup list, int i) {
        // Only rows currently laid out are children of the list, so item and col see just those
        // rows.
        return ((ViewGroup) list.getChildAt(i)).getChildAt(0);
    }

    /** The texts of view id in each list item, joined with "|". */
    private static String col(ViewGroup list, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first item gets no separator, so two rows give "a|b".
            s.append(i == 0 ? "" : "|").append(((TextView) item(list, i).findViewById(id)).getText());
        }
        return s.toString();
    }
}
