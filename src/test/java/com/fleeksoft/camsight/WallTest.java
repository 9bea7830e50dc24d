/*
 * Robolectric tests of the Wall feed, run against a reset Firestore and a stubbed FirebaseUI
 * sign-in. They share a labelled camera picture, pass the login dialog, and like, save, report and
 * delete posts from both the list and the full-screen view. One test checks that an ad row
 * shifting the positions still leaves the right post updated. The helpers post, stored and likes
 * read and write the img_labeling_post collection on a worker thread and block until the task
 * completes. The home field is set by label or Jobs.start and read by wall, so one of those must
 * run first.
 */
package com.fleeksoft.camsight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.AuthUI;
import com.fleeksoft.camsight.room.entity.PostSharedModel;
import com.fleeksoft.camsight.ui.FullScreenImageActivity;
import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.SearchPictureActivity;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WallTest {

    private HomeActivity home;

    @Test
    public void labelSharedOnTheWallIsLikedReportedAndDeletedByItsOwner() throws Exception {
        // Each test starts with a reset store and a set user: signed out here, signed in through
        // the dialog later.
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        post("A post of someone else", "someone");
        SearchPictureActivity result = label(Color.MAGENTA, Color.WHITE);
        String label = ((TextView) result.findViewById(R.id.imageDetails)).getText().toString();
        // Sharing while signed out opens the login dialog; signIn completes it, and the second
        // share posts the label.
        shareOnWall(result);
        signIn(result, "Ann Reader", "ann@example.com");
        shareOnWall(result);
        Jobs.until(() -> "Image Successfully shared on Wall".equals(ShadowToast.getTextOfLatestToast()));
        result.finish();

        RecyclerView list = wall();
        // Newest first: the shared label is row 0 and the older post is row 2, because position 1
        // holds a row of view type 3, as the next test checks.
        assertEquals(label, text(row(list, 0), R.id.imageName));
        // The stored post has type label_filter and belongs to the signed-in user.
        assertEquals("label_filter " + FirebaseAuth.getInstance().getUid(), stored(label).get("postType") + " " + stored(label).get("userId"));
        assertEquals("A post of someone else", text(row(list, 2), R.id.imageName));
        // A like shows count 1 with the coloured icon and stores likes 1 with the user's id in
        // userLiked; unliking resets both, and userLiked stays as an empty list.
        like(list, 0, 1);
        assertLikes(row(list, 0), 1, true);
        Jobs.until(() -> likes(label) == 1);
        assertEquals(Collections.singletonList(FirebaseAuth.getInstance().getUid()), stored(label).get("userLiked"));
        like(list, 0, 0);
        assertLikes(row(list, 0), 0, false);
        Jobs.until(() -> likes(label) == 0);
        assertEquals(Collections.emptyList(), stored(label).get("userLiked"));

        row(list, 0).performClick();
        FullScreenImageActivity full = Jobs.next(FullScreenImageActivity.class);
        Jobs.until(() -> Jobs.shown(full.findViewById(R.id.fullScreenImg)) != null);
        Jobs.tap(full, "Save to Mobile");
        // Saving writes into Jobs.savedFolder; the file's size must match the bitmap shown full
        // screen.
        File[] saved = Jobs.savedFolder().listFiles();
        Bitmap picture = Jobs.shown(full.findViewById(R.id.fullScreenImg)), file = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(picture.getWidth() + "x" + picture.getHeight(), file.getWidth() + "x" + file.getHeight());
        // A like made full screen reaches the wall row that opened it, and the stored count
        // becomes 1.
        full.findViewById(R.id.likeImg).performClick();
        assertLikes(full.findViewById(android.R.id.content), 1, true);
        Jobs.until(() -> "1".equals(text(row(list, 0), R.id.numberOfLikes)));
        assertLikes(row(list, 0), 1, true);
        assertEquals(1, likes(label));

        Jobs.tap(full, "Report Photo");
        Jobs.until(() -> "Thanks for reporting this Image".equals(ShadowToast.getTextOfLatestToast()));
        // One report stores report_image as 1.
        assertEquals(1, ((Number) stored(label).get("report_image")).intValue());

        // Delete is shown to the post's owner; using it finishes the screen, shifts the older post
        // to row 0 and removes the document, while the other user's post hides the button.
        assertEquals(View.VISIBLE, full.findViewById(R.id.deletePhotoBtn).getVisibility());
        full.findViewById(R.id.deletePhotoBtn).performClick();
        Jobs.until(full::isFinishing);
        Jobs.until(() -> "A post of someone else".equals(text(row(list, 0), R.id.imageName)));
        assertNull(stored(label));
        row(list, 0).performClick();
        assertEquals(View.GONE, Jobs.next(FullScreenImageActivity.class).findViewById(R.id.deletePhotoBtn).getVisibility());
    }

    @Test
    public void withAnAdRowBeforeItTheRightPostIsUpdatedAndDeleted() throws Exception {
        FirebaseFirestore.reset();
        // Signs in directly through the auth stub, skipping the dialog.
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("Ann Reader", "ann@example.com"));
        post("Oldest", "someone");
        post("Mine", FirebaseAuth.getInstance().getUid());
        post("Newest", "someone");
        home = Jobs.start();
        RecyclerView list = wall();
        // The order is Newest, an ad row (type 3), Mine, then Oldest, so row positions run one
        // ahead of post indexes past the ad.
        assertEquals(3, list.getAdapter().getItemViewType(1));
        assertEquals("Mine", text(row(list, 2), R.id.imageName));

        row(list, 2).performClick();
        FullScreenImageActivity full = Jobs.next(FullScreenImageActivity.class);
        full.findViewById(R.id.likeImg).performClick();
        // Liking Mine must change row 2 only, leaving Oldest at row 3 and Newest at row 0 at zero
        // likes.
        Jobs.until(() -> "1".equals(text(row(list, 2), R.id.numberOfLikes)));
        assertEquals("Mine", text(row(list, 2), R.id.imageName));
        assertEquals(3, list.getAdapter().getItemViewType(1));
        assertEquals("Oldest", text(row(list, 3), R.id.imageName));
        assertLikes(row(list, 3), 0, false);
        assertLikes(row(list, 0), 0, false);

        full.findViewById(R.id.deletePhotoBtn).performClick();
        // Deleting Mine leaves three rows: Newest, the ad and Oldest.
        Jobs.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Newest", text(row(list, 0), R.id.imageName));
        assertEquals(3, list.getAdapter().getItemViewType(1));
        assertEquals("Oldest", text(row(list, 2), R.id.imageName));
        assertNull(stored("Mine"));
    }

    @Test
    public void anonymousUserGetsTheLoginDialogInsteadOfAPost() throws Exception {
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        SearchPictureActivity result = label(Color.CYAN, Color.BLACK);
        // The first share opens the login dialog, which is cancelled; the second share's dialog is
        // then cancelled through sign-in (null e-mail).
        shareOnWall(result);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        shareOnWall(result);
        signIn(result, null, null);
        shareOnWall(result);
        // After a cancelled sign-in, sharing still shows the login dialog instead of posting.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.login_btn));
        result.finish();

        RecyclerView list = wall();
        // Nothing was posted, so the wall is empty and shows its empty-screen layout.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyScreenLayout).getVisibility());
    }

    /** From the start, keeping the home screen: a camera picture labelled, its related results in. */
    private SearchPictureActivity label(int background, int square) {
        home = Jobs.start();
        // A 700 by 500 picture with a square of one colour on a background of another, labelled
        // through the camera flow.
        return Jobs.label(home, Jobs.picture(background, square, 700, 500));
    }

    private static void shareOnWall(SearchPictureActivity result) {
        result.findViewById(R.id.share_icon_btn).performClick();
        result.findViewById(R.id.shareOnWall).performClick();
    }

    /** Taps Login in the login dialog; the FirebaseUI screen signs in the user (null e-mail: the user cancels). */
    private static void signIn(Activity screen, String name, String email) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stub's next sign-in result is set before Login is tapped, and the dialog closes on
        // the tap; App.isLogin is then true only for a non-null e-mail.
        AuthUI.nextUser(name, email);
        dialog.findViewById(R.id.login_btn).performClick();
        assertFalse(dialog.isShowing());
        Jobs.signIn(screen);
        assertEquals(email != null, App.isLogin());
    }

    /** Home -> Wall: the stream list once loaded. */
    private RecyclerView wall() {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.select_stream);
        // Waits until the stream screen is in place and its first load has stopped refreshing.
        Jobs.until(() -> home.findViewById(R.id.swiperefresh) != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.swiperefresh)).isRefreshing());
        return home.findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Rows not laid out have no holder, so the list scrolls first and waits.
        Jobs.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return Jobs.text(view.findViewById(id));
    }

    private static void assertLikes(View view, int likes, boolean liked) {
        assertEquals(String.valueOf(likes), text(view, R.id.numberOfLikes));
        // The liked state is read from the visibility of the coloured icon.
        assertEquals(liked, view.findViewById(R.id.postlikeIconColored).getVisibility() == View.VISIBLE);
    }

    /** Taps the row's like button and waits for the row to show the new count. */
    private static void like(RecyclerView list, int position, int likes) {
        row(list, position).findViewById(R.id.like_img).performClick();
        // The row is looked up again on each check because its holder can be rebound.
        Jobs.until(() -> String.valueOf(likes).equals(text(row(list, position), R.id.numberOfLikes)));
    }

    /** A post already on the wall, shared a moment ago. */
    private static void post(String title, String uid) throws Exception {
        // The image URL is derived from the title with spaces replaced by dashes; the post type is
        // label_filter and uid is the owner.
        PostSharedModel post = new PostSharedModel(title, "http://api.cloudsight.ai/media/" + title.replace(' ', '-')
                + "-640x480.png", "", 0L, 0L, "label_filter", "", uid);
        // Tasks.await throws on the main thread, where Robolectric runs the test, so the add is
        // awaited on a worker and get() blocks until it completes.
        Executors.newSingleThreadExecutor().submit(() -> Tasks.await(App.getFirestoreDb().collection("img_labeling_post").add(post))).get();
        // Keeps consecutive posts from being added within the same millisecond.
        Thread.sleep(5);
    }

    private static int likes(String title) {
        return ((Number) stored(title).get("likes")).intValue();
    }

    /** The stored fields of the post with this title, or null. */
    private static Map<String, Object> stored(String title) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> {
                // Scans every document and returns the first whose imgLabelTitle matches, or null
                // when none does.
                for (DocumentSnapshot post : Tasks.await(App.getFirestoreDb().collection("img_labeling_post").get())) {
                    if (title.equals(post.getData().get("imgLabelTitle"))) return post.getData();
                }
                return null;
            }).get();
        } catch (Exception e) {
            // Checked failures become AssertionError so the calling test fails at once.
            throw new AssertionError(e);
        }
    }
}
