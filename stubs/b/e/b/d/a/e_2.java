// Stand-in (stubs/) for the ads SDK's AdRequest and its builder (e_2.a); it carries no targeting.
package b.e.b.d.a;

public class e_2 {
    public e_2(a builder) { }

    public static class a {
    }
}
