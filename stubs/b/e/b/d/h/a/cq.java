// Stand-in (stubs/) for the ads SDK's flag reader: no ad server sets flags, so a(flag) is its default.
package b.e.b.d.h.a;

public class cq {
    public <T> T a(vp<T> flag) {
        return flag.fallback;
    }
}
