// Stand-in (stubs/) for Picasso's obfuscated RequestCreator: resize (c.a), centerCrop (a), into (b).
package b.h.b;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class w {
    public final Size c = new Size();
    private final RequestCreator creator;
    private boolean centerCrop;

    w(RequestCreator creator) { this.creator = creator; }

    // The request's target size.
    public class Size {
        public void a(int width, int height) { creator.resize(width, height); }
    }

    public void a() { centerCrop = true; }

    // Center crop is applied here, after any resize, as Picasso needs a target size for it.
    public void b(ImageView view, final e_2 callback) {
        if (centerCrop) creator.centerCrop();
        creator.into(view, callback == null ? null : new Callback() {
            @Override
            public void onSuccess() { callback.b(); }

            @Override
            public void onError(Exception e) { callback.a(e); }
        });
    }
}
