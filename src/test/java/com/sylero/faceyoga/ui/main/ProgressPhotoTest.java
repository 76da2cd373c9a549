/*
 * Drives the Progress tab under Robolectric: counters from the user's document, programs filtered
 * by language, photos stored under images/uid, the photo viewer, sharing, and adding a photo
 * through the Dexter permission screen and an image chooser. The photo grid starts with an add
 * cell at index 0, so one stored photo gives two cells and none gives one. Tests sign in, write
 * data, then open the tab with progressTab(). They poll with Host.waitFor because loads, uploads
 * and fragment swaps finish later. A finished upload puts a new ProgressFragment in the host, so
 * tests fetch the fragment again instead of keeping the old one.
 */
package com.sylero.faceyoga.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.e.d.f0.g0;
import b.e.d.f0.s;
import b.e.d.f0.v;
import b.e.d.f0.w;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.karumi.dexter.DexterActivity;
import com.sylero.faceyoga.Host;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.ProgramDaysActivity;
import com.sylero.faceyoga.ui.main.fragments.ProgressFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Progress tab (counters, programs, photos, viewer, share) and adding a photo. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPhotoTest {
    /**
     * Passed in this order with grant results {0, 0}, where 0 is PERMISSION_GRANTED for each.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Checks counters, language filtering, the program and photo cells, the viewer dialog and
     * sharing, then the signed-out view.
     */
    @Test
    public void progressTabShowsUserProgramsPhotosViewerShare() throws Exception {
        String uid = signIn();
        // Distinct values show that each text view reads its own field and prints the raw number.
        Host.waitFor(FirebaseFirestore.getInstance().collection("Users").document(uid)
                .set(Map.of("totalTimeTrained", 7301, "exercisesCompleted", 7302, "dayStreak", 7303))::isSuccessful);
        // The de program is the one that must stay hidden.
        program(7001, "7-en", "en");
        program(7002, "7-de", "de");
        // One real JPEG under the user's folder gives one photo cell beside the add cell.
        store("images/" + uid + "/7-photo.jpg", Files.readAllBytes(image(0).toPath()));

        MainActivity main = progressTab();
        ProgressFragment f = fragment(main);
        // Waits for the programs, both photo cells and the counters together, as each comes from a
        // separate source.
        Host.waitFor(() -> titles(f.challengesList).contains("7-en") && cells(f.photosList).size() == 2
                && "7301".equals(f.trainingTimeText.getText().toString()));
        assertEquals("7302", f.exercisesText.getText().toString());
        assertEquals("7303", f.dayStreakText.getText().toString());
        assertFalse(titles(f.challengesList).contains("7-de"));
        // Index 1 is the stored photo, because index 0 is the add cell.
        ImageView photo = cells(f.photosList).get(1).findViewById(R.id.ivUserImage);
        Host.waitFor(() -> photo.getDrawable() != null);

        // titles and cells walk the same rows in the same order, so a title's index picks its
        // cell.
        cells(f.challengesList).get(titles(f.challengesList).indexOf("7-en")).performClick();
        Intent days = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramDaysActivity.class.getName(), days.getComponent().getClassName());
        assertEquals(7001, days.getIntExtra("program.id", 0));

        cells(f.photosList).get(1).performClick();
        // The photo opens in a dialog whose content view's first child shows the image.
        var viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ImageView shown = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        Host.waitFor(() -> shown.getDrawable() != null);

        f.shareButton.performClick();
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // Signed out: no counters, no photo listing, programs still there.
        FirebaseAuth.getInstance().currentUser = null;
        ProgressFragment out = fragment(progressTab());
        Host.waitFor(() -> titles(out.challengesList).contains("7-en"));
        // Without a user the counters stay empty and the grid has no cells, not even the add cell.
        assertEquals("", out.trainingTimeText.getText().toString());
        assertEquals(0, out.photosList.getChildCount());
    }

    /**
     * The first tap on the add cell asks for permissions through Dexter. The second opens the
     * chooser, and each picked photo is uploaded and listed.
     */
    @Test
    public void addCellAsksPermissionsThenUploadsPickedPhoto() throws Exception {
        String uid = signIn();
        MainActivity main = progressTab();
        ProgressFragment f = fragment(main);
        Host.waitFor(() -> cells(f.photosList).size() == 1);

        // Without permissions the tap opens DexterActivity instead of the chooser.
        cells(f.photosList).get(0).performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        assertEquals(42, shadowOf(dexter).getLastRequestedPermission().requestCode);
        // Permissions are granted in the shadow app before the result arrives, to match the {0, 0}
        // results passed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        dexter.onRequestPermissionsResult(42, PERMS, new int[]{0, 0});
        assertTrue(dexter.isFinishing());

        // With permissions held, the same tap starts the chooser for a result with request code
        // 7460.
        cells(f.photosList).get(0).performClick();
        var chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(7460, chooser.requestCode);
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(6))));
        // The upload ends by replacing the fragment, so the wait looks for a new instance with one
        // more cell.
        Host.waitFor(() -> fragment(main) != f && cells(fragment(main).photosList).size() == 2);
        String url = fragment(main).photoPaths.get(0);
        // The stored name is 36 hex digits and dashes with a .png ending, although the picked file
        // is a JPEG.
        assertTrue(url.matches(".*images/" + uid + "/[-0-9a-f]{36}\\.png"));
        assertFalse(main.progressDialog.isShowing());
        // The 40x20 source is turned 90 degrees, so it becomes 20 wide and 40 high.
        assertEquals(40, BitmapFactory.decodeFile(Uri.parse(url).getPath()).getHeight()); // EXIF 6 turned it

        // A second photo from the same screen is kept beside the first.
        ProgressFragment second = fragment(main);
        // Clicked on the fragment that replaced the first; a third cell shows both photos are
        // kept.
        cells(second.photosList).get(0).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(0))));
        Host.waitFor(() -> fragment(main) != second && cells(fragment(main).photosList).size() == 3);
    }

    /**
     * Checks fixImageOrientation for orientations 6, 3 and 8, with no sign-in needed.
     */
    @Test
    public void exifOrientationRotatesThePickedImage() throws Exception {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds orientation, expected width and rotation. The 40x20 source turned 90 or
        // 270 degrees is 20 wide and turned 180 stays 40 wide, so the height is 60 minus the
        // width.
        for (int[] c : new int[][]{{6, 20, 90}, {3, 40, 180}, {8, 20, 270}}) {
            // Legacy graphics keep no pixels: size and matrix tell the turn.
            Bitmap b = main.fixImageOrientation(image(c[0]).getPath());
            assertEquals(c[1], b.getWidth());
            assertEquals(60 - c[1], b.getHeight());
            assertTrue(shadowOf(b).getDescription().contains("post=[rotate " + c[2] + ".0]"));
        }
    }

    /**
     * A canceled pick must show no dialog and store nothing, and a failing upload must still close
     * the progress dialog.
     */
    @Test
    public void cancelUploadsNothingFailedUploadClosesDialog() throws Exception {
        String uid = signIn();
        MainActivity main = progressTab();
        String folder = "images/" + uid;
        // Granted up front so the tap goes straight to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        Host.waitFor(() -> cells(fragment(main).photosList).size() == 1);
        cells(fragment(main).photosList).get(0).performClick();
        Intent picked = new Intent().setData(Uri.fromFile(image(0)));
        // The result is RESULT_CANCELED even though a picked file is attached, so the file must be
        // ignored.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, picked);
        assertFalse(main.progressDialog.isShowing());
        // A fixed pause gives any upload that did start time to land before the folder is listed.
        Thread.sleep(300);
        var listing = new TaskCompletionSource<v>();
        // Lists the folder directly; an empty listing shows the canceled pick stored nothing.
        new w(s.c().e().d(folder), null, null, listing).run();
        assertTrue(listing.getTask().getResult().b.isEmpty());

        store(folder, new byte[1]); // a file in the folder's place makes the upload fail
        // Calls the result handler directly with request code 7458 and the picked file, without
        // going through the chooser.
        main.onActivityResult(7458, Activity.RESULT_OK, picked);
        // The dialog is up as soon as the handler returns, and the wait passes only when the
        // failed upload closes it.
        assertTrue(main.progressDialog.isShowing());
        Host.waitFor(() -> !main.progressDialog.isShowing());
    }

    private static String signIn() {
        Host.start();
        return Host.signIn();
    }

    private static void store(String path, byte[] bytes) {
        g0 upload = new g0(s.c().e().d(path), null, bytes);
        if (upload.C(2, false)) upload.F();
        boolean[] stored = {false};
        // The listener sets the flag whatever result r it gets, so this waits for the upload to
        // finish, not to succeed.
        upload.e.a(null, null, r -> stored[0] = true);
        Host.waitFor(() -> stored[0]);
    }

    private static void program(int id, String name, String language) {
        // The document id is 7- plus the id, so 7001 gives 7-7001. The description and videoSets
        // values are fillers.
        Host.waitFor(FirebaseFirestore.getInstance().collection("Programs").document("7-" + id)
                .set(Map.of("id", id, "name", name, "localized", language, "description", "d", "videoSets", "s"))::isSuccessful);
    }

    private static MainActivity progressTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the intent Splash sends
        main.findViewById(R.id.navigation_progress).performClick();
        // fragment() stays null until the Progress fragment is in the host, so this waits for the
        // tab switch to commit.
        Host.waitFor(() -> fragment(main) != null);
        return main;
    }

    private static ProgressFragment fragment(MainActivity main) {
        Object f = main.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // A null for any other fragment lets callers poll and notice a replacement.
        return f instanceof ProgressFragment ? (ProgressFragment) f : null;
    }

    /**
     * Flattens the list row by row, treating each child of a row ViewGroup as a cell. A row that
     * is not a ViewGroup throws ClassCastException.
     */
    private static List<View> cells(RecyclerView list) {
        List<View> cells = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) list.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) cells.add(row.getChildAt(c));
        }
        return cells;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Every cell must hold a tvCategoryTitle view.
        for (View cell : cells(list)) titles.add(((TextView) cell.findViewById(R.id.tvCategoryTitle)).getText().toString());
        return titles;
    }

    // A 40x20 JPEG with the given EXIF orientation (0: none).
    private static File image(int orientation) throws Exception {
        File file = File.createTempFile("photo-", ".jpg");
        file.deleteOnExit();
        try (var out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Orientation 0 writes no tag and leaves the JPEG as compressed.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

}
