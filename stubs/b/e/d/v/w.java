// Stand-in (stubs/) for Firestore's query snapshot: iterable over document snapshots.
package b.e.d.v;

import java.util.Iterator;
import java.util.List;

public final class w implements Iterable<v> {
    private final List<v> docs;

    public w(List<v> docs) {
        this.docs = docs;
    }

    @Override
    public Iterator<v> iterator() {
        return docs.iterator();
    }
}
