// Stand-in (stubs/) for the chart library's RadarChart: draws each data set as a polygon around the centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import b.d.b.a.d.i_2;
import b.d.b.a.d.j_2;
import b.d.b.a.d.k_2;
import b.d.b.a.g.a.h_2;

public class RadarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private i_2 data;
    private String description;

    public RadarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(i_2 data) { this.data = data; }

    public void setDescription(String text) { description = text; }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the data polygons, their value labels and a plain text legend are drawn.
        // MPAndroidChart's RadarChart also draws web lines and axis labels by default and rotates
        // on touch, and this view does neither.
        float dp = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        if (description != null) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * dp);
            canvas.drawText(description, 4 * dp, getHeight() - 4 * dp, paint);
        }
        if (data == null) return;
        // Values are scaled so the largest one reaches the outer radius.
        float max = 0;
        for (h_2 set : data.i) if (set instanceof j_2) for (k_2 e : ((j_2) set).values) max = Math.max(max, e.a);
        if (max <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.8f, legendY = 14 * dp;
        for (h_2 item : data.i) {
            if (!(item instanceof j_2)) continue;
            j_2 set = (j_2) item;
            int n = set.values.size();
            if (n == 0) continue;
            Path path = new Path();
            float[] px = new float[n], py = new float[n];
            for (int k = 0; k < n; k++) {
                double angle = -Math.PI / 2 + 2 * Math.PI * k / n, d = radius * set.values.get(k).a / max;
                px[k] = cx + (float) (d * Math.cos(angle));
                py[k] = cy + (float) (d * Math.sin(angle));
                if (k == 0) path.moveTo(px[k], py[k]);
                else path.lineTo(px[k], py[k]);
            }
            path.close();
            if (set.A) {
                paint.setColor(set.x);
                paint.setAlpha(set.y);
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.drawValues) {
                paint.setColor(set.textColor);
                paint.setTextSize(set.textSize * dp);
                for (int k = 0; k < n; k++) canvas.drawText(String.format("%.1f", set.values.get(k).a), px[k], py[k], paint);
            }
            if (set.label != null) {
                paint.setColor(set.color);
                paint.setTextSize(12 * dp);
                canvas.drawText(set.label, 4 * dp, legendY, paint);
                legendY += 16 * dp;
            }
        }
    }
}
