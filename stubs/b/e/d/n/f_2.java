// Stand-in (stubs/) for Firebase Auth's user: identified by its uid.
package b.e.d.n;

public class f_2 {
    private final String uid;

    public f_2(String uid) {
        this.uid = uid;
    }

    public String L() {
        return uid;
    }

    public String getUid() {
        return uid;
    }
}
