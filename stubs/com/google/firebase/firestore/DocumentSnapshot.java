// Stand-in (stubs/) for Firestore's document snapshot: maps stored fields onto a class (toObject).
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    // Null when the document does not exist.
    public <T> T toObject(Class<T> type) {
        return data == null ? null : map(data, type);
    }

    private static <T> T map(Map<?, ?> values, Class<T> type) {
        try {
            Constructor<T> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            T target = make.newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Stored keys with no matching field are skipped silently here, whereas the
                    // real Firestore mapper by default logs a warning for each unknown property.
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || !values.containsKey(f.getName())) continue;
                    Object value = convert(values.get(f.getName()), f.getType(), f.getName());
                    f.setAccessible(true);
                    if (value != null || !f.getType().isPrimitive()) f.set(target, value);
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> t, String field) {
        if (value == null) return null;
        if (value instanceof Number) {
            Number n = (Number) value;
            double d = n.doubleValue();
            if ((t == int.class || t == Integer.class) && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return d;
            if (t == float.class || t == Float.class) return n.floatValue();
        }
        if (value instanceof Map && !t.isPrimitive() && !t.isInstance(value) && !t.getName().startsWith("java.")) {
            return map((Map<?, ?>) value, t);
        }
        if ((t == boolean.class ? Boolean.class : t).isInstance(value)) return value;
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + t.getName() + " (found in field '" + field + "')");
    }
}
