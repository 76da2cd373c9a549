// Stand-in (stubs/) for Storage's list result: prefixes (a) and items (b) of a folder.
package b.e.d.f0;

import java.util.List;

public final class v {
    public final List<b0> a;
    public final List<b0> b;

    v(List<b0> a, List<b0> b) {
        this.a = a;
        this.b = b;
    }
}
