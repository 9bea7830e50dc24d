/*
 * Shows a two-column staggered grid of images fetched from a remote service for a name supplied by
 * the hosting CelebrityListActivity. When the view is created, the fragment registers itself as
 * the activity's search listener and requests the first page at offset 0. searchCallback requests
 * again with a new name, starting from offset 0. Each successful response is passed to the
 * adapter's insertNewItems, and the page offset then goes up by one. A failure hides the progress
 * bar and calls the activity's checkFragmentOnBackPress, and tapping an image label opens
 * SearchPictureActivity with the "face" argument.
 */
package com.fleeksoft.camsight.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fleeksoft.camsight.R;
import com.fleeksoft.camsight.adapter.CelebrityImagesAdapter;
import com.fleeksoft.camsight.databinding.FragmentCelebrityImagesBinding;
import com.fleeksoft.camsight.model.CelebrityImagesModel;
import com.fleeksoft.camsight.networking.ApiUtils;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.ui.CelebrityListActivity;
import com.fleeksoft.camsight.ui.SearchPictureActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CelebrityImagesFragment extends Fragment implements
        CelebrityImagesAdapter.onItemClickListener, CelebrityListActivity.SearchInterface {

    private FragmentCelebrityImagesBinding binding;
    private CelebrityImagesAdapter imgsAdapter;
    private String celebrityName;
    /**
     * Page offset, sent as a string with each request. It is reset by searchCallback and
     * incremented after each successful response; for example, two successful loads starting from
     * 0 leave it at 2.
     */
    private int nextPageOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_celebrity_images, container, false);
        View rootView = binding.getRoot();

        setFragmentUi();

        return rootView;
    }


    private void setFragmentUi() {
        // The cast requires the host to be a CelebrityListActivity; any other host throws
        // ClassCastException here.
        CelebrityListActivity activity = (CelebrityListActivity) getActivity();
        celebrityName = activity.getCelebrityName();
        activity.setSearchListener(this);

        binding.imgsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The adapter starts with an empty list, so the grid fills only from responses.
        imgsAdapter = new CelebrityImagesAdapter(new ArrayList<>(), getActivity());
        imgsAdapter.setItemClickListener(this);

        binding.imgsRecyclerView.setAdapter(imgsAdapter);
        getCelebrityImages(celebrityName, nextPageOffset);
    }


    @Override
    public void onClickSearchImgLabel(String imgLabel) {
        SearchPictureActivity.newInstance(getActivity(), imgLabel, "face");
    }

    /**
     * The name and offset are stored in the fields before the request is sent, so the success
     * callback increments the offset that belongs to the latest request.
     */
    private void getCelebrityImages(String celebrityName, int nextPageOffset) {
        binding.ProgressBar.setVisibility(View.VISIBLE);
        this.nextPageOffset = nextPageOffset;
        this.celebrityName = celebrityName;
        ApiUtils.getAPIService("9").getCelebrityImages(AppContentProvider.getAppConfigModel().getFaceEffectsDeviceId(), this.celebrityName, String.valueOf(this.nextPageOffset))
                .enqueue(new Callback<CelebrityImagesModel>() {
                    @Override
                    public void onResponse(Call<CelebrityImagesModel> call, Response<CelebrityImagesModel> response) {
                        // A response without a 2xx code leaves the progress bar visible and the
                        // offset unchanged.
                        if (response.isSuccessful()) {
                            binding.ProgressBar.setVisibility(View.GONE);
                            CelebrityImagesModel imgsInstances = response.body();

                            imgsAdapter.insertNewItems(imgsInstances.getResults());
                            // The qualified this is needed because a bare this inside the
                            // anonymous Callback would refer to the callback. The offset advances
                            // only after the results have been inserted.
                            CelebrityImagesFragment.this.nextPageOffset++;
                        }
                    }

                    @Override
                    public void onFailure(Call<CelebrityImagesModel> call, Throwable throwable) {
                        Log.d("TAG", "" + throwable.getMessage());
                        // Besides hiding the progress bar, a failure hands control to the
                        // activity's checkFragmentOnBackPress while the fragment is still attached.
                        binding.ProgressBar.setVisibility(View.GONE);
                        if (getActivity() != null) ((CelebrityListActivity) getActivity()).checkFragmentOnBackPress();
                    }

                });
    }

    /**
     * A new search restarts at offset 0 with the new name. The adapter's existing items are not
     * cleared here.
     */
    @Override
    public void searchCallback(String name) {
        getCelebrityImages(name, 0);
    }
}
