package com.fleeksoft.camsight;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fleeksoft.camsight.room.entity.Picture;
import com.fleeksoft.camsight.ui.SearchPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    @Test
    public void cameraPictureIsLabelledWithRelatedResultsAndStoredInHistory() throws Exception {
        SearchPictureActivity result = Jobs.label(Jobs.picture(Color.RED, Color.BLACK, 800, 500));

        String label = ((TextView) result.findViewById(R.id.imageDetails)).getText().toString();
        assertEquals("red landscape picture", label);
        RecyclerView images = result.findViewById(R.id.imgRecyclerView);
        RecyclerView web = result.findViewById(R.id.webRecyclerView);
        assertTrue(images.getAdapter().getItemCount() > 0);
        assertTrue(web.getAdapter().getItemCount() > 0);
        List<Picture> history = Executors.newSingleThreadExecutor().submit(() -> App.getDb().pictureDao().getAllPicture()).get();
        assertEquals(label, history.get(0).getImgLabel());
    }
}
