/*
 * Walks through the three onboarding screens and the registration at their end. Each choice screen
 * refuses Continue without a selection by showing an InfoDialog, stores the choice through
 * g.a.a.a.b(a) under a user.* key, and a newly built screen moves on at once when its value is
 * already stored. SelectFaceTypeActivity then reads all three stored values, signs a user in if
 * needed, saves a User to Firestore and opens MainActivity. The helpers at the bottom find the
 * Continue button and check dialogs and navigation.
 */
package com.sylero.faceyoga.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.callbacks.SaveFailureListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sylero.faceyoga.Host;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.data.User;
import com.sylero.faceyoga.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Onboarding: skin type, age, face type and registration, and the InfoDialog they show. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void skinTypeShowsOneChoiceStoresItAndIsSkippedOnceStored() {
        Host.start();
        SelectSkinTypeActivity a = Robolectric.buildActivity(SelectSkinTypeActivity.class).setup().get();
        clickContinue(a);
        assertMessage(a, R.string.skintype_select_error);
        // With no choice made, the screen must neither finish nor start another activity.
        assertStayed(a);

        a.findViewById(R.id.ivDryFace).performClick();
        // A second tap replaces the first, so only oily, index 2 in the arrays below, ends up
        // selected.
        a.findViewById(R.id.ivOilyFace).performClick();
        int[] circles = {R.id.ivNormalFace, R.id.ivDryFace, R.id.ivOilyFace, R.id.ivCombinationFace};
        int[] icons = {R.id.ivNormalFaceSelected, R.id.ivDryFaceSelected, R.id.ivOilyFaceSelected, R.id.ivCombinationFaceSelected};
        for (int i = 0; i < 4; i++) {
            boolean chosen = i == 2;
            // The selected circle gets the thick green border and its check icon; every other
            // circle keeps the gray border with its icon gone.
            assertEquals(chosen ? R.drawable.background_green_thick_border_circle : R.drawable.background_gray_border_circle,
                    shadowOf(a.findViewById(circles[i]).getBackground()).getCreatedFromResId());
            assertEquals(chosen ? View.VISIBLE : View.GONE, a.findViewById(icons[i]).getVisibility());
        }
        clickContinue(a);
        // The value is stored as the lower-case type name.
        assertEquals("oily", g.a.a.a.b(a).a("user.skintype"));
        assertNext(a, SelectAgeActivity.class);

        // A new screen built after the value is stored moves on immediately, without any tap.
        assertNext(Robolectric.buildActivity(SelectSkinTypeActivity.class).setup().get(), SelectAgeActivity.class);
    }

    @Test
    public void ageIsStoredOnDoneAndIsSkippedOnceStored() {
        Host.start();
        SelectAgeActivity a = Robolectric.buildActivity(SelectAgeActivity.class).setup().get();
        clickContinue(a);
        assertMessage(a, R.string.age_select_error);
        assertStayed(a);

        a.ageInput.setText("33");
        // Pressing Done on the keyboard is enough; Continue is not needed once the age has been
        // typed.
        a.ageInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The age is stored as the typed text, not as a number.
        assertEquals("33", g.a.a.a.b(a).a("user.age"));
        assertNext(a, SelectFaceTypeActivity.class);

        assertNext(Robolectric.buildActivity(SelectAgeActivity.class).setup().get(), SelectFaceTypeActivity.class);
    }

    @Test
    public void faceTypeShowsOneChoiceAndRegistersTheUser() throws Exception {
        Host.start();
        SelectFaceTypeActivity a = Robolectric.buildActivity(SelectFaceTypeActivity.class).setup().get();
        // The earlier screens' values are stored before Continue, because registration reads them
        // from the same store.
        g.a.a.a.b(a).c("user.skintype", "combination");
        g.a.a.a.b(a).c("user.age", "33");
        clickContinue(a);
        assertMessage(a, R.string.facetype_select_error);
        assertStayed(a);

        a.roundButton.performClick();
        a.ovalButton.performClick();
        // The chosen button gets the primary background and white text, and the other falls back
        // to the secondary style.
        assertEquals(R.drawable.button_primary_round_corner, shadowOf(a.ovalButton.getBackground()).getCreatedFromResId());
        assertEquals(a.getColor(R.color.white), a.ovalButton.getCurrentTextColor());
        assertEquals(View.VISIBLE, a.ovalSelectedIcon.getVisibility());
        assertEquals(R.drawable.button_secondary_round_corner, shadowOf(a.roundButton.getBackground()).getCreatedFromResId());
        assertEquals(a.getColor(R.color.colorSecondary), a.roundButton.getCurrentTextColor());
        assertEquals(View.GONE, a.roundSelectedIcon.getVisibility());

        // With nobody signed in, registration has to sign a user in before it can save.
        FirebaseAuth.getInstance().currentUser = null;
        clickContinue(a);
        // The progress dialog appears as soon as Continue is tapped and stays until the save has
        // finished.
        assertTrue(a.progressDialog.isShowing());
        // peekNextStartedActivity leaves the intent queued, so assertNext below can still take it.
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertFalse(a.progressDialog.isShowing());
        assertEquals("oval", g.a.a.a.b(a).a("user.facetype"));
        assertNext(a, MainActivity.class);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("Users").document(uid).get();
        Host.waitFor(() -> read.isSuccessful());
        User saved = read.getResult().toObject(User.class);
        // The age typed as "33" is saved as a number, and the saved id is the uid of the user
        // registration signed in.
        assertEquals(33, saved.getAge());
        assertEquals("oval", saved.getFace());
        assertEquals("combination", saved.getSkinType());
        assertEquals(uid, saved.getId());
    }

    @Test
    public void failedSaveClosesTheProgressDialogAndStays() {
        Host.start();
        SelectFaceTypeActivity a = Robolectric.buildActivity(SelectFaceTypeActivity.class).setup().get();
        a.progressDialog.show();
        // Calls the failure path directly with an invented error, so no Firestore write is
        // involved.
        new SaveFailureListener(a).onFailure(new IllegalStateException("3-write refused"));
        assertFalse(a.progressDialog.isShowing());
        assertStayed(a);
    }

    @Test
    public void infoDialogShowsTheMessageAndConfirmClosesIt() {
        Host.start();
        SelectAgeActivity a = Robolectric.buildActivity(SelectAgeActivity.class).setup().get();
        a.showMessageDialog("3-hello");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("3-hello", ((TextView) d.findViewById(R.id.tv_information_dialog_message)).getText().toString());
        d.findViewById(R.id.btn_information_dialog_confirm).performClick();
        assertFalse(d.isShowing());
    }

    /** Taps the screen's Continue button (its layout's last child, wired with android:onClick). */
    private static void clickContinue(Activity a) {
        // The content frame's first child is the inflated layout, and its last child must be
        // Continue; the label check fails at once if the order of the layout changes.
        ViewGroup layout = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        View button = layout.getChildAt(layout.getChildCount() - 1);
        assertEquals(a.getString(R.string.next), ((TextView) button).getText().toString());
        button.performClick();
    }

    private static void assertMessage(Activity a, int message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(message), ((TextView) d.findViewById(R.id.tv_information_dialog_message)).getText().toString());
    }

    private static void assertStayed(Activity a) {
        assertFalse(a.isFinishing());
        // getNextStartedActivity removes what it returns, so a later assertNext on the same
        // activity sees only newer starts.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static void assertNext(Activity a, Class<?> next) {
        // If nothing was started, the call on a null intent throws and the test fails.
        assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
