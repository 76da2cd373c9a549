// Stand-in (stubs/) for the ads SDK's mediation adapter creator (no adapters).
package b.e.b.d.h.a;

public class d00 {
}
