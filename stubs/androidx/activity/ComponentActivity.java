// Stand-in (stubs/) for AndroidX ComponentActivity: an Activity with a back-press dispatcher.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    // Its b() runs Activity's own onBackPressed, even when a subclass overrides it.
    public final OnBackPressedDispatcher s_2 = new OnBackPressedDispatcher(() -> super.onBackPressed());
}
