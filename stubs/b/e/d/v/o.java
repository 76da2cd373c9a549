// Stand-in (stubs/) for Firestore's settings, built by o.b_2.
package b.e.d.v;

public final class o {
    private final boolean persistence;

    private o(boolean persistence) {
        this.persistence = persistence;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o && ((o) other).persistence == persistence;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(persistence);
    }

    public static final class b_2 {
        public boolean c = true;

        public o a() {
            return new o(c);
        }
    }
}
