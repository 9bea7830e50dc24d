/*
 * Robolectric tests for startup. Launching the app must show HomeFragment with an anonymous user
 * and a loaded app config, then store the face host and the registered user id. Device
 * registration must go over https. When the config document is missing, the splash screen must
 * offer Retry, and after Firestore is reset that Retry reaches Home.
 */
package com.fleeksoft.camsight;

import android.widget.TextView;

import com.fleeksoft.camsight.fragment.HomeFragment;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.SplashActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSignsInLoadsTheConfigAndShowsHome() {
        // A copy-on-write list, because the interceptor adds from OkHttp's threads while the test
        // reads from its own.
        List<HttpUrl> registrations = new CopyOnWriteArrayList<>();
        // The interceptor goes on the shared builder before Jobs.start, so any client built from
        // it during startup records requests whose path contains "/devices/".
        App.okHttpClientBuilder.addInterceptor(chain -> {
            if (chain.request().url().encodedPath().contains("/devices/")) {
                registrations.add(chain.request().url());
            }
            return chain.proceed(chain.request());
        });
        HomeActivity home = Jobs.start();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().isAnonymous());
        assertEquals("camsightlocalkey", AppContentProvider.getAppConfigModel().getEncryptionKey());
        assertEquals("local-face-effects-device", AppContentProvider.getAppConfigModel().getFaceEffectsDeviceId());
        // These prefs are filled in by background work, so the checks wait until both are
        // non-empty.
        Jobs.until(() -> !App.getPrefs().getFaceHost().isEmpty() && !App.getPrefs().getRegisterUserId().isEmpty());
        assertEquals("phv3f.faceapp.io", App.getPrefs().getFaceHost());
        // the device id and its registration go over TLS only
        assertEquals("https", registrations.get(0).scheme());
    }

    @Test
    public void splashOffersRetryWhenTheConfigCannotBeRead() {
        // The cached config is cleared and the Firestore document deleted, so the splash screen
        // has no config to read.
        Jobs.setStatic(AppContentProvider.class, "appConfigModel", null);
        Task<Void> deleted = FirebaseFirestore.getInstance().collection("config").document("app_config").delete();
        Jobs.until(deleted::isComplete);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The Retry action only shows once the failed read reports back.
        Jobs.until(() -> splash.findViewById(android.support.design.R.id.snackbar_action) != null);
        TextView retry = splash.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());

        // Firestore is reset before the tap so that retrying reaches HomeActivity.
        FirebaseFirestore.reset();
        retry.performClick();
        Jobs.next(HomeActivity.class);
    }
}
