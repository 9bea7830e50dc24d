/*
 * Robolectric tests that drive the videos screen of HomeActivity end to end. They cover category
 * tabs, paging the Music list on scroll, the player's back history through related videos, a
 * restart from cache, retry after failed loads, a plain JSON answer, and a related search result
 * without a thumbnail. Tests that alter traffic add interceptors to App.okHttpClientYoutubeBuilder
 * after Jobs.start and before opening the videos tab. The helpers at the end find the videos
 * fragment, its pager pages and the models behind adapter rows. The default time zone is shared
 * JVM state, so it is saved per instance and restored after each test.
 */
package com.fleeksoft.camsight;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fleeksoft.camsight.ui.HomeActivity;
import com.fleeksoft.camsight.ui.RelatedVideoActivity;
import com.fleeksoft.camsight.youtube.VideoAdapter;
import com.fleeksoft.camsight.youtube.VideoPlayerActivity;
import com.fleeksoft.camsight.youtube.YoutubeVideoModel;
import com.google.android.youtube.player.StandInPlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * JUnit makes a new instance for each test, so this holds the zone in force before that test;
     * restoreTimeZone puts it back so the Karachi zone set below does not reach later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void categoriesBecomeTabsListsPageOnScrollAndPlayerGoesBackThroughRelatedVideos() {
        View videos = videosTab(Jobs.start());
        TabLayout tabs = videos.findViewById(R.id.tabs);
        // Loading counts as done only once the strip has more than one tab.
        Jobs.until(() -> tabs.getTabCount() > 1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // Eleven category names in server order, Trending first.
        assertEquals("[Trending, Film & Animation, Autos & Vehicles, Music, Pets & Animals, Sports, Gaming, Comedy, "
                + "Entertainment, Howto & Style, Science & Technology]", titles.toString());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // Page 3 is the Music tab whose tab view (child 3 of the strip) was just clicked; its
        // first page holds five videos.
        RecyclerView music = page(videos, 3);
        assertEquals("[Music pick #1, Music pick #2, Music pick #3, Music pick #4, Music pick #5]", titles(music).toString());
        // Scrolling to the last adapter row asks for the next page; the second page adds four
        // videos, so there are 9 and pick #9 is at index 8.
        music.smoothScrollToPosition(music.getAdapter().getItemCount() - 1);
        Jobs.until(() -> titles(music).size() > 5);
        assertEquals(9, titles(music).size());
        assertEquals("Music pick #9", titles(music).get(8));
        // the last page names no next one: reaching the end again asks for nothing
        int rows = music.getAdapter().getItemCount();
        music.smoothScrollToPosition(rows - 1);
        // Waits until the scroll has settled with the last row fully visible; an unchanged row
        // count then shows no further page was added.
        Jobs.until(() -> music.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && ((LinearLayoutManager) music.getLayoutManager()).findLastCompletelyVisibleItemPosition() == rows - 1);
        assertEquals(rows, music.getAdapter().getItemCount());

        music.scrollToPosition(0);
        // After scrolling back, child 0 must be adapter row 0, or the click below would open
        // whatever recycled row sits first.
        Jobs.until(() -> music.getChildAdapterPosition(music.getChildAt(0)) == 0);
        music.getChildAt(0).performClick();
        VideoPlayerActivity player = Jobs.next(VideoPlayerActivity.class);
        StandInPlayer playing = ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).getPlayer();
        RecyclerView related = player.findViewById(R.id.recycler_view);
        // The related list fills after the player opens, so the assertions wait for it.
        Jobs.until(() -> !titles(related).isEmpty());
        assertEquals(model(music, 0).getId(), playing.getVideoId());
        assertEquals("Music pick #1", ((TextView) player.findViewById(R.id.txt_newsTitle)).getText().toString());
        // Pick #1's related list starts with pick #2.
        assertEquals("Music pick #2", titles(related).get(0));

        YoutubeVideoModel second = model(related, 0);
        // Tapping a related row plays it in the same activity: #1, then #2 (whose related list
        // starts with #3), then #3.
        related.getChildAt(0).performClick();
        Jobs.until(() -> !titles(related).isEmpty());
        assertEquals("Music pick #3", titles(related).get(0));
        YoutubeVideoModel third = model(related, 0);
        related.getChildAt(0).performClick();
        Jobs.until(() -> !titles(related).isEmpty());
        assertEquals(third.getId(), playing.getVideoId());

        // In full screen, the first back only leaves full screen and the video stays the third.
        playing.setFullscreen(true); // the player's full-screen button
        player.onBackPressed();
        assertEquals(third.getId(), playing.getVideoId());
        // The second back returns to the second video and its title; one more back then finishes
        // the activity instead of replaying pick #1.
        player.onBackPressed();
        assertEquals(second.getId(), playing.getVideoId());
        assertEquals(second.getTitle(), ((TextView) player.findViewById(R.id.txt_newsTitle)).getText().toString());
        assertTrue(!player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void afterARestartTheCachedListPagesOnFromItsSavedToken() {
        // The first start loads Music page one and so fills the cache; the second start shows
        // those five rows from cache.
        page(musicTab(Jobs.start()), 3);
        RecyclerView music = page(musicTab(Jobs.start()), 3); // the app starts again, from its cache
        assertEquals(5, titles(music).size());
        // Paging after the restart still reaches picks 6 to 9, which proves the next-page token
        // was kept with the cached list.
        music.smoothScrollToPosition(music.getAdapter().getItemCount() - 1);
        Jobs.until(() -> titles(music).size() > 5);
        assertEquals("Music pick #9", titles(music).get(titles(music).size() - 1));
        assertEquals(9, titles(music).size());
    }

    @Test
    public void failedCategoryLoadShowsRetryAndRetryLoadsThem() {
        HomeActivity home = Jobs.start();
        // No connection: every call of the video client fails as a dropped network does; then the server answers with
        // an error status; then all is well.
        int[] state = {0};
        // State 0 throws IOException before any request; state 1 sends it and rewrites the status
        // to 503; state 2 passes responses through unchanged.
        App.okHttpClientYoutubeBuilder.addInterceptor(chain -> {
            if (state[0] == 0) {
                throw new IOException("offline");
            }
            Response response = chain.proceed(chain.request());
            return state[0] == 1 ? response.newBuilder().code(503).build() : response;
        });
        View videos = videosTab(home);
        View empty = videos.findViewById(R.id.layout_empty_state);
        TextView retry = videos.findViewById(R.id.text_empty_state);
        Jobs.until(() -> retry.getVisibility() == View.VISIBLE);
        // A thrown IOException gives this retry text with the empty-state image shown.
        assertEquals("No Internet, Retry", retry.getText().toString());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.image_empty_state).getVisibility());

        state[0] = 1;
        retry.performClick();
        // A 503 also ends on the retry view.
        Jobs.until(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.image_empty_state).getVisibility());

        state[0] = 2;
        retry.performClick();
        TabLayout tabs = videos.findViewById(R.id.tabs);
        Jobs.until(() -> tabs.getTabCount() > 1);
        // Once calls succeed, one tap of retry loads all eleven tabs and hides the empty state.
        assertEquals(11, tabs.getTabCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void unencryptedBodyStillReachesTheList() {
        // Dates are sent in UTC with a literal Z. At 12:00 UTC the value is 09:00Z; read as UTC it
        // is 3 hours ago, but read as Karachi time (04:00 UTC) it would be 8 hours ago.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi")); // a device at UTC+5 (all year)
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String threeHoursAgo = utc.format(new Date(System.currentTimeMillis() - 3 * 3600000L));
        HomeActivity home = Jobs.start();
        // The video lists come back as plain JSON instead of the backend's encrypted text.
        App.okHttpClientYoutubeBuilder.addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            // Only get_videos answers are replaced; the category call still returns the normal
            // response.
            if (!chain.request().url().encodedPath().endsWith("get_videos")) {
                return response;
            }
            // The real body is discarded, so the response is closed first, as OkHttp expects of
            // bodies that are not read.
            response.close();
            // One item with an empty thumbnails object, a view count of 5 and a one-minute
            // duration.
            return response.newBuilder().body(ResponseBody.create(MediaType.parse("application/json"),
                    "{\"items\":[{\"id\":\"plainVideo1\",\"snippet\":{\"title\":\"Plain video\",\"description\":\"d\","
                            + "\"publishedAt\":\"" + threeHoursAgo + "\",\"thumbnails\":{}},"
                            + "\"statistics\":{\"viewCount\":\"5\"},\"contentDetails\":{\"duration\":\"PT1M\"}}]}"))
                    .build();
        });
        RecyclerView trending = page(videosTab(home), 0);
        assertEquals("[Plain video]", titles(trending).toString());
        assertEquals("plainVideo1", model(trending, 0).getId());
        assertEquals("3 hours ago", Jobs.text(trending.getChildAt(0).findViewById(R.id.text_date)));
    }

    @Test
    public void relatedSearchVideoWithoutThumbnailShowsItsOwnText() {
        // The single search value has a name, a description and a content URL, but no thumbnail
        // fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelatedVideoActivity.class).putExtra("jsonImgs",
                "{\"value\":[{\"name\":\"Red kites\",\"description\":\"kites.example\",\"contentUrl\":\"https://kites.example/1\"}]}");
        RecyclerView list = Robolectric.buildActivity(RelatedVideoActivity.class, intent).setup().get()
                .findViewById(R.id.recyclerView);
        Jobs.until(() -> list.getChildCount() > 0);
        // The row shows the name as its title and the description as its link.
        assertEquals("Red kites", Jobs.text(list.getChildAt(0).findViewById(R.id.videoTitle)));
        assertEquals("kites.example", Jobs.text(list.getChildAt(0).findViewById(R.id.videoLink)));
    }

    /** Taps the videos item of the bottom navigation and returns the videos screen. */
    private static View videosTab(HomeActivity home) {
        home.findViewById(R.id.select_videos).performClick();
        // The fragment appears only after its transaction runs, so the wait covers both the tag
        // lookup and its view.
        Jobs.until(() -> home.getSupportFragmentManager().findFragmentByTag("youtube_fragment") != null
                && home.getSupportFragmentManager().findFragmentByTag("youtube_fragment").getView() != null);
        return home.getSupportFragmentManager().findFragmentByTag("youtube_fragment").getView();
    }

    /** Opens the videos screen and its Music tab; returns the videos screen. */
    private static View musicTab(HomeActivity home) {
        View videos = videosTab(home);
        TabLayout tabs = videos.findViewById(R.id.tabs);
        Jobs.until(() -> tabs.getTabCount() > 1);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        return videos;
    }

    /** The video list of a tab, once it shows videos. */
    private static RecyclerView page(View videos, int position) {
        ViewPager pager = videos.findViewById(R.id.viewpager);
        // Waits for the pager adapter and for the view of the fragment it gives for this position,
        // then for at least one video row.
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
            // View type 1 marks video rows; ad and progress rows have other types and are skipped.
            if (list.getAdapter().getItemViewType(i) == 1) {
                titles.add(((YoutubeVideoModel) ((VideoAdapter<?>) list.getAdapter()).getItem(i).getModel()).getTitle());
            }
        }
        return titles;
    }

    /** The model of the row a child view shows. */
    private static YoutubeVideoModel model(RecyclerView list, int child) {
        // Child indexes count attached views only, so the child is mapped to its adapter position
        // before reading the model.
        int position = list.getChildAdapterPosition(list.getChildAt(child));
        return (YoutubeVideoModel) ((VideoAdapter<?>) list.getAdapter()).getItem(position).getModel();
    }
}
