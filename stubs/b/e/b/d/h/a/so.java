// Stand-in (stubs/) for the ads SDK's initialisation callback handed to the service (never called: no server).
package b.e.b.d.h.a;

public class so {
    public so(to manager) { }
}
