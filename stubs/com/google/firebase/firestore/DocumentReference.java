// Stand-in (stubs/) for Firestore's document reference: reads and writes one stored document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return store.run(() -> new DocumentSnapshot(FirebaseFirestore.read(collection).get(id)));
    }

    // Stores a copy of the object's fields (or of a Map), encoded as the server keeps them.
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Object fields = encode(data);
        if (!(fields instanceof Map)) throw new IllegalArgumentException("Invalid data: must be an object or a Map");
        return store.run(() -> {
            FirebaseFirestore.write(collection, id, (Map<String, Object>) fields);
            return null;
        });
    }

    private static Object encode(Object x) {
        if (x == null || x instanceof String || x instanceof Boolean || x instanceof Long || x instanceof Double) return x;
        if (x instanceof Integer || x instanceof Short || x instanceof Byte) return ((Number) x).longValue();
        if (x instanceof Float) return ((Float) x).doubleValue();
        if (x instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) x) list.add(encode(o));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (x instanceof Map) {
            // Keys are turned into strings here, whereas Firestore rejects maps whose keys are not
            // strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) map.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return map;
        }
        try {
            // Every non-static, non-transient declared field is stored under its name, private
            // ones too. Firestore maps public fields and getters instead and honours @Exclude.
            for (Class<?> c = x.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || map.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    map.put(f.getName(), encode(f.get(x)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
