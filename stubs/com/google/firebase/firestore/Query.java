// Stand-in (stubs/) for Firestore's query: a collection's documents, optionally ordered by fields.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore store;
    final String path;
    private final List<String> order;

    Query(FirebaseFirestore store, String path, List<String> order) {
        this.store = store;
        this.path = path;
        this.order = order;
    }

    // Ascending; like the server, documents without the field are left out.
    public Query orderBy(String field) {
        List<String> more = new ArrayList<>(order);
        more.add(field);
        return new Query(store, path, more);
    }

    public Task<QuerySnapshot> get() {
        return store.run(() -> {
            List<Map<String, Object>> docs = new ArrayList<>();
            for (Map<String, Object> doc : FirebaseFirestore.read(path).values()) {
                if (doc.keySet().containsAll(order)) docs.add(doc);
            }
            docs.sort((x, y) -> {
                for (String f : order) {
                    int r = compare(x.get(f), y.get(f));
                    if (r != 0) return r;
                }
                return 0;
            });
            List<QueryDocumentSnapshot> out = new ArrayList<>();
            for (Map<String, Object> doc : docs) out.add(new QueryDocumentSnapshot(doc));
            return new QuerySnapshot(out);
        });
    }

    private static int rank(Object x) {
        return x == null ? 0 : x instanceof Boolean ? 1 : x instanceof Number ? 2 : x instanceof String ? 3 : 4;
    }

    // Server value order: null, booleans, numbers (by value), text (lexicographic), others.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object x, Object y) {
        int r = Integer.compare(rank(x), rank(y));
        if (r != 0 || x == null) return r;
        if (x instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        // Values ranked past text, such as timestamps, maps or arrays, share one rank here and are
        // ordered only by compareTo or left tied, unlike the server, which gives each type its own
        // place.
        return x instanceof Comparable ? ((Comparable) x).compareTo(y) : 0;
    }
}
