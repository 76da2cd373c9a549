// Stand-in (stubs/) for the image viewer's dialog: a full-screen Dialog (a_4) showing the first image; a tap closes it.
package b.i.a.d.c;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public class a<T> {
    // Fade the image in when shown.
    public boolean c;
    public final Dialog a_4;

    public a(Context context, final b.i.a.d.b.a<T> data) {
        a_4 = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView view = new ImageView(context);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> a_4.dismiss());
        a_4.setContentView(view);
        a_4.setOnShowListener(d -> {
            if (c) {
                view.setAlpha(0f);
                view.animate().alpha(1f);
            }
            if (!data.f.isEmpty()) data.loader.a(view, data.f.get(0));
        });
    }
}
