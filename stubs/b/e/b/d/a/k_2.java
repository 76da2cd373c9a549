// Stand-in (stubs/) for the ads SDK's FullScreenContentCallback: a() dismissed, b(error) failed to show, c() shown.
package b.e.b.d.a;

public abstract class k_2 {
    public abstract void a();

    public abstract void b(a adError);

    public abstract void c();
}
