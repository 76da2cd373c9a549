// Stand-in (stubs/) for the media player's obfuscated assertions: g = checkState.
package b.e.b.b.n2;

public class i0 {
    public static void g(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
