// Stand-in (stubs/) for Firestore's settings, made by its Builder.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    /**
     * Only persistence is kept; the real settings also hold host, SSL and cache size, and compare
     * them in equals.
     */
    private final boolean persistence;

    private FirebaseFirestoreSettings(boolean persistence) {
        this.persistence = persistence;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirebaseFirestoreSettings && ((FirebaseFirestoreSettings) other).persistence == persistence;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(persistence);
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistenceEnabled);
        }
    }
}
