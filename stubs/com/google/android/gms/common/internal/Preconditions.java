// Stand-in (stubs/) for Play services' Preconditions: argument and null checks.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }

    public static void checkArgument(boolean ok, String message) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
