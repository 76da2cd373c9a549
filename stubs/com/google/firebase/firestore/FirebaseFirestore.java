// Stand-in (stubs/) for Firestore: an in-memory document store kept for the life of the process.
package com.google.firebase.firestore;

import b.e.b.d.m.h0;
import b.e.b.d.m.i_2;
import b.e.d.v.o;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    // collection path -> document id -> stored fields (starts empty like a new server)
    private static final Map<String, TreeMap<String, Map<String, Object>>> DATA = new HashMap<>();

    public final Object b_4 = new Object();
    public o g = new o.b_2().a();
    // The client's worker thread: null until the first query or write starts it.
    public ExecutorService h;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static FirebaseFirestore b() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public CollectionReference a(String path) {
        return collection(path);
    }

    // Runs work off the caller's thread; the task completes with its result or exception.
    <T> h0<T> run(Callable<T> work) {
        ExecutorService client;
        synchronized (b_4) {
            if (h == null) {
                h = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "firestore");
                    t.setDaemon(true);
                    return t;
                });
            }
            client = h;
        }
        i_2<T> source = new i_2<>();
        client.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                source.a(e);
                return;
            }
            source.b(result);
        });
        return source.a_4;
    }

    // A copy of a collection's documents, ordered by id.
    static TreeMap<String, Map<String, Object>> read(String collection) {
        synchronized (DATA) {
            TreeMap<String, Map<String, Object>> docs = DATA.get(collection);
            return docs == null ? new TreeMap<>() : new TreeMap<>(docs);
        }
    }

    static void write(String collection, String id, Map<String, Object> fields) {
        synchronized (DATA) {
            DATA.computeIfAbsent(collection, k -> new TreeMap<>()).put(id, fields);
        }
    }
}
