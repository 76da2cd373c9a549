// Stand-in (stubs/) for the ads SDK's initialisation status (no adapters to report).
package b.e.b.d.h.a;

import b.e.b.d.a.v.b_2;

public class ro implements b_2 {
    public ro(to manager) { }
}
