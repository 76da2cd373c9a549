// Stand-in (stubs/) for the ads SDK's OnInitializationCompleteListener.
package b.e.b.d.a.v;

public interface c {
    void a(b_2 status);
}
