/*
 * Robolectric tests that drive picture labelling from start to finish. Each test builds a picture
 * with Jobs.picture and brings it into SearchPictureActivity by the camera, the gallery or
 * Jobs.takePicture. They then check the label and results views, the stored history, and the
 * intents started from that screen. Other tests cover an empty label, a disconnected network and a
 * denied camera permission. The app's database, toasts and started activities are shared static
 * state, so some tests wait for background work to end before they return.
 */
package com.fleeksoft.camsight;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.model.VideoModel;
import com.fleeksoft.camsight.room.entity.Picture;
import com.fleeksoft.camsight.ui.CameraActivity;
import com.fleeksoft.camsight.ui.ImagesListActivity;
import com.fleeksoft.camsight.ui.RelatedVideoActivity;
import com.fleeksoft.camsight.ui.SearchPictureActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    @Test
    public void cameraPictureIsLabelledWithRelatedResultsAndStoredInHistory() throws Exception {
        // A red 800x500 picture is wider than it is tall, so the expected label reads "landscape";
        // the 600x900 gallery picture below reads "portrait".
        SearchPictureActivity result = Jobs.label(Jobs.picture(Color.RED, Color.BLACK, 800, 500));

        String label = Jobs.text(result.findViewById(R.id.imageDetails));
        assertEquals("red landscape picture", label);
        RecyclerView images = result.findViewById(R.id.imgRecyclerView);
        RecyclerView web = result.findViewById(R.id.webRecyclerView);
        assertTrue(images.getAdapter().getItemCount() > 0);
        assertTrue(web.getAdapter().getItemCount() > 0);
        // The Room query runs on its own executor because Room rejects main-thread queries by
        // default; get() blocks until the list is back.
        List<Picture> history = Executors.newSingleThreadExecutor().submit(() -> App.getDb().pictureDao().getAllPicture()).get();
        assertEquals(label, history.get(0).getImgLabel());
        // Images load asynchronously, so the bitmap and size checks only run once the profile
        // image and the first result's cover have a bitmap shown.
        Jobs.until(() -> Jobs.shown(result.findViewById(R.id.profileImage)) != null && images.getChildCount() > 0
                && Jobs.shown(images.getChildAt(0).findViewById(R.id.coverImage)) != null);
        Bitmap picture = Jobs.shown(result.findViewById(R.id.profileImage));
        // The shown picture keeps the source's 800x500 size rather than being scaled down.
        assertEquals("800x500", picture.getWidth() + "x" + picture.getHeight());

        // The grid opened from the images tag must list exactly as many items as the results row.
        result.findViewById(R.id.imgsTag).performClick();
        RecyclerView grid = Jobs.next(ImagesListActivity.class).findViewById(R.id.recyclerView);
        assertEquals(images.getAdapter().getItemCount(), grid.getAdapter().getItemCount());

        SimpleDraweeView thumb = result.findViewById(R.id.videoImgThumb);
        thumb.performClick();
        // peek leaves the intent queued, so Jobs.next below can still take the same
        // RelatedVideoActivity start.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        VideoModel videos = new Gson().fromJson(opened.getStringExtra("jsonImgs"), VideoModel.class);
        // The thumbnail's controller must reference the first video's thumbnail URL from the JSON
        // handed to the next screen.
        assertTrue(thumb.getController().toString().contains(videos.getVideoValue().get(0).getThumbnailUrl()));
        RecyclerView videoList = Jobs.next(RelatedVideoActivity.class).findViewById(R.id.recyclerView);
        assertEquals(videos.getVideoValue().size(), videoList.getAdapter().getItemCount());

        // The row has to be laid out before its first child can be clicked.
        Jobs.until(() -> web.getChildCount() > 0);
        web.getChildAt(0).performClick();
        // The web result opens as a Custom Tab: a VIEW intent carrying the session extra, started
        // for a result on the results screen.
        ShadowActivity.IntentForResult tab = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, tab.intent.getAction());
        assertTrue(tab.intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals("https://" + Jobs.text(web.getChildAt(0).findViewById(R.id.webAddress)), tab.intent.getDataString());
        assertNotNull(tab.options); // the start animations
    }

    @Test
    public void galleryPictureIsLabelled() throws Exception {
        SearchPictureActivity result = Jobs.labelFromGallery(Jobs.picture(Color.BLUE, Color.WHITE, 600, 900));
        assertEquals("blue portrait picture", Jobs.text(result.findViewById(R.id.imageDetails)));
    }

    @Test
    public void emptyLabelShowsNoResultAndAsksForNoRelatedSearch() {
        // A flat grey square on grey gives the labeller nothing to name.
        SearchPictureActivity result = Jobs.takePicture(Jobs.start(), Jobs.picture(Color.GRAY, Color.GRAY, 600, 600));
        // The text must match exactly, including the trailing space.
        Jobs.until(() -> Jobs.text(result.findViewById(R.id.upLoadingTV)).equals("No Result Found "));

        assertEquals("", Jobs.text(result.findViewById(R.id.imageDetails)));
        assertEquals(View.VISIBLE, result.findViewById(R.id.subLayout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ProgressBar).getVisibility());
    }

    @Test
    public void noConnectionClosesTheScreenWithItsToast() {
        // The active network is replaced with a Wi-Fi connection in the DISCONNECTED state before
        // the screen opens.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SearchPictureActivity result = Jobs.takePicture(Jobs.start(), Jobs.picture(Color.GRAY, Color.GRAY, 600, 600));

        assertEquals("Check Your Internet Connection And Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        // the upload started before the close goes on: let it end here rather than in a later test
        Jobs.until(() -> Jobs.text(result.findViewById(R.id.upLoadingTV)).equals("No Result Found "));
    }

    @Test
    public void deniedCameraPermissionClosesTheCamera() {
        // The label card opens CameraActivity, which asks for only the CAMERA permission.
        Jobs.start().findViewById(R.id.imgLabelCardView).performClick();
        CameraActivity camera = Jobs.next(CameraActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // The denial is delivered by calling the callback directly with the recorded request code.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isFinishing());
    }
}
