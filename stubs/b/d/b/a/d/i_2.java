// Stand-in (stubs/) for the chart library's RadarData: i holds the data sets.
package b.d.b.a.d;

import java.util.List;

import b.d.b.a.g.a.h_2;

public class i_2 {
    public final List<h_2> i;

    public i_2(List<h_2> sets) { this.i = sets; }
}
