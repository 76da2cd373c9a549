// Stand-in (stubs/) for Firebase Auth: anonymous sign-in giving a new user with a fresh random uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // The signed-in user, null before sign-in.
    public volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    // Completes off the caller's thread, like a call to the sign-in service.
    public Task<AuthResult> signInAnonymously() {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        Thread worker = new Thread(() -> {
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            // The user is kept only in memory and is lost when the process ends, unlike Firebase
            // Auth, which keeps the signed-in user across restarts.
            currentUser = user;
            source.setResult(new AuthResult(user));
        }, "auth");
        worker.setDaemon(true);
        worker.start();
        return source.getTask();
    }
}
