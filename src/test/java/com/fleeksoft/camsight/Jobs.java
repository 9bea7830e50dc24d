package com.fleeksoft.camsight;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.TextView;

import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.view.DraweeView;
import com.fleeksoft.camsight.model.AppConfigModel;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.ui.CameraActivity;
import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.SearchPictureActivity;
import com.fleeksoft.camsight.ui.SplashActivity;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.cameraview.CameraView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // the window manager tells a shown window that the app is visible; Robolectric doesn't, and views that load
        // only while visible (Fresco's) would wait for ever
        ((ViewRootImpl) activity.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        return activity;
    }

    /** The result of a read run on a worker thread, as Room asks of database reads. */
    public static <T> T offMain(Callable<T> read) {
        try {
            return Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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

    /** A picture made here, as a PNG file: a background colour with a square of another colour in its middle. */
    public static File picture(int background, int square, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        Paint paint = new Paint();
        paint.setColor(square);
        new Canvas(bitmap).drawRect(width / 3f, height / 3f, width * 2 / 3f, height * 2 / 3f, paint);
        try {
            File file = File.createTempFile("picture", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's folder of saved pictures on external storage. */
    public static File savedFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CamSight");
    }

    /** The picture that a Fresco view holds once its image has loaded, or null. */
    public static Bitmap shown(DraweeView<?> view) {
        return bitmap(view.getTopLevelDrawable());
    }

    private static Bitmap bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        if (drawable instanceof DrawableParent) return bitmap(((DrawableParent) drawable).getDrawable());
        for (int i = 0; drawable instanceof ArrayDrawable && i < ((ArrayDrawable) drawable).getNumberOfLayers(); i++) {
            Bitmap bitmap = bitmap(((ArrayDrawable) drawable).getDrawable(i));
            if (bitmap != null) return bitmap;
        }
        return null;
    }

    /**
     * From the home screen: opens the camera through the given card (with its permissions granted), takes the
     * picture and returns the screen that handles it.
     */
    public static CameraActivity camera(HomeActivity home, int card) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(card).performClick();
        return next(CameraActivity.class);
    }

    /** From the home screen: takes the picture through the labelling card and returns the screen that handles it. */
    public static SearchPictureActivity takePicture(HomeActivity home, File picture) {
        CameraActivity camera = camera(home, R.id.imgLabelCardView);
        CameraView.picturePath = picture.getPath();
        camera.findViewById(R.id.btnTakePicture).performClick();
        return next(SearchPictureActivity.class);
    }

    /** From the start: labels the picture through the camera and waits for the label and the related search. */
    public static SearchPictureActivity label(File picture) {
        return label(start(), picture);
    }

    /** From the home screen: labels the picture through the camera and waits for the label and the related search. */
    public static SearchPictureActivity label(HomeActivity home, File picture) {
        return labelled(takePicture(home, picture));
    }

    /** From the start: picks the picture from the gallery through the labelling card and waits as label does. */
    public static SearchPictureActivity labelFromGallery(File picture) throws IOException {
        CameraActivity camera = camera(start(), R.id.imgLabelCardView);
        camera.findViewById(R.id.galleryImgs).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "portrait.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = camera.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor row = camera.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            Path path = Paths.get(row.getString(0));
            Files.createDirectories(path.getParent());
            Files.copy(picture.toPath(), path, StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(camera).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return labelled(next(SearchPictureActivity.class));
    }

    private static SearchPictureActivity labelled(SearchPictureActivity result) {
        TextView label = result.findViewById(R.id.imageDetails);
        until(() -> label.getText().length() > 0 && result.findViewById(R.id.ProgressBar).getVisibility() != View.VISIBLE);
        return result;
    }

    /** The text of the ACTION_SEND intent inside the chooser that the app started last. */
    public static String sent() {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** What the link server holds for a share link: its title and picture among them. */
    public static JSONObject made(String link) throws Exception {
        assertTrue(link, link.startsWith("https://camsight.app.link/"));
        try (InputStream in = new URL(link).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
        }
    }

    /**
     * Runs the sign-in stand-in that the screen started for its result (it signs in the user named with
     * AuthUI.nextUser) and hands its result back; returns the request code.
     */
    public static int signIn(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity kickoff = Robolectric.buildActivity(KickoffActivity.class, started.intent).setup().get();
        shadowOf(screen).receiveResult(started.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        return started.requestCode;
    }

    /** Taps the view that shows this text. */
    public static void tap(Activity screen, String text) {
        ArrayList<View> views = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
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
