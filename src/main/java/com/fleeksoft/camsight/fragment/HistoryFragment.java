/*
 * Shows previously saved pictures from the local database as a vertical list with dividers, along
 * with a banner ad. onCreateView inflates the data-binding layout. setUiElements then loads the ad
 * and attaches an empty HistoryAdapter, and showHistoryItem reads every picture on a worker thread
 * and hands the result to the adapter on the UI thread. The fragment registers itself as the
 * adapter's click listener, so tapping a picture opens SearchPictureActivity for it.
 */
package com.fleeksoft.camsight.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.HistoryAdapter;
import com.fleeksoft.camsight.databinding.FragmentHistoryBinding;
import com.fleeksoft.camsight.helper.AdHelper;
import com.fleeksoft.camsight.room.entity.Picture;
import com.fleeksoft.camsight.ui.SearchPictureActivity;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements HistoryAdapter.onItemClickListener {

    private String TAG = HistoryFragment.class.getSimpleName();
    private HistoryAdapter adapter;
    private FragmentHistoryBinding binding;

    public HistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        View view = binding.getRoot();
        // setUiElements must run first, because the background callback in showHistoryItem writes
        // into the adapter it creates.
        setUiElements();
        showHistoryItem();
        return view;
    }


    private void setUiElements() {
        AdRequest adRequest = AdHelper.buildAdMob(getActivity());
        binding.adView.loadAd(adRequest);
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.historyRecyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter starts with an empty list so the RecyclerView can render before the database
        // query returns.
        List<Picture> pictureList = new ArrayList<>();
        adapter = new HistoryAdapter(pictureList, getActivity());
        adapter.setItemClickListener(this);
        binding.historyRecyclerView.setAdapter(adapter);
    }

    private void showHistoryItem() {
        // A plain thread keeps the DAO query off the UI thread; only the view updates are posted
        // back.
        new Thread(() -> {
            List<Picture> pictureList = App.getDb().pictureDao().getAllPicture();
            // The fragment may be detached by the time the query finishes; getActivity then
            // returns null and the loaded list is dropped.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // A null or empty result leaves the adapter empty and reveals the empty-state
                    // layout instead.
                    if (pictureList != null && pictureList.size() > 0) {
                        adapter.updateItemList(pictureList);
                    } else {
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();
    }


    @Override
    public void onClickSearchImgLabel(Picture picture) {
        Intent intent = new Intent(getActivity(), SearchPictureActivity.class);
        // SearchPictureActivity receives the stored image path, the source tag "History" and the
        // picture's token under these extra keys.
        intent.putExtra("image", picture.getImgPath());
        intent.putExtra("imgTag", "History");
        intent.putExtra("imgToken", picture.getPictureToken());
        startActivity(intent);
    }

}
