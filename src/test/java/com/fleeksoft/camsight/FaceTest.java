/*
 * Robolectric tests of the face styling screens, reached by the faces helper through app start,
 * the face card, the camera with a generated picture, the search screen and then FaceListActivity.
 * Tests tap style cells, either in the single-picture strip or in the bottom sheet that a collage
 * slot opens, and treat a view's alpha reaching 1 as the sign that its styled picture has arrived.
 * calls and hold change App.okHttpClientBuilder so the test can count running calls or delay one
 * style's request. answered waits for those calls to end and then idles the main looper so their
 * replies are handled. Saving and sharing are checked through the files written and the intents
 * sent.
 */
package com.fleeksoft.camsight;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.core.apply_filter.FilterContract;
import com.fleeksoft.camsight.core.apply_filter.FilterInteractor;
import com.fleeksoft.camsight.model.SearchBaseModel;
import com.fleeksoft.camsight.model.face.GenericFaceMorphModel;
import com.fleeksoft.camsight.response.CloudSightResponse;
import com.fleeksoft.camsight.ui.CameraActivity;
import com.fleeksoft.camsight.ui.FaceListActivity;
import com.fleeksoft.camsight.ui.SearchPictureActivity;
import com.google.android.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceTest {

    @Test
    public void faceCardPictureIsStyledShownAndSavedAsPng() throws Exception {
        // Background and square share one skin colour, so any difference between the top and
        // bottom of the result comes from the style.
        int skin = Color.rgb(230, 190, 160);
        FaceListActivity faces = faces(Jobs.picture(skin, skin, 600, 800));

        RecyclerView strip = faces.findViewById(R.id.filterRecyclerView);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick(); // black hair
        SimpleDraweeView shown = faces.findViewById(R.id.faceChangeImg);
        File[] styled = new File[1];
        // The styled picture is written as a PNG in the cache's images folder. The wait ends once
        // such a file exists and the view is opaque, and the one-element array lets the lambda
        // hand the file out.
        Jobs.until(() -> (styled[0] = newestPng(new File(faces.getCacheDir(), "images"))) != null && shown.getAlpha() == 1f);
        assertTrue(shown.getController().isSameImageRequest(
                Fresco.newDraweeControllerBuilder().setUri(Uri.fromFile(styled[0])).build()));
        // the server's black hair darkens the top of the picture only
        Bitmap picture = BitmapFactory.decodeFile(styled[0].getPath());
        assertEquals(600, picture.getWidth());
        // In the 600 by 800 result, the test samples a point near the top and one near the bottom
        // on the same column. The top's red channel must be more than 50 below the bottom's.
        int top = picture.getPixel(300, 80), bottom = picture.getPixel(300, 720);
        assertTrue(Color.red(top) < Color.red(bottom) - 50);

        // Saving must write the visible parent layout as a single PNG to the public pictures
        // folder.
        faces.findViewById(R.id.button_save).performClick();
        assertSaved(faces.findViewById(R.id.parentLayout));

        // Each share starts a chooser whose link Jobs.sent reads back. Red is held by a latch, so
        // the second share happens while its request is still pending.
        String first = shareWithFriends(faces);
        CountDownLatch red = hold("red_hair-stylist");
        strip.findViewHolderForAdapterPosition(1).itemView.performClick(); // red hair, shared while on its way
        String early = shareWithFriends(faces);
        red.countDown();
        Jobs.until(() -> shown.getAlpha() == 1f);
        String second = shareWithFriends(faces);
        // Once red has arrived, its link must differ both from the first link and from the one
        // made while red was pending, and the link server's title must name the red style.
        assertNotEquals(first, second);
        assertNotEquals(early, second);
        assertEquals("CamSight - Red", Jobs.made(second).getString("$og_title"));

        // the styles tab shown anew holds the picture as taken, and a link is made for it
        faces.findViewById(R.id.multiLayout).performClick();
        Jobs.until(() -> faces.findViewById(R.id.faceFilterRecyclerView) != null);
        faces.findViewById(R.id.funLayout).performClick();
        // The wait also covers the picture layout being measured again, so the share after it
        // works from a laid-out view.
        Jobs.until(() -> faces.findViewById(R.id.filterRecyclerView) != null && faces.findViewById(R.id.parentLayout).getWidth() > 0);
        assertNotEquals(second, shareWithFriends(faces));
    }

    @Test
    public void faceCameraWritesItsHintInTheOutline() {
        CameraActivity camera = Jobs.camera(Jobs.start(), R.id.faceChange);
        Canvas canvas = new Canvas();
        ((ViewGroup) camera.findViewById(R.id.faceOverlayParent)).getChildAt(0).draw(canvas);
        assertEquals(1, shadowOf(canvas).getTextHistoryCount());
        assertEquals("Place your face in the outline", shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void styleAnsweredLateGivesWayToTheOnePickedAfterIt() {
        FaceListActivity faces = faces(Jobs.picture(Color.rgb(230, 190, 160), Color.WHITE, 600, 800));
        // The dispatcher is installed before any style is tapped, so it counts both style
        // requests.
        Dispatcher calls = calls();
        // Black is picked first but waits on the latch, so red's answer arrives first. After black
        // is released, the view must still show red's file.
        CountDownLatch black = hold("black_hair-stylist");
        RecyclerView strip = faces.findViewById(R.id.filterRecyclerView);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick(); // black hair, answered last
        Jobs.until(() -> strip.findViewHolderForAdapterPosition(1) != null);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick(); // red hair
        SimpleDraweeView shown = faces.findViewById(R.id.faceChangeImg);
        Jobs.until(() -> shown.getAlpha() == 1f);
        // Red's file is taken while black is still held, so it is the newest PNG at this point.
        File red = newestPng(new File(faces.getCacheDir(), "images"));

        black.countDown();
        answered(calls);
        assertTrue(shown.getController().isSameImageRequest(
                Fresco.newDraweeControllerBuilder().setUri(Uri.fromFile(red)).build()));
    }

    @Test
    public void tabsLeftBeforeTheirStyleIsAnsweredLeaveTheScreenAsItIs() {
        FaceListActivity faces = faces(Jobs.picture(Color.rgb(230, 190, 160), Color.WHITE, 600, 800));
        Dispatcher calls = calls();
        // Black is requested from the strip and again from a collage slot while its answers are
        // held, and the user returns to the strip before they are released. The late answers must
        // leave the strip's picture opaque and the tab still shown.
        CountDownLatch black = hold("black_hair-stylist");
        RecyclerView strip = faces.findViewById(R.id.filterRecyclerView);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick(); // black hair
        faces.findViewById(R.id.multiLayout).performClick();
        Jobs.until(() -> faces.findViewById(R.id.faceFilterRecyclerView) != null);
        pick(faces, R.id.collegeSecondImg, 0); // black hair
        faces.findViewById(R.id.funLayout).performClick();
        Jobs.until(() -> faces.findViewById(R.id.filterRecyclerView) != null);

        black.countDown();
        answered(calls);
        assertEquals(1f, faces.findViewById(R.id.faceChangeImg).getAlpha(), 0f);
        assertTrue(faces.findViewById(R.id.funLayout).isShown());
    }

    @Test
    public void collageSlotWhoseStyleFailsIsGivenBackAndTheUserTold() {
        FaceListActivity faces = faces(Jobs.picture(Color.rgb(140, 100, 70), Color.BLACK, 900, 700));
        faces.findViewById(R.id.multiLayout).performClick();
        Jobs.until(() -> faces.findViewById(R.id.faceFilterRecyclerView) != null);
        Dispatcher calls = calls();
        // No connection: each style request fails as a dropped network does, with no message.
        App.okHttpClientBuilder.addInterceptor(chain -> {
            // Only requests whose path holds /filters/ fail, so the rest of the screen still
            // loads.
            if (chain.request().url().encodedPath().contains("/filters/")) {
                throw new IOException();
            }
            return chain.proceed(chain.request());
        });
        pick(faces, R.id.collegeSecondImg, 0);
        answered(calls);
        // After the failure the slot is back at full opacity, iv_line is hidden, and the
        // message-less IOException is reported as no connection.
        assertEquals(1f, faces.findViewById(R.id.collegeSecondImg).getAlpha(), 0f);
        assertEquals(View.INVISIBLE, faces.findViewById(R.id.iv_line).getVisibility());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collageSlotsStyledAtOnceEachGetTheirPicture() {
        FaceListActivity faces = faces(Jobs.picture(Color.rgb(140, 100, 70), Color.BLACK, 900, 700));
        faces.findViewById(R.id.multiLayout).performClick();
        Jobs.until(() -> faces.findViewById(R.id.faceFilterRecyclerView) != null);
        Dispatcher calls = calls();
        // With black held, slot two is still pending when slot three is styled with position 12.
        // Slot two must still reach full opacity afterwards, so a late reply lands in its own
        // slot.
        CountDownLatch black = hold("black_hair-stylist");
        pick(faces, R.id.collegeSecondImg, 0); // black hair, answered last
        pick(faces, R.id.collegeThirdImg, 12);
        View third = faces.findViewById(R.id.collegeThirdImg);
        Jobs.until(() -> third.getAlpha() == 1f);

        black.countDown();
        answered(calls);
        assertEquals(1f, faces.findViewById(R.id.collegeSecondImg).getAlpha(), 0f);
    }

    @Test
    public void collageIsExportedOnlyWhenItsSlotsAreFilled() throws Exception {
        FaceListActivity faces = faces(Jobs.picture(Color.rgb(140, 100, 70), Color.BLACK, 900, 700));
        faces.findViewById(R.id.multiLayout).performClick();
        Jobs.until(() -> faces.findViewById(R.id.faceFilterRecyclerView) != null);

        // fill waits for each slot before the next, so the three slots are styled in turn, and the
        // save must export the collage parent at its laid-out size.
        fill(faces, R.id.collegeSecondImg, 0);
        fill(faces, R.id.collegeThirdImg, 12);
        fill(faces, R.id.collegeFourthImg, 14);
        faces.findViewById(R.id.button_save).performClick();
        assertSaved(faces.findViewById(R.id.collegeParentLayout));

        // Only the triple layout's third slot is filled, so the save is refused with a toast and
        // the folder still holds just the collage PNG.
        faces.findViewById(R.id.tripleLayoutBtn).performClick();
        fill(faces, R.id.tripleThirdImg, 6);
        faces.findViewById(R.id.button_save).performClick();
        assertEquals("Apply filters to make triple photo", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Jobs.savedFolder().list().length);
    }

    @Test
    public void filterInteractorDropsPaidUnknownAndRepeatedStyles() {
        // Jobs.start brings up the server and the app before the interactor is used.
        Jobs.start();
        List<String> ids = new ArrayList<>();
        // the stand-in's response holds paid styles (blond_hair, long_hair, mustache, smile_tight), one FaceHelper
        // doesn't know (curly_hair-stylist), smile_2 twice, and a "collage" group that is neither stylist nor instant_magic
        new FilterInteractor().getImagesArrayList(new FilterContract.GetFilterInteractor.onFinishedListener() {
            public void onFinished(List list) {
                for (Object model : list) ids.add(((GenericFaceMorphModel) model).getId());
            }

            public void onFinishedCloudResponse(CloudSightResponse response) {
            }

            public void onFinishedRelatedSearchResponse(SearchBaseModel model) {
            }

            public void onFailure(Throwable t) {
                throw new AssertionError(t);
            }
        }, Jobs.picture(Color.GRAY, Color.WHITE, 400, 400));
        Jobs.until(() -> !ids.isEmpty());

        // These are 17 ids, the count the celebrity test waits for in the strip. smile_2 appears
        // once, and positions 0 and 1 are the black and red hair that the other tests tap.
        assertEquals(Arrays.asList("black_hair-stylist", "red_hair-stylist", "tinted_hair-stylist", "bangs_2-stylist",
                "hitman-stylist", "wavy-stylist", "glasses-stylist", "sunglasses-stylist", "full_beard-stylist",
                "goatee-stylist", "shaved-stylist", "smile_2", "old", "young", "female-cropped", "male-cropped",
                "makeup_2-cropped"), ids);
    }

    /** From the start through the face card and the camera to the styles screen. */
    private static FaceListActivity faces(File picture) {
        CameraActivity camera = Jobs.camera(Jobs.start(), R.id.faceChange);
        // The face card's camera must show the outline overlay. picturePath is set to the
        // generated file before the shutter is tapped.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.faceOverlayParent).getVisibility());
        CameraView.picturePath = picture.getPath();
        camera.findViewById(R.id.btnTakePicture).performClick();
        // The search screen opens first and hands on to the styles screen by itself, and Jobs.next
        // builds each in turn.
        Jobs.next(SearchPictureActivity.class);
        return Jobs.next(FaceListActivity.class);
    }

    /** Shares the picture shown with friends and returns the link sent. */
    private static String shareWithFriends(FaceListActivity faces) {
        // The share button opens the share options, and the friends option starts the chooser that
        // Jobs.sent reads.
        faces.findViewById(R.id.button_share).performClick();
        faces.findViewById(R.id.shareWithFriends).performClick();
        return Jobs.sent();
    }

    /** Taps a collage slot, picks a style in the sheet once it is open, and waits for the styled picture. */
    private static void fill(FaceListActivity faces, int slotId, int style) {
        pick(faces, slotId, style);
        View slot = faces.findViewById(slotId);
        Jobs.until(() -> slot.getAlpha() == 1f);
    }

    /** Taps a collage slot and picks a style in the sheet once it is open. */
    private static void pick(FaceListActivity faces, int slotId, int style) {
        faces.findViewById(slotId).performClick();
        // The sheet is looked up inside fragmentContainer, and cells are tapped only once it is
        // fully expanded.
        View sheet = ((ViewGroup) faces.findViewById(R.id.fragmentContainer)).findViewById(R.id.bottom_sheet_layout);
        Jobs.until(() -> BottomSheetBehavior.from(sheet).getState() == BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView styles = faces.findViewById(R.id.faceFilterRecyclerView);
        styles.findViewHolderForAdapterPosition(style).itemView.performClick();
    }

    /** The app's calls from here on go through this dispatcher, which tells when none is left. */
    private static Dispatcher calls() {
        Dispatcher calls = new Dispatcher();
        // Setting the dispatcher on the shared builder affects clients built from it afterwards,
        // and a fresh one starts with no running calls.
        App.okHttpClientBuilder.dispatcher(calls);
        return calls;
    }

    /** Holds the server's answers to this style until the latch is counted down: a slow network. */
    private static CountDownLatch hold(String style) {
        CountDownLatch latch = new CountDownLatch(1);
        App.okHttpClientBuilder.addInterceptor(chain -> {
            try {
                // Only requests whose path ends with this style wait. The wait is capped at 30
                // seconds, after which the call proceeds anyway, and an interrupt becomes an
                // IOException, the checked exception an interceptor may throw.
                if (chain.request().url().encodedPath().endsWith("/filters/" + style)) latch.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        return latch;
    }

    /** Waits until the calls are answered and the screen has handled their replies. */
    private static void answered(Dispatcher calls) {
        Jobs.until(() -> calls.runningCallsCount() == 0);
        // A running count of zero only means the HTTP calls ended; replies posted to the main
        // looper run during this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One PNG in the app's folder on external storage, of the size of the layout shown. */
    private static void assertSaved(View layout) throws Exception {
        File[] saved = Jobs.savedFolder().listFiles();
        assertEquals(1, saved.length);
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // The first four bytes must be the PNG signature: 0x89 followed by the letters P, N
            // and G.
            in.read(head);
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
        // Comparing as one WIDTHxHEIGHT string reports both sizes in a failure, for example
        // 600x800 against 600x780.
        assertEquals(layout.getWidth() + "x" + layout.getHeight(), bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static File newestPng(File dir) {
        // Returns null when the folder holds no PNG. On equal modification times, the file listed
        // first is kept.
        File newest = null;
        for (File file : dir.listFiles())
            if (file.getName().endsWith(".png") && (newest == null || file.lastModified() > newest.lastModified()))
                newest = file;
        return newest;
    }
}
