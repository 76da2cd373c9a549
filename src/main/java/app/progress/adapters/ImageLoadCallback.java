/*
 * Picasso callback tied to one MeditationAdapter cell. Once the image has loaded, it takes the
 * bitmap back out of the cell's ImageView and asks Palette for its colours. It then paints the
 * title's background with the dominant swatch. Load errors are ignored and leave the title as it
 * was.
 */
package app.progress.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.squareup.picasso.Callback;

public class ImageLoadCallback implements Callback {
    /**
     * The adapter is used only for its Context, to reach resources; the holder supplies the views
     * that are read and painted.
     */
    public final MeditationAdapter adapter;
    public final MeditationAdapter.MeditationViewHolder holder;

    /**
     * One instance is made per bind, so it always refers to the holder that started the load.
     */
    public ImageLoadCallback(MeditationAdapter adapter, MeditationAdapter.MeditationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }


    @Override
    public void onError(Exception e) {
    }

    // Loaded image: tint the title with a colour taken from the bitmap's palette
    @Override
    public void onSuccess() {

        // Precondition: the ImageView's drawable must be a BitmapDrawable, or this cast throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable)holder.imageView.getDrawable()).getBitmap();
        // Generating with a listener analyses the bitmap off the main thread and delivers
        // onGenerated back on it, so the UI does not block.
        new Palette.Builder(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette p) {
                TextView titleView = holder.titleView;
                // Black is used only when there is no dominant swatch.
                int color = adapter.context.getResources().getColor(android.R.color.black);
                Palette.Swatch swatch = p.getDominantSwatch();
                titleView.setBackgroundColor(
                        swatch != null ?
                                swatch.getRgb() :
                                color
                );
            }
        });
    }
}
