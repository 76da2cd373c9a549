// Stand-in (stubs/) for the chart library's RadarDataSet: values plus the styling RadarChart draws with.
package b.d.b.a.d;

import android.graphics.Color;

import java.util.List;

import b.d.b.a.g.a.h_2;

public class j_2 implements h_2 {
    public final List<k_2> values;
    public final String label;
    // x fill colour, y fill alpha, A draw filled; B highlight circle, u/v highlight lines (no touch here).
    public int x = Color.rgb(140, 234, 255), y = 85;
    public boolean A, B, u = true, v = true;
    public int color = Color.rgb(140, 234, 255), textColor = Color.BLACK;
    public float lineWidth = 2.5f, textSize = 17f;
    public boolean drawValues = true;

    public j_2(List<k_2> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void k0(int color) { this.color = color; }

    public void l0(float width) { lineWidth = width; }

    @Override
    public void s(float size) { textSize = size; }

    @Override
    public void U(boolean enabled) { drawValues = enabled; }

    @Override
    public void R(int color) { textColor = color; }
}
