// Stand-in (stubs/) for the image viewer's ImageLoader: a(view, image) loads the image into the view.
package b.i.a.c;

import android.widget.ImageView;

public interface a<T> {
    void a(ImageView view, T image);
}
