// Stand-in for FirebaseUI Auth's sign-in screen: signs in the user named by the Intent's extras, or cancels.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity {
    static final String EXTRA_NAME = "name";
    static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        if (email == null) {
            setResult(RESULT_CANCELED);
        } else {
            // Signs the user in on the spot, with no provider or network, unlike FirebaseUI.
            FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(getIntent().getStringExtra(EXTRA_NAME), email));
            setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA, new IdpResponse(email)));
        }
        finish();
    }
}
