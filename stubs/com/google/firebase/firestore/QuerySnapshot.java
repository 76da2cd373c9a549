// Stand-in (stubs/) for Firestore's query snapshot: iterable over document snapshots.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public final class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    /**
     * Iteration only; the real one also has getDocuments().
     */
    private final List<QueryDocumentSnapshot> docs;

    QuerySnapshot(List<QueryDocumentSnapshot> docs) {
        this.docs = docs;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return docs.iterator();
    }
}
