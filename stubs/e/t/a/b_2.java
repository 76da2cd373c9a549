// Stand-in (stubs/) for AndroidX Palette: the dominant colour of a bitmap, computed off the main thread.
package e.t.a;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    public final e_2 f;

    private b_2(e_2 swatch) {
        this.f = swatch;
    }

    // Swatch: d is the colour (rgb).
    public static final class e_2 {
        public final int d;

        e_2(int rgb) {
            this.d = rgb;
        }
    }

    public interface d_2 {
        void a(b_2 palette);
    }

    public static final class b_3 {
        private final Bitmap bitmap;

        public b_3(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void a(d_2 listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                b_2 palette = new b_2(dominant(bitmap));
                main.post(() -> listener.a(palette));
            }, "palette").start();
        }

        // Most common colour over a grid of opaque pixels, quantized to 5 bits a channel; the
        // result is the mean of the pixels in that bucket. Null when no pixel is opaque.
        private static e_2 dominant(Bitmap bm) {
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
            return new e_2(Color.rgb((int) (r[best] / n), (int) (g[best] / n), (int) (b[best] / n)));
        }
    }
}
