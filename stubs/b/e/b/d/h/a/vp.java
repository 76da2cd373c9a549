// Stand-in (stubs/) for the ads SDK's feature flag: a key with a default value.
package b.e.b.d.h.a;

public class vp<T> {
    final String key;
    final T fallback;

    vp(String key, T fallback) {
        this.key = key;
        this.fallback = fallback;
    }
}
