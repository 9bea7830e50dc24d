/*
 * Robolectric tests of the celebrity list screen, driven through the helpers in Jobs. Each test
 * launches the app to the home screen with Jobs.start, opens the list through open, and then reads
 * its views or the Room table of celebrities. The private helpers build on one another: open waits
 * until the name list has rows, names reads the titles of those rows, photosOf taps one name and
 * waits for its photo grid, and rows reads the stored celebrities on a worker thread. Two tests
 * add OkHttp interceptors to App.okHttpClientBuilder so that the name or photo requests fail.
 */
package com.fleeksoft.camsight;

import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fleeksoft.camsight.room.entity.Celebrity;
import com.fleeksoft.camsight.ui.CelebrityListActivity;
import com.fleeksoft.camsight.ui.FaceListActivity;
import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.SearchPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CelebrityTest {

    @Test
    public void cardLeadsToThePhotosOfANameAndOnToFaceStyles() {
        // The chosen name's photo grid replaces the name list, the action bar then carries that
        // name, and the grid is laid out in two staggered columns.
        CelebrityListActivity list = open(Jobs.start());
        RecyclerView photos = photosOf(list, "Lena Corvalis");
        assertEquals("Lena Corvalis", list.getSupportActionBar().getTitle());
        assertEquals(2, ((StaggeredGridLayoutManager) photos.getLayoutManager()).getSpanCount());

        // The second photo cell is tapped. The search screen it opens must carry the face tag and
        // the same URL the cell's Fresco view loaded; isSameImageRequest checks this against a
        // controller built for that URI.
        View photo = photos.getChildAt(1);
        photo.performClick();
        SearchPictureActivity search = Jobs.next(SearchPictureActivity.class);
        assertEquals("face", search.getIntent().getStringExtra(SearchPictureActivity.IMG_TAG));
        String url = search.getIntent().getStringExtra(SearchPictureActivity.IMAGE);
        assertTrue(((SimpleDraweeView) photo.findViewById(R.id.coverImage)).getController()
                .isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url)).build()));

        // The search screen goes on to the styles screen by itself. Its strip fills
        // asynchronously, so the test waits for all 17 styles before tapping one, and it counts
        // the styled picture as shown once its view is fully opaque.
        FaceListActivity faces = Jobs.next(FaceListActivity.class);
        RecyclerView styles = faces.findViewById(R.id.filterRecyclerView);
        Jobs.until(() -> styles.getAdapter().getItemCount() == 17);
        styles.findViewHolderForAdapterPosition(1).itemView.performClick(); // red hair
        Jobs.until(() -> faces.findViewById(R.id.faceChangeImg).getAlpha() == 1f);
    }

    @Test
    public void secondOpeningReadsTheListFromRoom() throws Exception {
        HomeActivity home = Jobs.start();
        CelebrityListActivity first = open(home);
        List<String> shown = names(first);
        // Waiting until Room holds as many rows as the list shows makes sure the first load has
        // been stored before the screen is left.
        Jobs.until(() -> rows().size() == shown.size());
        first.onBackPressed();

        // a name the server never sends: the second list shows it only if it comes from Room
        Celebrity stored = new Celebrity();
        stored.setQuery("Only In Room");
        // Room refuses database access on the main thread, so the insert runs on an executor, and
        // get() blocks until it has finished.
        Executors.newSingleThreadExecutor().submit(() -> App.getDb().getCelebrityDao().insertAllCelebrity(stored)).get();
        // The stored name is appended last, so the reopened list must keep the first order and
        // place the Room row after it.
        shown.add("Only In Room");
        assertEquals(shown, names(open(home)));
    }

    @Test
    public void filteredNamesNeverAppear() throws Exception {
        List<String> shown = names(open(Jobs.start()));
        Jobs.until(() -> rows().size() == shown.size());
        List<String> stored = new ArrayList<>();
        for (Celebrity row : rows()) stored.add(row.getQuery());
        // The names shown and the names stored must match one for one and in order, so any
        // filtering applies to storage as well as to display.
        assertEquals(shown, stored);
        // Each word is passed as the assertion message, so a failure names the word that appeared.
        for (String word : Arrays.asList("Dog", "Boobs", "Sexy", "Sunny Leone", "Xxxtentacion"))
            assertFalse(word, shown.contains(word));
    }

    @Test
    public void backWithPhotosShownReturnsToTheList() {
        CelebrityListActivity list = open(Jobs.start());
        photosOf(list, "Milo Stennard");

        // The first back press only closes the photo grid: the activity stays open, the title
        // returns to the list's, and the name list is visible again.
        list.onBackPressed();
        Jobs.until(() -> list.findViewById(R.id.imgsRecyclerView) == null);
        assertFalse(list.isFinishing());
        assertEquals("Celebrity", list.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, list.findViewById(R.id.recycler_view).getVisibility());
        // With the list already showing, a second back press finishes the activity.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void failedNameLoadHidesTheSpinner() {
        HomeActivity home = Jobs.start();
        // The name server answers with an error status, then the connection drops (a failure with no message).
        int[] status = {503};
        App.okHttpClientBuilder.addInterceptor(chain -> {
            if (status[0] == 0) throw new IOException();
            return chain.proceed(chain.request()).newBuilder().code(status[0]).build();
        });
        // Both rounds reopen the list from the same home screen, first with 503 and then with 0
        // for a dropped connection. In each round the spinner must end GONE and no name row may be
        // added.
        for (int code : new int[]{503, 0}) {
            status[0] = code;
            home.findViewById(R.id.celebrityFaceCard).performClick();
            CelebrityListActivity list = Jobs.next(CelebrityListActivity.class);
            Jobs.until(() -> list.findViewById(R.id.ProgressBar).getVisibility() == View.GONE);
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount());
            // This list is left before the next round taps the card on the home screen again.
            list.onBackPressed();
        }
    }

    @Test
    public void backBeforeAFailedPhotoLoadKeepsTheList() {
        CelebrityListActivity list = open(Jobs.start());
        // The connection drops, and the photo request fails only after the user has gone back.
        CountDownLatch back = new CountDownLatch(1);
        App.okHttpClientBuilder.addInterceptor(chain -> {
            try {
                back.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            throw new IOException("offline");
        });
        RecyclerView names = list.findViewById(R.id.recycler_view);
        names.getChildAt(0).performClick();
        // Waiting for the grid before pressing back ensures the photo request was already sent,
        // and the second wait confirms that back closed the grid.
        Jobs.until(() -> list.findViewById(R.id.imgsRecyclerView) != null);
        list.onBackPressed();
        Jobs.until(() -> list.findViewById(R.id.imgsRecyclerView) == null);

        back.countDown();
        // A client built from the same builder shares its dispatcher, whose running count reaches
        // zero only after the failed call has finished.
        Dispatcher calls = App.okHttpClientBuilder.build().dispatcher();
        Jobs.until(() -> calls.runningCallsCount() == 0);
        // Idling the main looper runs anything the failure posted there, so the assertions see the
        // screen after the failure was handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
        assertEquals(View.VISIBLE, names.getVisibility());
    }

    /** Taps the celebrity card and waits for the names. */
    private static CelebrityListActivity open(HomeActivity home) {
        home.findViewById(R.id.celebrityFaceCard).performClick();
        CelebrityListActivity list = Jobs.next(CelebrityListActivity.class);
        RecyclerView names = list.findViewById(R.id.recycler_view);
        Jobs.until(() -> names.getChildCount() > 0);
        return list;
    }

    /**
     * Reads the titles of the rows currently laid out, in display order.
     */
    private static List<String> names(CelebrityListActivity list) {
        RecyclerView names = list.findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < names.getChildCount(); i++)
            shown.add(((TextView) names.getChildAt(i).findViewById(R.id.categoryTitle)).getText().toString());
        return shown;
    }

    /** Taps the name's chip and waits for its photos. */
    private static RecyclerView photosOf(CelebrityListActivity list, String name) {
        RecyclerView names = list.findViewById(R.id.recycler_view);
        // indexOf gives -1 for a name that is not laid out, and getChildAt(-1) returns null, so
        // the click throws a NullPointerException.
        names.getChildAt(names(list).indexOf(name)).performClick();
        Jobs.until(() -> list.findViewById(R.id.imgsRecyclerView) != null
                && ((RecyclerView) list.findViewById(R.id.imgsRecyclerView)).getChildCount() > 0);
        // The names are hidden while the photos show, which the back test relies on when it
        // expects them to be visible again.
        assertEquals(View.GONE, names.getVisibility());
        return list.findViewById(R.id.imgsRecyclerView);
    }

    private static List<Celebrity> rows() {
        return Jobs.offMain(() -> App.getDb().getCelebrityDao().getAllCelebrityList());
    }
}
