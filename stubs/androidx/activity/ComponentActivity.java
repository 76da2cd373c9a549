// Stand-in (stubs/) for AndroidX ComponentActivity: an Activity with a back-press dispatcher.
package androidx.activity;

import android.app.Activity;

/**
 * Unlike AndroidX, onBackPressed is not overridden here, so a back press never passes through this
 * dispatcher.
 */
public class ComponentActivity extends Activity {
    // Its onBackPressed() runs Activity's own onBackPressed, even when a subclass overrides it.
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }
}
