// Stand-in (stubs/) for the ads SDK's InitializationStatus.
package b.e.b.d.a.v;

public interface b_2 {
}
