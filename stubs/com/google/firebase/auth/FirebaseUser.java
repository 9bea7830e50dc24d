// Stand-in for Firebase Auth's FirebaseUser: anonymous when it has no e-mail.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Anonymous here means no e-mail; Firebase marks only anonymous sign-ins so, and phone users lack
 * e-mail too.
 */
public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private final String displayName;
    private final String email;

    public FirebaseUser(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    public Task<Void> delete() {
        if (FirebaseAuth.getInstance().getCurrentUser() == this) {
            FirebaseAuth.getInstance().signOut();
        }
        return Tasks.forResult(null);
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** The stand-in users have no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
