/*
 * Colours the meditation title strip from the loaded background image. When the image library
 * reports success, the bitmap is read back from backgroundView and a palette is built
 * asynchronously. The title then gets the dominant swatch colour as its background and the
 * category name as its text. Load errors do nothing.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.palette.graphics.Palette;

import com.squareup.picasso.Callback;
import com.sylero.faceyoga.ui.MeditationActivity;

    public class PaletteCallback implements Callback {

        public final MeditationActivity activity;

        public PaletteCallback(MeditationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess() {
            // The cast holds only when the view's drawable is a BitmapDrawable; any other drawable
            // type throws ClassCastException here.
            Bitmap bitmap = ((BitmapDrawable) activity.backgroundView.getDrawable()).getBitmap();
            new Palette.Builder(bitmap).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    int defaultColor = activity.context.getResources().getColor(android.R.color.black);
                    // swatch colour when the palette has one, black otherwise
                    Palette.Swatch swatch = palette.getDominantSwatch();
                    activity.categoryTitleView.setBackgroundColor(swatch != null ? swatch.getRgb() : defaultColor);
                    // The text is set inside the listener, so the title shows its name only once
                    // the palette is ready.
                    activity.categoryTitleView.setText(activity.categoryName);
                }
            });
        }

        @Override
        public void onError(Exception e) {

        }
    }
