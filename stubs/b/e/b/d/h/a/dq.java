// Stand-in (stubs/) for the ads SDK's flag table: a(ctx) is called at start; there is nothing to load.
package b.e.b.d.h.a;

import android.content.Context;

public class dq {
    public static final vp<Boolean> c3 = new vp<>("gads:init:init_on_bg_thread", false);

    public static void a(Context context) { }
}
