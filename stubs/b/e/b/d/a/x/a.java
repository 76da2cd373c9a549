// Stand-in (stubs/) for the ads SDK's InterstitialAd: no ad service here, so every load fails with "No fill.".
package b.e.b.d.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import b.e.b.d.a.e_2;
import b.e.b.d.a.k_2;
import b.e.b.d.a.l_2;

public class a {
    private k_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        new Handler(context.getMainLooper()).post(() -> loadCallback.a(new l_2("No fill.")));
    }

    public void b(k_2 callback) { this.callback = callback; }

    // Shows the ad full screen: told shown, then dismissed (or failed when the activity is closing).
    public void d(Activity activity) {
        if (callback == null) return;
        if (activity.isFinishing()) {
            callback.b(new b.e.b.d.a.a("The ad can not be shown when the activity is finishing."));
            return;
        }
        callback.c();
        callback.a();
    }
}
