// Stand-in (stubs/) for the ads SDK's flag reader: a(flag) is the flag's override, else its default.
package b.e.b.d.h.a;

import android.content.SharedPreferences;

public class cq {
    SharedPreferences overrides;

    @SuppressWarnings("unchecked")
    public <T> T a(vp<T> flag) {
        Object value = overrides == null ? null : overrides.getAll().get(flag.key);
        return value == null ? flag.fallback : (T) value;
    }
}
