package com.fleeksoft.camsight;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.soloader.SoLoader;

import org.robolectric.Shadows;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;

/**
 * The app as Robolectric runs it (Robolectric picks "Test" + the Application's name), on a device like any other:
 * it has an ANDROID_ID and the INTERNET permission granted at install, Fresco's native loader (which has no native
 * library folder on the JVM) is in test mode, Fresco keeps its memory on the Java heap and transcodes in Java (its
 * native libraries don't load on the JVM) and decodes with plain BitmapFactory (Robolectric's legacy graphics ignore
 * inBitmap, which Fresco's own decoder checks), and each test is a new process for Branch too: Robolectric keeps
 * Branch's singletons from the test before, with its requests cut off mid-way, so they are dropped here and
 * App.onCreate makes Branch anew.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e71a4d836");
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        SoLoader.setInTestMode();
        Jobs.setStatic(Branch.class, "branchReferral_", null);
        Jobs.setStatic(PrefHelper.class, "prefHelper_", null);
        super.onCreate();
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
                        BitmapFactory.decodeStream(image.getInputStream()), SimpleBitmapReleaser.getInstance(), quality,
                        image.getRotationAngle()))
                .build());
    }
}
