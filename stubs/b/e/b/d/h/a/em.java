// Stand-in (stubs/) for the ads SDK's client singleton (a), holding the flag reader d.
package b.e.b.d.h.a;

public class em {
    public static final em a = new em();
    public final cq d = new cq();
}
