// Stand-in (stubs/) for AndroidX Navigation's destination: a nav graph node (id and fragment class).
package androidx.navigation;

public class NavDestination {
    private final int id;
    final String className;

    NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }
}
