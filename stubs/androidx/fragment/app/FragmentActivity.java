// Stand-in (stubs/) for AndroidX FragmentActivity: fragments use the platform FragmentManager.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

/**
 * There is no getSupportFragmentManager, unlike AndroidX, so fragments go through the platform
 * getFragmentManager.
 */
public class FragmentActivity extends ComponentActivity {
}
