// Stand-in (stubs/) for AndroidX Navigation's back stack entry: a destination and its arguments.
package e.s;

import android.os.Bundle;

import androidx.navigation.NavDestination;

public class e_2 {
    public final NavDestination n;
    public final Bundle o;

    public e_2(NavDestination n, Bundle o) {
        this.n = n;
        this.o = o;
    }
}
