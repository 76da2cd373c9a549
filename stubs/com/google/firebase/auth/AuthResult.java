// Stand-in (stubs/) for Firebase Auth's sign-in result: holds the signed-in user.
package com.google.firebase.auth;

public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
