// Stand-in (stubs/) for the image viewer's BuilderData: the images (f) and their loader.
package b.i.a.d.b;

import java.util.List;

public class a<T> {
    public final List<T> f;
    public final b.i.a.c.a<T> loader;

    public a(List<T> images, b.i.a.c.a<T> loader) {
        this.f = images;
        this.loader = loader;
    }
}
