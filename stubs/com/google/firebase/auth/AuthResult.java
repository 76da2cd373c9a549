// Stand-in (stubs/) for Firebase Auth's sign-in result: holds the signed-in user.
package com.google.firebase.auth;

import b.e.d.n.f_2;

public final class AuthResult {
    private final f_2 user;

    AuthResult(f_2 user) {
        this.user = user;
    }
}
