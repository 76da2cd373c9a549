/*
 * Drives the Meditation tab and MeditationActivity against data written straight into Firestore.
 * Each test writes category or voice documents with put and single-colour PNG files with image,
 * builds the screen, and polls with Host.waitFor until the asynchronous loads reach the views.
 * NATIVE graphics mode makes bitmaps hold real pixels, so the colours the screens take from an
 * image can be compared exactly.
 */
package com.sylero.faceyoga.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.Host;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.main.MainActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The Meditation tab's category grid and the meditation screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeditationTest {
    /**
     * Two distinct opaque colours, so a tint taken from an image cannot match one of them by
     * accident.
     */
    private static final int ROSE = Color.rgb(200, 40, 80), TEAL = Color.rgb(16, 160, 144);

    @Test
    public void tabShowsLanguageCategoriesTintedAndOpensOne() throws Exception {
        Host.start();
        // One image is solid rose and the other fully transparent, covering both an opaque source
        // and a see-through source for the tint.
        String rose = image("6-rose", ROSE), clear = image("6-clear", Color.TRANSPARENT);
        put("MeditationsCategory", "6-cat-a", "id", 6001, "localized", "en", "name", "6 Calm", "url", rose);
        put("MeditationsCategory", "6-cat-b", "id", 6002, "localized", "en", "name", "6 Night", "url", clear);
        // A third category in German with the same image checks that only categories in the device
        // language are listed.
        put("MeditationsCategory", "6-cat-c", "id", 6003, "localized", "de", "name", "6 Ruhe", "url", rose);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_meditation).performClick();
        View root = main.getWindow().getDecorView();
        // The wait covers both the names and their tints, so the colour checks below never read a
        // cell before its background is set.
        Host.waitFor(() -> find(root, "6 Calm") != null && find(root, "6 Night") != null
                && find(root, "6 Calm").getBackground() != null && find(root, "6 Night").getBackground() != null);
        assertNull(find(root, "6 Ruhe"));
        TextView calm = find(root, "6 Calm");
        assertEquals(ROSE, ((ColorDrawable) calm.getBackground()).getColor());
        // A fully transparent image yields a black tint, not a transparent one.
        assertEquals(Color.BLACK, ((ColorDrawable) find(root, "6 Night").getBackground()).getColor());
        // Two columns: a cell is half the grid's width.
        View grid = main.findViewById(R.id.rvMeditationCategoryList), cell = (View) calm.getParent();
        // A tolerance of one pixel absorbs the rounding when the grid's width is odd.
        assertTrue(cell.getWidth() > 0 && Math.abs(grid.getWidth() - 2 * cell.getWidth()) <= 1);

        main.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent is a plain ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        cell.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MeditationActivity.class.getName(), open.getComponent().getClassName());
        // The click passes the category's id, image link and name under these keys, which are the
        // keys MeditationActivity reads in the next test.
        assertEquals(6001, open.getIntExtra("category.id", 0));
        assertEquals(rose, open.getStringExtra("category.image.link"));
        assertEquals("6 Calm", open.getStringExtra("category.name"));
    }

    @Test
    public void screenShowsTintedTitlePlaysCategoryVoicesAndCloses() throws Exception {
        Host.start();
        String teal = image("6-teal", TEAL);
        // Two voices belong to category 6101 and one to 6102, so the queue has to filter on catid.
        put("MeditationVoices", "6-voice-1", "catid", 6101, "url", "file:///tmp/6-one.mp3");
        put("MeditationVoices", "6-voice-2", "catid", 6101, "url", "file:///tmp/6-two.mp3");
        put("MeditationVoices", "6-voice-3", "catid", 6102, "url", "file:///tmp/6-other.mp3");
        Intent intent = new Intent().putExtra("category.id", 6101)
                .putExtra("category.image.link", teal).putExtra("category.name", "6 Breath");

        MeditationActivity screen = Robolectric.buildActivity(MeditationActivity.class, intent).setup().get();
        TextView title = screen.findViewById(R.id.tvCategory);
        // The title comes from the intent extra, but playback starts only after the voices have
        // been queried, so both are awaited.
        Host.waitFor(() -> "6 Breath".equals(title.getText().toString()) && screen.player.isPlaying());
        Bitmap background = ((BitmapDrawable) ((android.widget.ImageView) screen.findViewById(R.id.ivBackground))
                .getDrawable()).getBitmap();
        // The top-left pixel is enough, because image filled the whole bitmap with one colour.
        assertEquals(TEAL, background.getPixel(0, 0));
        assertEquals(TEAL, ((ColorDrawable) title.getBackground()).getColor());
        List<String> queued = new ArrayList<>();
        screen.voices.forEach(v -> queued.add(v.getUrl()));
        assertEquals(List.of("file:///tmp/6-one.mp3", "file:///tmp/6-two.mp3"), queued);

        View controls = screen.findViewById(R.id.playerControlView);
        // Each tap on the controls toggles playback.
        controls.performClick();
        assertFalse(screen.player.isPlaying());
        controls.performClick();
        assertTrue(screen.player.isPlaying());

        // Close both finishes the screen and stops playback.
        screen.findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(screen.player.isPlaying());
        controls.performClick(); // a released player does not start again
        assertFalse(screen.player.isPlaying());
    }

    @Test
    public void screenClosedWithoutBackReleasesItsPlayer() {
        Host.start();
        put("MeditationVoices", "6-voice-4", "catid", 6201, "url", "file:///tmp/6-four.mp3");
        Intent intent = new Intent().putExtra("category.id", 6201).putExtra("category.name", "6 Rotate");
        ActivityController<MeditationActivity> screen = Robolectric.buildActivity(MeditationActivity.class, intent).setup();
        Host.waitFor(() -> screen.get().player.isPlaying());
        // Without Close being pressed, the lifecycle alone has to stop playback when the screen is
        // destroyed.
        screen.pause().stop().destroy();
        assertFalse(screen.get().player.isPlaying());
    }

    /**
     * Writes a 64-by-64 PNG filled with one colour to a temp file and returns its file URL, which
     * the screens load like any image link.
     */
    private static String image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private static void put(String collection, String id, Object... fields) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException
        // and a non-String key throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) map.put((String) fields[i], fields[i + 1]);
        // The write is not awaited; the tests poll afterwards instead.
        FirebaseFirestore.getInstance().collection(collection).document(id).set(map);
    }

    /**
     * Searches depth-first from view for the first TextView whose whole text equals text and
     * returns null when there is none, which the wait conditions treat as not yet shown.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
