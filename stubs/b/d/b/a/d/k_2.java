// Stand-in (stubs/) for the chart library's RadarEntry: one value (a).
package b.d.b.a.d;

public class k_2 {
    public final float a;

    public k_2(float value) { this.a = value; }
}
