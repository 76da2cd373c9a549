// Stand-in (stubs/) for the ads SDK's AdError: b_4 is the message.
package b.e.b.d.a;

public class a {
    public final String b_4;

    public a(String message) { this.b_4 = message; }
}
