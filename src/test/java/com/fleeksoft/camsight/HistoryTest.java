/*
 * Robolectric tests of the history list on the home screen, fed by pictures labelled through the
 * camera with Jobs.label. The first test labels two generated pictures and reads the Room rows to
 * learn the newest token. It then checks the list order, and checks that tapping a row reopens the
 * result by its token. The second test checks the empty layout.
 */
package com.fleeksoft.camsight;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fleeksoft.camsight.room.entity.Picture;
import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.SearchPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void labelledPicturesAreListedNewestFirstAndReopenByToken() throws Exception {
        // Each label call starts the app anew. The label text shown is kept to compare with the
        // history titles.
        String first = Jobs.text(Jobs.label(Jobs.picture(Color.YELLOW, Color.BLACK, 900, 900)).findViewById(R.id.imageDetails));
        String second = Jobs.text(Jobs.label(Jobs.picture(Color.MAGENTA, Color.WHITE, 600, 900)).findViewById(R.id.imageDetails));
        Jobs.until(() -> rows().size() == 2);
        // Rows come back newest first, so this is the second picture's row.
        Picture newest = rows().get(0);

        RecyclerView list = history(Jobs.start());
        Jobs.until(() -> list.getChildCount() == 2);
        assertEquals(second, Jobs.text(list.getChildAt(0).findViewById(R.id.imgLabelTitle)));
        assertEquals(first, Jobs.text(list.getChildAt(1).findViewById(R.id.imgLabelTitle)));

        list.getChildAt(0).performClick();
        SearchPictureActivity result = Jobs.next(SearchPictureActivity.class);
        // The reopened result screen gets the stored token and not the picture file.
        assertEquals(newest.getPictureToken(), result.getIntent().getStringExtra("imgToken"));
        Jobs.until(() -> Jobs.text(result.findViewById(R.id.imageDetails)).length() > 0 && result.findViewById(R.id.ProgressBar).getVisibility() != View.VISIBLE);
        assertEquals(second, Jobs.text(result.findViewById(R.id.imageDetails)));
        // the related search stores the result again, under the same token: the picture was not uploaded again
        Jobs.until(() -> rows().size() == 3);
        assertEquals(newest.getPictureToken(), rows().get(0).getPictureToken());
    }

    @Test
    public void emptyHistoryShowsTheEmptyLayout() {
        HomeActivity home = Jobs.start();
        RecyclerView list = history(home);
        Jobs.until(() -> home.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        // An empty history shows the empty layout with an adapter holding no items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static RecyclerView history(HomeActivity home) {
        // The history list joins the view tree only after the tap, so the helper waits for it
        // before returning.
        home.findViewById(R.id.select_history).performClick();
        Jobs.until(() -> home.findViewById(R.id.historyRecyclerView) != null);
        return home.findViewById(R.id.historyRecyclerView);
    }

    private static List<Picture> rows() {
        return Jobs.offMain(() -> App.getDb().pictureDao().getAllPicture());
    }
}
