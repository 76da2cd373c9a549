// Stand-in (stubs/) for AndroidX ContextCompat: permission check.
package e.i.c;

import android.content.Context;

public class a {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
