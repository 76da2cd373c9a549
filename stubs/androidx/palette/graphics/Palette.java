// Stand-in (stubs/) for AndroidX Palette: the dominant colour of a bitmap, computed off the main thread.
package androidx.palette.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public final class Palette {
    private final Swatch dominantSwatch;

    private Palette(Swatch swatch) {
        this.dominantSwatch = swatch;
    }

    public Swatch getDominantSwatch() {
        return dominantSwatch;
    }

    public static final class Swatch {
        private final int rgb;

        Swatch(int rgb) {
            this.rgb = rgb;
        }

        public int getRgb() {
            return rgb;
        }
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Builder {
        private final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void generate(PaletteAsyncListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Palette palette = new Palette(dominant(bitmap));
                main.post(() -> listener.onGenerated(palette));
            }, "palette").start();
        }

        // Most common colour over a grid of opaque pixels, quantized to 5 bits a channel; the
        // result is the mean of the pixels in that bucket. Null when no pixel is opaque.
        private static Swatch dominant(Bitmap bm) {
            // Samples a grid of about 100 by 100 pixels (every 10th pixel of a 1000-pixel-wide
            // bitmap) and filters no colours, while Palette's default builder scales the bitmap
            // down and drops near-black and near-white colours.
            int w = bm.getWidth(), h = bm.getHeight();
            int sx = Math.max(1, w / 100), sy = Math.max(1, h / 100);
            int[] count = new int[1 << 15];
            long[] r = new long[1 << 15], g = new long[1 << 15], b = new long[1 << 15];
            int best = -1;
            for (int y = 0; y < h; y += sy) {
                for (int x = 0; x < w; x += sx) {
                    int c = bm.getPixel(x, y);
                    if (Color.alpha(c) != 255) continue;
                    int k = (Color.red(c) >> 3) << 10 | (Color.green(c) >> 3) << 5 | Color.blue(c) >> 3;
                    count[k]++;
                    r[k] += Color.red(c);
                    g[k] += Color.green(c);
                    b[k] += Color.blue(c);
                    if (best < 0 || count[k] > count[best]) best = k;
                }
            }
            if (best < 0) return null;
            int n = count[best];
            return new Swatch(Color.rgb((int) (r[best] / n), (int) (g[best] / n), (int) (b[best] / n)));
        }
    }
}
