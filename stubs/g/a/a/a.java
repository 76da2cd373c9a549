// Stand-in (stubs/) for the preferences helper: b(ctx) opens the app's default SharedPreferences (a), c stores, a reads.
package g.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a {
    public static SharedPreferences a;
    private static final a instance = new a();

    public static a b(Context context) {
        // Re-opened each time (the platform hands back the same cached instance), so a store the host replaced is not kept.
        a = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return instance;
    }

    public void c(String key, String value) { a.edit().putString(key, value).apply(); }

    public String a(String key) { return a.getString(key, null); }
}
