// Stand-in (stubs/) for the obfuscated Picasso singleton: hands on to com.squareup.picasso.Picasso.
package b.h.b;

import com.squareup.picasso.Picasso;

public class s {
    private final Picasso picasso;

    private s(Picasso picasso) { this.picasso = picasso; }

    public static s d() { return new s(Picasso.get()); }

    public w e(String path) { return new w(picasso.load(path)); }
}
