// Stand-in (stubs/) for Play services' TaskCompletionSource: completes its task a_4.
package b.e.b.d.m;

public class i_2<T> {
    public final h0<T> a_4 = new h0<>();

    public void b(T result) {
        a_4.finish(result, null);
    }

    public void a(Exception exception) {
        a_4.finish(null, exception);
    }
}
