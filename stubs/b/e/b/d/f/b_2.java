// Stand-in (stubs/) for the ads SDK's ObjectWrapper: wraps one object to hand to the service.
package b.e.b.d.f;

public class b_2<T> {
    private final T value;

    public b_2(T value) { this.value = value; }
}
