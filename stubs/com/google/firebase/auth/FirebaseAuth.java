// Stand-in (stubs/) for Firebase Auth: anonymous sign-in giving a new user with a fresh random uid.
package com.google.firebase.auth;

import b.e.b.d.m.i_2;
import b.e.d.n.f_2;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // The signed-in user, null before sign-in.
    public volatile f_2 f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public f_2 getCurrentUser() {
        return f;
    }

    // Completes off the caller's thread, like a call to the sign-in service.
    public Task<AuthResult> signInAnonymously() {
        i_2<AuthResult> source = new i_2<>();
        Thread worker = new Thread(() -> {
            f_2 user = new f_2(UUID.randomUUID().toString().replace("-", ""));
            f = user;
            source.b(new AuthResult(user));
        }, "auth");
        worker.setDaemon(true);
        worker.start();
        return source.a_4;
    }
}
