// Stand-in (stubs/) for the ads SDK's client set-up singleton (a); nothing to set up without a server.
package b.e.b.d.h.a;

import android.content.Context;

public class yz {
    public static yz a;

    public void a(Context context, String appId) { }
}
