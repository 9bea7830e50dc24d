// Stand-in for FirebaseUI Auth 4.x's AuthUI: the sign-in Intent opens KickoffActivity, no network.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public class AuthUI {
    private static String nextName;
    private static String nextEmail;

    /** Test/run hook: the user the next sign-in flows sign in; a null e-mail means the user cancels. */
    public static void nextUser(String name, String email) {
        nextName = name;
        nextEmail = email;
    }

    public static AuthUI getInstance() {
        return new AuthUI();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public class SignInIntentBuilder {
        /**
         * Providers are ignored here, unlike FirebaseUI, which offers only those listed.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        /**
         * The logo is dropped; FirebaseUI shows it on its sign-in screen.
         */
        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public Intent build() {
            Context context;
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return new Intent(context, KickoffActivity.class)
                    .putExtra(KickoffActivity.EXTRA_NAME, nextName)
                    .putExtra(KickoffActivity.EXTRA_EMAIL, nextEmail);
        }
    }

    public static class IdpConfig {
        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
