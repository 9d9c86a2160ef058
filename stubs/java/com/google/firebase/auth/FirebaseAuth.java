// Stand-in for Firebase Authentication (firebase-auth): getInstance and
// signInWithCredential, answered with play-services-tasks Tasks. No Firebase project is reached:
// a credential that carries a Google id token signs in, any other fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth() {
    };

    FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential must not be null");
        }
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed."));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }
}
