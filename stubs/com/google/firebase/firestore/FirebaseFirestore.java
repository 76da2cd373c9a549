// Stand-in (stubs/) for Firestore: an in-memory document store kept for the life of the process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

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

    public final Object lock = new Object();
    /**
     * Nothing here reads these settings, and documents live only in this process's memory; real
     * Firestore uses the persistence setting to keep a local disk cache.
     */
    public FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    // The client's worker thread: null until the first query or write starts it.
    public ExecutorService client;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    // Runs work off the caller's thread; the task completes with its result or exception.
    <T> Task<T> run(Callable<T> work) {
        ExecutorService worker;
        synchronized (lock) {
            if (client == null) {
                client = Executors.newSingleThreadExecutor(r -> {
                    Thread t = new Thread(r, "firestore");
                    t.setDaemon(true);
                    return t;
                });
            }
            worker = client;
        }
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        worker.execute(() -> {
            T result;
            try {
                result = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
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
