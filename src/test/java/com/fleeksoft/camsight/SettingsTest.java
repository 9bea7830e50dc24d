/*
 * Robolectric tests for the settings screen, opened through Home's settings button after signing
 * out. They go through Login to the profile and back out, then check the rate, share and feedback
 * intents. A cancelled sign-in must leave an anonymous user. The pro item and ads are checked
 * against the purchased SKUs held by BillingClient. BillingClient's static fields outlive each
 * test, so the billing test resets them first and clears the purchases again in a finally block.
 */
package com.fleeksoft.camsight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.firebase.ui.auth.AuthUI;
import com.fleeksoft.camsight.helper.AdHelper;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.SettingsActivity;
import com.fleeksoft.camsight.ui.UserProfileActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void loginOpensTheProfileAndLogoutSignsOut() {
        SettingsActivity settings = settings();
        TextView login = settings.findViewById(R.id.login_textView);
        assertEquals("Login", login.getText().toString());

        // A completed sign-in opens the profile with the user's name and turns the Login item into
        // Logout.
        signIn(settings, "Ada Example", "ada@mail.example");
        UserProfileActivity profile = Jobs.next(UserProfileActivity.class);
        assertEquals("Ada Example", ((TextView) profile.findViewById(R.id.userName)).getText().toString());
        assertEquals("Logout", login.getText().toString());

        // Clicking the same item while signed in signs out, which turns it back into Login.
        login.performClick();
        assertEquals("Login", login.getText().toString());
        assertEquals("Logout Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(App.isLogin());

        Jobs.tap(settings, "Rate App");
        // Rate App starts an intent whose data is the app's own link.
        assertEquals(Utils.getAppLink(), shadowOf(settings).getNextStartedActivity().getDataString());
        Jobs.tap(settings, "Share App");
        // Share and Feedback start an intent that carries the real one in EXTRA_INTENT, so the
        // inner intent is the one checked.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Utils.getAppLink()));
        Jobs.tap(settings, "Feedback");
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void failedSignInLeavesAnAnonymousUser() {
        SettingsActivity settings = settings();
        // With the sign-in cancelled, the user stays anonymous rather than null, and the item
        // keeps reading Login.
        signIn(settings, null, null);

        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertEquals("Login", ((TextView) settings.findViewById(R.id.login_textView)).getText().toString());
    }

    @Test
    public void unpaidUserIsOfferedTheProSubscriptionAndPaidUserSeesNoProItemNorAds() {
        // lastFlowSku is static and may hold a SKU from an earlier test, so it is cleared before
        // the purchase flow is checked.
        Jobs.setStatic(BillingClient.class, "lastFlowSku", null);
        FirebaseAuth.getInstance().signOut();
        HomeActivity home = Jobs.start();
        SettingsActivity settings = open(home);
        View pro = settings.findViewById(R.id.proVersionLayout);
        assertEquals(View.VISIBLE, pro.getVisibility());
        // With nothing purchased, tapping the pro item starts the billing flow for
        // "pro_subscription", and ads still show.
        pro.performClick();
        assertEquals("pro_subscription", BillingClient.getLastFlowSku());
        assertTrue(AdHelper.showAd());

        // Purchases are static too: the finally block clears them with an empty call so later
        // tests start unpaid.
        BillingClient.setPurchasedSkus("pro_subscription");
        try {
            // A fresh settings screen is opened so it reads the new purchase state; the one
            // already open is not checked again.
            SettingsActivity paid = open(home);
            assertEquals(View.GONE, paid.findViewById(R.id.proVersionLayout).getVisibility());
            assertFalse(AdHelper.showAd());
        } finally {
            BillingClient.setPurchasedSkus();
        }
    }

    /** From the start, signed out of any account: Home's settings button. */
    private static SettingsActivity settings() {
        FirebaseAuth.getInstance().signOut();
        return open(Jobs.start());
    }

    private static SettingsActivity open(HomeActivity home) {
        home.findViewById(R.id.settings_button).performClick();
        return Jobs.next(SettingsActivity.class);
    }

    /** Taps Login, runs the sign-in stand-in for the given user (null e-mail cancels) and hands back its result. */
    private static void signIn(SettingsActivity settings, String name, String email) {
        AuthUI.nextUser(name, email);
        settings.findViewById(R.id.login_textView).performClick();
        // Right after the tap no user is signed in yet; the sign-in only completes when
        // Jobs.signIn runs, and it must return 101.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(101, Jobs.signIn(settings));
    }
}
