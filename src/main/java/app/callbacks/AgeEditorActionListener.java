/*
 * Forwards the keyboard's Done action on the age field to the activity's save routine; other
 * editor actions are ignored.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sylero.faceyoga.ui.SelectAgeActivity;

public class AgeEditorActionListener implements TextView.OnEditorActionListener {
    public final SelectAgeActivity activity;

    public AgeEditorActionListener(SelectAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.saveAge(null);
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs after the save.
        return false;
    }
}
