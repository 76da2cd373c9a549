// Stand-in (stubs/) for Picasso's obfuscated Callback: b() on success, a(e) on error.
package b.h.b;

public interface e_2 {
    void b();

    void a(Exception e);
}
