// Stand-in (stubs/) for the services SDK's Preconditions: z = checkNotNull.
package b.e.b.e;

public class a {
    public static <T> T z(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
