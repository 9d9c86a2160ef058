// Stand-in for Firebase Authentication: a sign-in credential.
package com.google.firebase.auth;

public abstract class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
