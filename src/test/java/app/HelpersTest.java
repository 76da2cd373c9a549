/*
 * Exercises shared helpers under Robolectric: where SnackbarUtils attaches a bar, how long it
 * stays and how its action runs, how InfoDialog wires its icon and confirm button, how ByteMatrix
 * stores and prints cells, and whether the notification worker scheduled at app start finishes.
 * Each UI test calls Host.start and builds a SettingsActivity only to get a live window and views
 * to attach to; none of the helpers depends on that screen's own logic.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.bytes.ByteMatrix;
import app.dialog.InfoDialog;

import com.google.android.material.snackbar.*;
import com.karumi.dexter.listener.SnackbarUtils;
import com.sylero.faceyoga.Host;
import com.sylero.faceyoga.R;
import com.sylero.faceyoga.ui.SettingsActivity;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * A shown bar becomes the index-th child of the parent it picked, and its content layout, with
     * the message and action views, is that child's first child. Index 1 works because index 0 is
     * the view the parent already held.
     */
    private static SnackbarContentLayout bar(ViewGroup parent, int index) {
        return (SnackbarContentLayout) ((ViewGroup) parent.getChildAt(index)).getChildAt(0);
    }

    @Test
    public void snackbarShowsInNearestParentRunsActionAndLeavesAndNeedsAParent() {
        Host.start();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        FrameLayout content = a.findViewById(android.R.id.content);
        // The layout's first child serves only as an anchor inside the content frame, so the
        // helper must walk up from it to find a parent.
        View button = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        List<String> events = new ArrayList<>();
        // Records each appearance and each dismissal with its event code, in order, so the final
        // assertion checks the whole sequence across both bars.
        BaseTransientBottomBar.f_2<Snackbar> callback = new BaseTransientBottomBar.f_2<Snackbar>() {
            @Override public void b(Snackbar s) { events.add("shown"); }
            @Override public void a(Snackbar s, int event) { events.add("gone " + event); }
        };

        // No CoordinatorLayout: the content frame; a short one leaves after 1500 ms.
        SnackbarUtils.show(button, "9-saved", -1, null, null, callback);
        assertEquals("9-saved", bar(content, 1).getMessageView().getText().toString());
        // With no action text and no listener the action button stays hidden.
        assertEquals(View.GONE, bar(content, 1).getActionView().getVisibility());
        // Idling 1400 ms and then 200 ms brackets the 1500 ms timeout: the bar must still be
        // attached just before it and gone just after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(2, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, content.getChildCount());

        // The nearest CoordinatorLayout wins over the content frame.
        CoordinatorLayout col = new CoordinatorLayout(a, null);
        View anchor = new View(a);
        col.addView(anchor);
        content.addView(col);
        // Duration -2 is Material's indefinite length, so only the action can dismiss this bar.
        SnackbarUtils.show(anchor, "9-denied", -2, "9-retry", v -> events.add("action"), callback);
        // The content frame still has two children, its layout and the new CoordinatorLayout, so
        // the second bar went into the CoordinatorLayout and not into the frame.
        assertEquals(2, content.getChildCount());
        Button action = bar(col, 1).getActionView();
        assertEquals("9-denied", bar(col, 1).getMessageView().getText().toString());
        assertEquals("9-retry", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        // The click runs the listener and removes the bar at once, without any idling.
        action.performClick();
        assertEquals(1, col.getChildCount());
        // A timeout dismissal reports event 2 and an action dismissal event 1, as in Material's
        // dismiss event constants; the listener runs before the dismissal is reported.
        assertEquals(List.of("shown", "gone 2", "shown", "action", "gone 1"), events);
        // A detached view has no parent to search, so the helper throws IllegalArgumentException
        // and shows nothing.
        assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(new View(a), "9-x", -1, null, null, null));
    }

    @Test
    public void infoDialogShowsGivenIconAndConfirmCallsListener() {
        Host.start();
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ColorDrawable icon = new ColorDrawable(Color.RED);
        boolean[] confirmed = {false};
        InfoDialog info = new InfoDialog(a, icon, "13-message", "OK", () -> confirmed[0] = true);
        // The dialog field is usable right after construction; confirm has to both run the
        // listener and dismiss the dialog.
        assertEquals(View.VISIBLE, info.dialog.findViewById(R.id.constraintLayout3).getVisibility());
        assertSame(icon, ((ImageView) info.dialog.findViewById(R.id.iv_information_dialog_icon)).getDrawable());
        info.dialog.findViewById(R.id.btn_information_dialog_confirm).performClick();
        assertTrue(confirmed[0]);
        assertFalse(info.dialog.isShowing());
    }

    @Test
    public void byteMatrixStoresLowBitsAndPrintsCells() {
        ByteMatrix m = new ByteMatrix(3, 2);
        // 257 prints as 1 in the output below, so only its low bits are kept; set takes the column
        // first and then the row, as the 3-by-2 size and the printout show.
        m.set(0, 0, 257);
        m.set(2, 1, 7);
        m.setBit(0, 1, true);
        assertEquals(7, m.get(2, 1));
        // Each cell prints as two characters and each row ends in a newline; cells holding 0 or 1
        // show that digit, while the cell holding 7, still readable through get, prints as blanks.
        assertEquals(" 1 0 0\n 1 0  \n", m.toString());
    }

    @Test
    public void appStartRunsNotificationWorkerToSuccess() {
        Host.start();
        // Both log lines must appear, matched as "tag: message"; waitFor drives the main looper so
        // the scheduled work can run, and it fails the test if a line never shows up.
        for (String line : new String[]{"MyWorker: Performing long running task in scheduled job",
                "WM-WorkerWrapper: Worker result SUCCESS for com.sylero.faceyoga.service.NotificationWorker"})
            Host.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> line.equals(l.tag + ": " + l.msg)));
    }
}
