// Stand-in (stubs/) for the chart library's IRadarDataSet.
package b.d.b.a.g.a;

public interface h_2 extends d_2 {
}
