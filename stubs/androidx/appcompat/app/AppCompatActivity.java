// Stand-in (stubs/) for AndroidX AppCompatActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Unlike AppCompat, there is no AppCompatDelegate, so there is no support action bar and no check
 * for an AppCompat theme.
 */
public class AppCompatActivity extends FragmentActivity {
}
