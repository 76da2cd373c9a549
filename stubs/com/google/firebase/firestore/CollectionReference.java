// Stand-in (stubs/) for Firestore's collection reference: a query over the collection, and its documents.
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path, Collections.emptyList());
    }

    public DocumentReference document(String id) {
        // Any id, null included, is used here as it stands, whereas Firestore rejects null and
        // splits the id at slashes.
        return new DocumentReference(store, path, id);
    }
}
