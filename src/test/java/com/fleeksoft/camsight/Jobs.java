package com.fleeksoft.camsight;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fleeksoft.camsight.model.AppConfigModel;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as its users do, under Robolectric, against the stand-in server. */
public final class Jobs {

    private Jobs() {
    }

    /** Runs the main looper, moving its clock on, until the condition holds (30 s of real time at most). */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started last, built and shown as Android would, after checking its class. */
    public static <T extends Activity> T next(Class<T> type) {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the app from SplashActivity and follows it to the home screen. */
    public static HomeActivity start() {
        try {
            StandInServer.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        setStatic(App.class, "prefs", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(HomeActivity.class);
    }

    /** Reads the app config as the splash screen does, and returns it. */
    public static AppConfigModel config() {
        AppContentProvider.setAppConfigListener(new AppContentProvider.AppConfigListener() {
            @Override
            public void onSuccess(AppConfigModel appConfigModel) {
            }

            @Override
            public void onError() {
            }
        });
        until(() -> AppContentProvider.getAppConfigModel() != null);
        AppContentProvider.setAppConfigListener(null);
        return AppContentProvider.getAppConfigModel();
    }

    /** Sets a static field, for state the app keeps for the whole process. */
    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
