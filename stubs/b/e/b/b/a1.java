// Stand-in (stubs/) for the media player's MediaItem: b(uri) builds one, field a is the uri.
package b.e.b.b;

public class a1 {
    public final String a;

    private a1(String uri) { this.a = uri; }

    public static a1 b(String uri) { return new a1(uri); }
}
