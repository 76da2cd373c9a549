// Stand-in (stubs/) for the ads SDK's settings manager: initialisation state and the listeners waiting for it.
package b.e.b.d.h.a;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import b.e.b.d.a.v.b_2;
import b.e.b.d.a.v.c;

public class to {
    private static to instance;
    public final Object c = new Object();
    public final List<c> b_4 = new ArrayList<>();
    // e: initialising, f: initialised.
    public boolean e, f;
    public ho d;
    // Request configuration (nothing set).
    public final Bundle g = new Bundle();
    public b_2 h;

    public static synchronized to a() {
        if (instance == null) instance = new to();
        return instance;
    }

    public void d(Context context) {
        if (d == null) d = new ho();
    }

    public String b() { return "21.0.1"; }

    public b_2 c() { return h; }
}
