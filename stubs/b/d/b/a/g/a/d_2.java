// Stand-in (stubs/) for the chart library's IDataSet: s value text size, U draw values, R value text colour.
package b.d.b.a.g.a;

public interface d_2 {
    void s(float size);

    void U(boolean enabled);

    void R(int color);
}
