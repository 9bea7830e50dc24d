package com.fleeksoft.camsight;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.youtube.VideoAdapter;
import com.fleeksoft.camsight.youtube.VideoPlayerActivity;
import com.fleeksoft.camsight.youtube.YoutubeVideoModel;
import com.google.android.youtube.player.StandInPlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void categoriesBecomeTabsListsPageOnScrollAndPlayerGoesBackThroughRelatedVideos() {
        View videos = videosTab(Jobs.start());
        TabLayout tabs = videos.findViewById(R.id.tabs);
        Jobs.until(() -> tabs.getTabCount() > 1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals("[Trending, Film & Animation, Autos & Vehicles, Music, Pets & Animals, Sports, Gaming, Comedy, "
                + "Entertainment, Howto & Style, Science & Technology]", titles.toString());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        RecyclerView music = page(videos, 3);
        assertEquals("[Music pick #1, Music pick #2, Music pick #3, Music pick #4, Music pick #5]", titles(music).toString());
        music.smoothScrollToPosition(music.getAdapter().getItemCount() - 1);
        Jobs.until(() -> titles(music).size() > 5);
        assertEquals(9, titles(music).size());
        assertEquals("Music pick #9", titles(music).get(8));

        music.scrollToPosition(0);
        Jobs.until(() -> music.getChildAdapterPosition(music.getChildAt(0)) == 0);
        music.getChildAt(0).performClick();
        VideoPlayerActivity player = Jobs.next(VideoPlayerActivity.class);
        StandInPlayer playing = ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).getPlayer();
        RecyclerView related = player.findViewById(R.id.recycler_view);
        Jobs.until(() -> !titles(related).isEmpty());
        assertEquals(model(music, 0).getId(), playing.getVideoId());
        assertEquals("Music pick #1", ((TextView) player.findViewById(R.id.txt_newsTitle)).getText().toString());
        assertEquals("Music pick #2", titles(related).get(0));

        YoutubeVideoModel second = model(related, 0);
        related.getChildAt(0).performClick();
        Jobs.until(() -> !titles(related).isEmpty());
        assertEquals("Music pick #3", titles(related).get(0));
        YoutubeVideoModel third = model(related, 0);
        related.getChildAt(0).performClick();
        Jobs.until(() -> !titles(related).isEmpty());
        assertEquals(third.getId(), playing.getVideoId());

        player.onBackPressed();
        assertEquals(second.getId(), playing.getVideoId());
        assertEquals(second.getTitle(), ((TextView) player.findViewById(R.id.txt_newsTitle)).getText().toString());
        assertTrue(!player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void failedCategoryLoadShowsRetryAndRetryLoadsThem() {
        HomeActivity home = Jobs.start();
        // No connection: every call of the video client fails as a dropped network does, until it is back.
        boolean[] offline = {true};
        App.okHttpClientYoutubeBuilder.addInterceptor(chain -> {
            if (offline[0]) {
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        });
        View videos = videosTab(home);
        View empty = videos.findViewById(R.id.layout_empty_state);
        TextView retry = videos.findViewById(R.id.text_empty_state);
        Jobs.until(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("No Internet, Retry", retry.getText().toString());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.image_empty_state).getVisibility());

        offline[0] = false;
        retry.performClick();
        TabLayout tabs = videos.findViewById(R.id.tabs);
        Jobs.until(() -> tabs.getTabCount() > 1);
        assertEquals(11, tabs.getTabCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void unencryptedBodyStillReachesTheList() {
        HomeActivity home = Jobs.start();
        // The video lists come back as plain JSON instead of the backend's encrypted text.
        App.okHttpClientYoutubeBuilder.addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            if (!chain.request().url().encodedPath().endsWith("get_videos")) {
                return response;
            }
            response.close();
            return response.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"),
                    "{\"items\":[{\"id\":\"plainVideo1\",\"snippet\":{\"title\":\"Plain video\",\"description\":\"d\","
                            + "\"publishedAt\":\"2019-07-01T00:00:00.000Z\",\"thumbnails\":{}},"
                            + "\"statistics\":{\"viewCount\":\"5\"},\"contentDetails\":{\"duration\":\"PT1M\"}}]}"))
                    .build();
        });
        RecyclerView trending = page(videosTab(home), 0);
        assertEquals("[Plain video]", titles(trending).toString());
        assertEquals("plainVideo1", model(trending, 0).getId());
    }

    /** Taps the videos item of the bottom navigation and returns the videos screen. */
    private static View videosTab(HomeActivity home) {
        home.findViewById(R.id.select_videos).performClick();
        Jobs.until(() -> home.getSupportFragmentManager().findFragmentByTag("youtube_fragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("youtube_fragment").getView() != null);
        return home.getSupportFragmentManager().findFragmentByTag("youtube_fragment").getView();
    }

    /** The video list of a tab, once it shows videos. */
    private static RecyclerView page(View videos, int position) {
        ViewPager pager = videos.findViewById(R.id.viewpager);
        Jobs.until(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(position).getView() != null);
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView()
                .findViewById(R.id.recycler_view);
        Jobs.until(() -> !titles(list).isEmpty());
        return list;
    }

    /** The titles of the video rows (no ad or progress rows). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                titles.add(((YoutubeVideoModel) ((VideoAdapter<?>) list.getAdapter()).getItem(i).getModel()).getTitle());
            }
        }
        return titles;
    }

    /** The model of the row a child view shows. */
    private static YoutubeVideoModel model(RecyclerView list, int child) {
        int position = list.getChildAdapterPosition(list.getChildAt(child));
        return (YoutubeVideoModel) ((VideoAdapter<?>) list.getAdapter()).getItem(position).getModel();
    }
}
