/*
 * Shows one video category as a scrolling list backed by a local table and a paged network feed.
 * On view creation it reuses rows already held in memory. Otherwise it reads the category's stored
 * rows on a worker thread, and fetches from the network when there are none or the saved date is
 * not today. loadData serves three load types: the first load and pull-to-refresh replace both the
 * list and the stored rows, while reaching the bottom appends the next page using a page token
 * kept in preferences per category. After each change tryAddAd inserts ad rows at fixed positions,
 * resuming from lastAddedIndex.
 */
package com.fleeksoft.camsight.youtube;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.youtube.Item;
import com.fleeksoft.camsight.model.youtube.Thumbnails;
import com.fleeksoft.camsight.model.youtube.YoutubeResponse;
import com.fleeksoft.camsight.networking.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeVideoCategoryFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the category id that onCreateView reads back.
     */
    public static final String KEY_CATEGORY_ID = "category";
    /**
     * Load types passed to loadData; their values only need to differ. FIRST and SWIPE_DOWN both
     * replace the list, and only SWIPE_UP sends the page token and appends.
     */
    private static final int LOAD_TYPE_FIRST = 992;
    private static final int LOAD_TYPE_SWIPE_UP = 9922;
    private static final int LOAD_TYPE_SWIPE_DOWN = 9932;


    private String TAG = YoutubeVideoCategoryFragment.class.getSimpleName();
    /**
     * Token for the next page. It is persisted under "next_page_token" plus the category id, so
     * paging can resume after the view is rebuilt.
     */
    String nextPageToken;
    String categoryId;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout layoutEmptyState;
    TextView textEmptyState;
    /**
     * Position of the last ad row inserted by tryAddAd, where its next scan starts; set back to 0
     * when the list is replaced.
     */
    int lastAddedIndex;
    /**
     * True from the start of loadData until its callback finishes, so the scroll listener does not
     * queue another page.
     */
    boolean isLoading = false;
    /**
     * Video rows held for this fragment. They outlive the view, so a rebuilt view can refill its
     * new adapter without reading the table.
     */
    List<YoutubeVideoModel> youtubeVideoModels = new ArrayList<>();
    private RecyclerView recyclerView;
    VideoAdapter videoAdapter;

    /**
     * Builds a tab fragment whose category id travels in the arguments bundle, so it survives the
     * system recreating the fragment.
     */
    public static Fragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID, category);
        YoutubeVideoCategoryFragment fragment = new YoutubeVideoCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube_video_category_tab, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        layoutEmptyState = (RelativeLayout) view.findViewById(R.id.layout_empty_state);
        textEmptyState = (TextView) view.findViewById(R.id.text_empty_state);
        // The adapter must exist before the worker thread below posts rows into it.
        setupRecyclerAdapter();

        categoryId = getArguments().getString(KEY_CATEGORY_ID);
        // Restores the page token saved by the last loadData for this category.
        nextPageToken = App.getPrefs().getNextPageToken("next_page_token" + categoryId);

        // The list is still filled when only the view was rebuilt; the new adapter starts empty,
        // so the rows are inserted again.
        if (youtubeVideoModels.size() > 0) {
            videoAdapter.smoothInsert(youtubeVideoModels);
        } else {
            youtubeVideoModels.clear();
            // Preferences and the table are read off the main thread. Only the adapter update goes
            // back to it, and it is skipped if the fragment has lost its activity.
            new Thread(() -> {
                String lastSavedDate = App.getPrefs().getLastDate();
                youtubeVideoModels = App.getDb().getYoutubeVideoDao().getByCategoryId(categoryId);
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (youtubeVideoModels != null && youtubeVideoModels.size() > 0) {
                        videoAdapter.smoothInsert(youtubeVideoModels);
                        tryAddAd();
                    }
                    // Fetches when the table had nothing for this category or when the saved date
                    // differs from today. The saved date is a single value that any category's
                    // successful load sets, so one tab refreshing marks the day for all of them.
                    if (youtubeVideoModels.size() < 1 || !lastSavedDate.equals(DateHelper.currentDate())) {
                        loadData(LOAD_TYPE_FIRST);
                    }
                });
            }).start();

        }


        // Pull-to-refresh reloads the first page and replaces what is shown.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(LOAD_TYPE_SWIPE_DOWN));
        return view;
    }

    private void setupRecyclerAdapter() {

        // Starts with an empty list; rows arrive later through smoothInsert, and tryAddAd mixes ad
        // rows in among them.
        videoAdapter = new VideoAdapter(getActivity(), new ArrayList<>(), R.layout.layout_video_thumb_item) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(v -> {
                    // Only video rows react to a click; the instanceof check lets ad rows pass
                    // without action.
                    if (holder instanceof VideoAdapter.ViewHolder) {
                        Intent videoPlayIntent = new Intent(getActivity(), VideoPlayerActivity.class);
                        // Reads the position at click time rather than the bind position, since ad
                        // inserts can shift rows after binding.
                        YoutubeVideoModel model = (YoutubeVideoModel) videoAdapter.getItem(holder.getAdapterPosition()).getModel();

                        if (model == null) {
                            return;
                        }

                        videoPlayIntent.putExtra("video_title", model.getTitle());
                        videoPlayIntent.putExtra("video_id", model.getId());
                        videoPlayIntent.putExtra("video_description", model.getDesctription());
                        videoPlayIntent.putExtra("video_date", model.getDate());
                        videoPlayIntent.putExtra("category_id", categoryId);
                        videoPlayIntent.putExtra("video_viewcount", model.getViewCounts());

                        VideoAdapter.ViewHolder newsViewHolder = (VideoAdapter.ViewHolder) holder;
                        // Each view is paired with a transition name; the player activity's views
                        // must carry the same names for the shared-element animation to match
                        // them.
                        Pair<View, String> p1 = Pair.create((View) newsViewHolder.mThumbImageView, "newsImage");
                        Pair<View, String> p2 = Pair.create((View) newsViewHolder.mTitleTextView, "newsTitle");
                        Pair<View, String> p3 = Pair.create((View) newsViewHolder.mDateTextView, "newsDate");
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1, p2, p3);
                        startActivity(videoPlayIntent, options.toBundle());

                        // Counts opens per category under "youtube_category" plus the id;
                        // YoutubeVideoFragment.sort reads these counts as category priorities.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        long priority = prefs.getLong("youtube_category" + categoryId, 0);
                        prefs.edit().putLong("youtube_category" + categoryId, priority + 1).apply();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(videoAdapter);

        // When the last row is fully visible as the scroll state changes, fetch the next page, if
        // the server named one. The isLoading check stops a second request while one is in flight.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastPos == videoAdapter.getItemCount() - 1 && !isLoading && !TextUtils.isEmpty(nextPageToken)) {
                    loadData(LOAD_TYPE_SWIPE_UP);
                }
            }
        });
    }


    /**
     * Requests one page from the trending-videos endpoint with region, language and, except for
     * the Trending tab, the category id. Results become YoutubeVideoModel rows, which go to the
     * adapter at once and are written to the table on a worker thread; the screen does not wait
     * for the write.
     */
    private void loadData(int loadType) {
        isLoading = true;
        String regionCode = Utils.getDeviceCountryCode(getActivity());
        if (TextUtils.isEmpty(regionCode)) {
            // Falls back to "us" when the device gives no country code.
            regionCode = "us";
        }

        // The progress row is removed again in both onResponse and onFailure.
        videoAdapter.showProgress();
        Map<String, String> query = new HashMap<>();

        if (loadType == LOAD_TYPE_SWIPE_UP && !TextUtils.isEmpty(nextPageToken)) {
            query.put("pageToken", nextPageToken);
        }

        query.put("region", regionCode);
        query.put("language", Locale.getDefault().getLanguage());
        // "-11" is the id YoutubeVideoFragment gives the Trending tab, so that tab sends no
        // category filter. Any other id must parse as an integer, or parseInt throws.
        if (Integer.parseInt(categoryId) != -11) {
            query.put("videoCategoryId", categoryId);
        }

        ApiUtils.YoutubeAPi youtube = ApiUtils.getYoutube();
        if (youtube != null) {
            youtube.getTrendingVideos(query).enqueue(new Callback<YoutubeResponse>() {
                @Override
                public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                    videoAdapter.hideProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        YoutubeResponse youtubeResponse = response.body();
                        // An empty or missing item list falls through to the stored rows below
                        // instead of clearing the screen.
                        if (youtubeResponse.getItems() != null && youtubeResponse.getItems().size() > 0) {

                            List<Item> items = youtubeResponse.getItems();
                            // No token from the server means the last page is shown.
                            nextPageToken = youtubeResponse.getNextPageToken();
                            App.getPrefs().setNextPageToken("next_page_token" + categoryId, nextPageToken);
                            List<YoutubeVideoModel> vmodels = new ArrayList<>();
                            for (Item item : items) {
                                Thumbnails thumbnails = item.getSnippet().getThumbnails();
                                // A missing thumbnail size becomes an empty string rather than
                                // null, so every stored row has both image fields set.
                                String imgUri = (thumbnails.getStandard() == null) ? "" : thumbnails.getStandard().getUrl();
                                String imgUriDef = (thumbnails.get_default() == null) ? "" : thumbnails.get_default().getUrl();
                                vmodels.add(new YoutubeVideoModel(
                                        item.getId(),
                                        item.getSnippet().getTitle(),
                                        item.getSnippet().getDescription(),
                                        item.getSnippet().getPublishedAt(),
                                        imgUri,
                                        imgUriDef,
                                        categoryId,
                                        String.valueOf(item.getStatistics().getViewCount())
                                        , item.getContentDetails().getDuration()));
                            }


                            // Replacing load. The worker deletes this category's rows before
                            // inserting, so the table holds only the newest first page. The
                            // in-memory list is replaced at once on the main thread.
                            if (loadType != LOAD_TYPE_SWIPE_UP) {
                                youtubeVideoModels.clear();
                                new Thread(() -> {
                                    App.getDb().getYoutubeVideoDao().deleteByCategory(categoryId);
                                    App.getDb().getYoutubeVideoDao().insertAll(vmodels);
                                    App.getPrefs().setLastDate(DateHelper.currentDate());
                                }).start();
                                youtubeVideoModels.addAll(vmodels);

                                videoAdapter.deleteAll();
                                videoAdapter.smoothInsert(vmodels);
                                // Ads are placed again from the top of the new list. Example: ten
                                // video rows give itemCount 10, so tryAddAd adds an ad at 1 and
                                // then at 5.
                                lastAddedIndex = 0;
                                tryAddAd();
                            } else {
                                // Appending load: the new page is added to the table without
                                // deleting older rows, and tryAddAd resumes from lastAddedIndex so
                                // earlier ads stay where they are.
                                new Thread(() -> App.getDb().getYoutubeVideoDao().insertAll(vmodels)).start();
                                App.getPrefs().setLastDate(DateHelper.currentDate());
                                youtubeVideoModels.addAll(vmodels);
                                videoAdapter.smoothInsert(vmodels);
                                tryAddAd();
                            }
                            layoutEmptyState.setVisibility(View.GONE);
                        } else {
                            // With no items returned, the screen is rebuilt from this category's
                            // stored rows.
                            new Thread(() -> {
                                List<YoutubeVideoModel> cached = App.getDb().getYoutubeVideoDao().getByCategoryId(categoryId);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        youtubeVideoModels = cached;
                                        // The rows shown are replaced, not added to a second time.
                                        videoAdapter.deleteAll();
                                        lastAddedIndex = 0;
                                        videoAdapter.smoothInsert(youtubeVideoModels);
                                        tryAddAd();
                                    });
                                }
                            }).start();
                        }
                    } else {
                        // An error status shows the empty state; the rows already displayed stay
                        // as they are.
                        layoutEmptyState.setVisibility(View.VISIBLE);
                        textEmptyState.setText("No Videos");
                    }
                    // Cleared on every outcome of onResponse so scrolling can request again.
                    isLoading = false;
                }

                // On failure nothing changes on screen except that the progress indicators stop.
                @Override
                public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                    videoAdapter.hideProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    isLoading = false;
                }
            });
        } else {
            // Without an API client the host activity is closed instead of loading.
            Toast.makeText(getActivity(), "Please Restart App", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    /**
     * Inserts ad rows at positions 1, 5, 10 and every multiple of 5 after that. It scans from
     * lastAddedIndex up to the item count read once before the loop, so inserts made during the
     * scan do not extend it. Example: after an append grows the list to 22 rows with
     * lastAddedIndex 5, i=5 gives a gap of 0 and is skipped, so the existing ad is not doubled;
     * ads then go in at 10, 15 and 20.
     */
    final void tryAddAd() {
        int itemCount = videoAdapter.getItemCount();

        for (int i = lastAddedIndex; i < itemCount; i++) {
            if (i == 1 || i == 5 || i == 10
                    || (i > 10 && i % 5 == 0)) {
                // avoid adding two ads close together
                boolean enable = lastAddedIndex == 0 || i - lastAddedIndex >= 2;
                if (enable) {
                    ModelWithAd model = new ModelWithAd<>();
                    model.setType(3);

                    lastAddedIndex = i;
                    videoAdapter.add(i, model);
                }

            }
        }
    }

}
