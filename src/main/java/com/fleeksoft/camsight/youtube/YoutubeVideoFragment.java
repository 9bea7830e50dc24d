/*
 * Builds the tabbed pager of video categories, with one YoutubeVideoCategoryFragment per tab
 * behind a fixed "Trending" tab. Categories are read from the local table on a worker thread. Only
 * when the table is empty does loadCategories fetch them, keep the assignable ones, replace the
 * table, drop a fixed set of ids and re-read it before building the tabs. A failed fetch shows a
 * retry message, and tapping it calls loadCategories again.
 */
package com.fleeksoft.camsight.youtube;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.databinding.YoutubeVideoFragmentBinding;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.youtube.Item;
import com.fleeksoft.camsight.model.youtube.YoutubeResponse;
import com.fleeksoft.camsight.networking.ApiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeVideoFragment extends Fragment {

    YoutubeVideoFragmentBinding binding;
    List<YoutubeCategoryModel> youtubeCategoryModels = new ArrayList<>();
    private SectionPagerAdapter viewPagerAdapter;

    public static YoutubeVideoFragment newInstance() {
        return new YoutubeVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_youtube_video, container, false);
        View view = binding.getRoot();


        // A new list for each view creation, so categories from an earlier view are not added
        // twice.
        youtubeCategoryModels = new ArrayList<>();
        youtubeCategoryModels.clear();
        viewPagerAdapter = new SectionPagerAdapter(getChildFragmentManager());
        binding.tabs.setupWithViewPager(binding.viewpager);

        // The table is read off the main thread, and the result is posted to the main looper
        // because it touches the binding's views.
        new Thread(() -> {
            youtubeCategoryModels = App.getDb().getYoutubeCategoryDao().getAll();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (youtubeCategoryModels.size() == 0) {
                    loadCategories(null);
                } else {
                    binding.tabs.setVisibility(View.VISIBLE);
                    updateAdapterCategories(youtubeCategoryModels);
                }
            });
        }).start();

        // After a failed fetch, the empty-state text doubles as the retry button.
        binding.textEmptyState.setOnClickListener(v -> loadCategories(v));
        return view;
    }

    /**
     * Adds the Trending tab first with id "-11", which YoutubeVideoCategoryFragment treats as no
     * category filter, then one tab per category in list order. The adapter is attached only after
     * all tabs are added.
     */
    final void updateAdapterCategories(List<YoutubeCategoryModel> categories) {
        viewPagerAdapter.addFragment("Trending", YoutubeVideoCategoryFragment.newInstance("-11"));
        for (int i = 0; i < categories.size(); i++) {
            viewPagerAdapter.addFragment(categories.get(i).getTitle(), YoutubeVideoCategoryFragment.newInstance(String.valueOf(categories.get(i).getId())));
        }
        binding.viewpager.setAdapter(viewPagerAdapter);
    }

    /**
     * Sets each category's priority from the open counts that YoutubeVideoCategoryFragment stores
     * under "youtube_category" plus the id, using 0 when none is stored. It then sorts the given
     * list in place by YoutubeCategoryModel's own ordering and returns that same list.
     */
    private List<YoutubeCategoryModel> sort(List<YoutubeCategoryModel> models) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        for (int i = 0; i < models.size(); i++) {
            models.get(i).setPriority(prefs.getLong("youtube_category" + models.get(i).getId(), 0));
        }
        Collections.sort(models);
        return models;
    }


    /**
     * The view argument is not read, so the same method serves both as the click handler and as a
     * direct call with null.
     */
    public void loadCategories(View view) {
        String regionCode = Utils.getDeviceCountryCode(getActivity());
        if (TextUtils.isEmpty(regionCode)) {
            // Falls back to "pk" when the device gives no country code.
            regionCode = "pk";
        }

        // While the request runs, only the spinner shows inside the empty-state layout.
        binding.layoutEmptyState.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.imageEmptyState.setVisibility(View.GONE);
        binding.textEmptyState.setVisibility(View.GONE);

        Map<String, String> query = new HashMap<>();
        query.put("region", regionCode);
        query.put("language", Locale.getDefault().getLanguage());

        ApiUtils.YoutubeAPi youtube = ApiUtils.getYoutube();
        if (youtube != null) {
            youtube.getVideoCategories(query).enqueue(new Callback<YoutubeResponse>() {
                @Override
                public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                    if (response.isSuccessful()) {
                        binding.layoutEmptyState.setVisibility(View.GONE);
                        YoutubeResponse youtubeResponse = response.body();

                        // Only assignable categories are kept; ids arrive as strings and are
                        // parsed to integers for the model.
                        if (youtubeResponse != null && youtubeResponse.getItems().size() > 0) {
                            binding.tabs.setVisibility(View.VISIBLE);
                            List<Item> items = youtubeResponse.getItems();
                            for (int i = 0; i < items.size(); i++) {

                                String id = items.get(i).getId();
                                String category = items.get(i).getSnippet().getTitle();
                                if (items.get(i).getSnippet().isAssignable()) {
                                    youtubeCategoryModels.add(new YoutubeCategoryModel(Integer.valueOf(id), category));
                                }
                            }

                            // Replaces the whole category table, deletes the fixed ids, then reads
                            // the table back so the tabs reflect those deletions. The tabs are
                            // built only if the fragment still has an activity.
                            new Thread(() -> {
                                App.getDb().getYoutubeCategoryDao().deleteAll();
                                App.getDb().getYoutubeCategoryDao().insertAll(youtubeCategoryModels);
                                removeEmptyVideoCategory();
                                youtubeCategoryModels = App.getDb().getYoutubeCategoryDao().getAll();
                                if(getActivity() != null ) {
                                    getActivity().runOnUiThread(() -> updateAdapterCategories(youtubeCategoryModels));
                                }
                            }).start();

                        } else {
                            // An empty list or an error status offers the same retry as a failed
                            // request.
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                    // Runs after either branch; onFailure also hides the spinner, so this has no
                    // further effect there.
                    binding.progressBar.setVisibility(View.GONE);
                }

                // Also called directly from onResponse with a null throwable, which this body
                // never reads.
                @Override
                public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                    binding.layoutEmptyState.setVisibility(View.VISIBLE);
                    binding.imageEmptyState.setImageResource(R.drawable.ic_conection_problem);
                    binding.imageEmptyState.setVisibility(View.VISIBLE);
                    binding.textEmptyState.setText("No Internet, Retry");
                    binding.textEmptyState.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            Toast.makeText(getActivity(), "Please Restart App", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }


    /**
     * Deletes four fixed category ids from the table one at a time. The returned list is the field
     * itself, which these deletes leave unchanged, so callers must re-read the table to see the
     * result.
     */
    final List<YoutubeCategoryModel> removeEmptyVideoCategory() {
        List<Integer> unwanted = new ArrayList<>();
        unwanted.add(19);
        unwanted.add(22);
        unwanted.add(25);
        unwanted.add(27);

        for (Integer i : unwanted) {
            App.getDb().getYoutubeCategoryDao().deleteById(i);
        }
        return youtubeCategoryModels;
    }
}
