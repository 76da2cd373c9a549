package app.progress.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
    public final MeditationAdapter adapter;
    public final MeditationAdapter.MeditationViewHolder holder;

    public ImageLoadCallback(MeditationAdapter adapter, MeditationAdapter.MeditationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    /**
     * Empty: whatever exception arrives here is dropped, and the title background is left
     * untouched.
     */
    @Override
    public void onError(Exception e) {
    }

    // Loaded image: tint the title with a colour taken from the bitmap's palette
    @Override
    public void onSuccess() {

        // Throws ClassCastException unless the view now holds a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable)holder.imageView.getDrawable()).getBitmap();
        new e.t.a.b_2.b_3(bitmap).a(new e.t.a.b_2.d_2() {
            @Override
            public void a(e.t.a.b_2 p) {
                TextView titleView = holder.titleView;
                // Black is used only when p.f is null.
                int color = adapter.context.getResources().getColor(android.R.color.black);
                e.t.a.b_2.e_2 swatch = p.f;
                titleView.setBackgroundColor(
                        swatch != null ?
                                swatch.d :
                                color
                );
            }
        });
    }
}
