// Stand-in (stubs/) for AndroidX AppCompatActivity.
package e.b.c;

import androidx.fragment.app.FragmentActivity;

public class j_2 extends FragmentActivity {
}
