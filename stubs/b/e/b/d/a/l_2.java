// Stand-in (stubs/) for the ads SDK's LoadAdError.
package b.e.b.d.a;

public class l_2 extends a {
    public l_2(String message) { super(message); }
}
