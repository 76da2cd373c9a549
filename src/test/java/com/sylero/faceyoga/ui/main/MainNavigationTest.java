/*
 * Seeds Firestore through Host with programs, categories and videos in two languages, opens
 * MainActivity and checks the screens and the intents they fire, under Robolectric. Each test
 * calls start() first, which signs in, writes the documents, builds the activity and waits until
 * the Home pager and category list have loaded. Robolectric only records started activities, so
 * the tests take each intent with getNextStartedActivity in firing order and build the next screen
 * from it by hand. Views are found by their exact text and swipes are raw touch events. The page
 * indicator is read by drawing it, which is why native graphics mode is on.
 */
package com.sylero.faceyoga.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.rd.PageIndicatorView;
import com.sylero.faceyoga.Host;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.CategoryActivity;
import com.sylero.faceyoga.ui.PlayerActivity;
import com.sylero.faceyoga.ui.ProgramDaysActivity;
import com.sylero.faceyoga.ui.main.fragments.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Bottom navigation, the Home tab and the Category screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainNavigationTest {

    /**
     * Switches tabs two ways, by clicking the menu item views and through setSelectedItemId, and
     * checks both the fragment in nav_host_fragment and the checked menu item.
     */
    @Test
    public void bottomNavShowsHomeThenEachSelectedTab() {
        MainActivity main = start();
        assertTab(main, R.id.navigation_home, HomeFragment.class);
        main.findViewById(R.id.navigation_meditation).performClick();
        assertTab(main, R.id.navigation_meditation, MeditationFragment.class);
        main.findViewById(R.id.navigation_profile).performClick();
        assertTab(main, R.id.navigation_profile, ProfileFragment.class);
        main.bottomNav.setSelectedItemId(R.id.navigation_progress);
        assertTab(main, R.id.navigation_progress, ProgressFragment.class);
    }

    /**
     * Checks the Home pager's order and language filter, the indicator, the program button's
     * extras, the category list and the share button.
     */
    @Test
    public void homeShowsOwnLanguageProgramsByIdAndCategoriesAndShares() {
        MainActivity main = start();
        HomeFragment home = home(main);
        // The document keys sort against the ids (4-prog-a holds id 4003, 4-prog-c holds 4001), so
        // reaching A and then B shows the pages follow the id field. The cap of 50 swipes makes a
        // missing page fail on the assert below instead of looping forever.
        for (int i = 0; i < 50 && !"4 Program A".equals(pageTitle(home)); i++) swipe(home, 250, 50);
        View pageA = home.viewPager.getChildAt(0);
        assertEquals("4 Program A", pageTitle(home));
        assertEquals("4 about A", ((TextView) pageA.findViewById(R.id.tvProgramSubtitle)).getText().toString());
        // The image loads later from the file URI in imageLink, so the test polls for the
        // drawable.
        Host.waitFor(() -> ((ImageView) pageA.findViewById(R.id.ivProgramImage)).getDrawable() != null);

        swipe(home, 250, 50); // the "de" program (id 4002) is left out
        assertEquals("4 Program B", pageTitle(home));
        // Positions are only compared: the filled dot must be found (not -1) and lie further left
        // on page A than on page B.
        int dotB = filledDotX(home.pageIndicator);
        // A drag from x 50 to 250 moves the finger right and goes back one page, while 250 to 50
        // goes forward.
        swipe(home, 50, 250);
        assertEquals("4 Program A", pageTitle(home));
        int dotA = filledDotX(home.pageIndicator);
        assertTrue(dotA >= 0 && dotA < dotB);

        // pageA was captured before the swipes, and the click expects that view to hold page A
        // again.
        pageA.findViewById(R.id.btnSubmit).performClick();
        // Each call takes the oldest unread started intent, so the share chooser checked at the
        // end comes right after this one.
        Intent days = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramDaysActivity.class.getName(), days.getComponent().getClassName());
        assertEquals("4 Program A", days.getStringExtra("program.name"));
        assertEquals(4001, days.getIntExtra("program.id", 0));
        assertEquals("4-sets-a", days.getStringExtra("program.sets"));

        TextView category = text(home.programList, "4 Category");
        assertNull(text(home.programList, "4 Category De"));
        // The category image sits in the same cell as the title, so it is looked up from the
        // title's parent.
        Host.waitFor(() -> ((ImageView) ((View) category.getParent()).findViewById(R.id.ivCategoryImage)).getDrawable() != null);

        home.shareButton.performClick();
        assertShared(main);
    }

    /**
     * Opens a category from Home and checks the Category screen's title, subtitle, filtered
     * videos, the player intent, sharing and Back.
     */
    @Test
    public void categoryTapOpensCategoryScreenWithItsVideos() {
        MainActivity main = start();
        HomeFragment home = home(main);
        ((View) text(home.programList, "4 Category").getParent()).performClick();
        // Only the intent was recorded, so the Category screen is built from it here.
        CategoryActivity cat = Robolectric.buildActivity(CategoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("4 Category", ((TextView) cat.findViewById(R.id.tvtTtle)).getText().toString());
        assertEquals(cat.getString(R.string.category_videos, "4 Category"),
                ((TextView) cat.findViewById(R.id.tvSubtitle)).getText().toString());
        View list = cat.findViewById(R.id.rvProgramDetails);
        // The list stays empty until the videos arrive, so the test waits for the row.
        Host.waitFor(() -> text(list, "4 Video") != null);
        View cell = (View) text(list, "4 Video").getParent();
        assertNotNull(text(cell, "4 firmer skin"));
        // This video's cat is 4 Other, so only videos whose cat equals the category's name should
        // be listed.
        assertNull(text(list, "4 Other Video"));
        Host.waitFor(() -> ((ImageView) cell.findViewById(R.id.ivCategoryImage)).getDrawable() != null);

        cell.performClick();
        Intent play = shadowOf(cat).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The playlist is a one-element string array of the tapped video's id: 4101 becomes
        // {"4101"}.
        assertArrayEquals(new String[]{"4101"}, play.getStringArrayExtra("playlist"));
        // Share and Back are found by their label text, not by view id.
        clickButton(cat, R.string.share);
        assertShared(cat);
        clickButton(cat, R.string.back);
        assertTrue(cat.isFinishing());
    }

    private static MainActivity start() {
        Host.start();
        Host.signIn();
        // One PNG serves program A, the category and the video.
        String img = image();
        put("Programs", "4-prog-a", Map.of("id", 4003, "name", "4 Program B", "localized", "en"));
        put("Programs", "4-prog-b", Map.of("id", 4002, "name", "4 Program De", "localized", "de"));
        // Only program A has description, videoSets and imageLink, which the page and button
        // checks read.
        put("Programs", "4-prog-c", Map.of("id", 4001, "name", "4 Program A", "description", "4 about A", "localized", "en", "videoSets", "4-sets-a", "imageLink", img));
        put("Category", "4-cat", Map.of("name", "4 Category", "localized", "en", "imageLink", img));
        put("Category", "4-cat-de", Map.of("name", "4 Category De", "localized", "de"));
        put("Videos", "4-vid", Map.of("id", 4101, "name", "4 Video", "benefits", "4 firmer skin", "cat", "4 Category", "img", img));
        put("Videos", "4-vid-other", Map.of("id", 4102, "name", "4 Other Video", "cat", "4 Other"));
        // setup() runs create, start and resume, so the fragments and their queries begin.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        // Returns only once at least one pager page and the category row exist.
        Host.waitFor(() -> home.viewPager.getChildCount() > 0 && text(home.programList, "4 Category") != null);
        return main;
    }

    private static HomeFragment home(MainActivity main) {
        // The cast assumes Home is the tab on show.
        return (HomeFragment) main.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private static void put(String collection, String id, Map<String, Object> doc) {
        var task = FirebaseFirestore.getInstance().collection(collection).document(id).set(doc);
        Host.waitFor(task::isSuccessful);
    }

    private static String image() { // a real PNG file for Picasso
        try {
            File f = File.createTempFile("category", ".png");
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
            return "file://" + f;
        } catch (Exception e) {
            // An I/O failure fails the test as an AssertionError, so the helper needs no checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    private static void assertTab(MainActivity main, int item, Class<?> fragment) {
        // isInstance is false for null, so the wait also covers the moment before the host holds a
        // fragment.
        Host.waitFor(() -> fragment.isInstance(main.getFragmentManager().findFragmentById(R.id.nav_host_fragment)));
        assertTrue(main.bottomNav.getMenu().findItem(item).isChecked());
    }

    /**
     * Expects the next started intent to be a chooser wrapping a SEND intent whose text is the
     * app's Play Store page.
     */
    private static void assertShared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.sylero.faceyoga", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void clickButton(Activity activity, int label) {
        // Searches the whole window from the decor view. A missing label throws
        // NullPointerException.
        text(activity.getWindow().getDecorView(), activity.getString(label)).performClick();
    }

    private static String pageTitle(HomeFragment home) {
        // Reads the title from the pager's first child view, which the swipe loop and the asserts
        // treat as the page on show.
        return ((TextView) home.viewPager.getChildAt(0).findViewById(R.id.tvProgramTitle)).getText().toString();
    }

    private static void swipe(HomeFragment home, float fromX, float toX) {
        // All three events share one down time, run 50 ms apart at y 100 and form a 200 px drag.
        long t = System.currentTimeMillis();
        home.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        home.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        home.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** The x of the first filled (dark) pixel on the indicator's middle row, or -1. */
    private static int filledDotX(PageIndicatorView dots) {
        // The bitmap takes the indicator's laid-out size. A width or height of 0 makes
        // createBitmap throw.
        Bitmap b = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(b));
        // Scans only the middle row, left to right, for an exact DKGRAY pixel, so the result is
        // the filled dot's left edge.
        for (int x = 0; x < b.getWidth(); x++) if (b.getPixel(x, b.getHeight() / 2) == Color.DKGRAY) return x;
        return -1;
    }

    /**
     * Depth-first search, in child order, for the first view whose whole text equals s. It returns
     * null when nothing matches.
     */
    private static TextView text(View root, String s) {
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = text(((ViewGroup) root).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }
}
