/*
 * Presenter for the image-filter screen: it passes each view request to the interactor with itself
 * as listener and routes each result kind to the matching view method. Callbacks do nothing when
 * no view is set, and this presenter has no progress handling.
 */
package com.fleeksoft.camsight.core.apply_filter;

import com.fleeksoft.camsight.model.SearchBaseModel;
import com.fleeksoft.camsight.response.CloudSightResponse;

import java.io.File;
import java.util.List;

public class FilterPresenter implements FilterContract.presenter, FilterContract.GetFilterInteractor.onFinishedListener {

    private FilterContract.MainView mainView;
    private FilterContract.GetFilterInteractor getFilterInteractor;

    public FilterPresenter(FilterContract.MainView mainView, FilterContract.GetFilterInteractor getFilterInteractor) {
        this.mainView = mainView;
        this.getFilterInteractor = getFilterInteractor;
    }


    /**
     * Receives the filtered face-effect models built by the interactor.
     */
    @Override
    public void onFinished(List list) {
        if (mainView != null) {
            mainView.setDataToRecyclerView(list);
        }
    }

    @Override
    public void onFinishedCloudResponse(CloudSightResponse cloudSightResponse) {
        if(mainView !=null){
            mainView.setCloudSightResponse(cloudSightResponse);
        }

    }

    @Override
    public void onFinishedRelatedSearchResponse(SearchBaseModel searchBaseModel) {
        if(mainView !=null){
            mainView.setRelatedSearchResponse(searchBaseModel);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (mainView != null) {
            mainView.onResponseFail(t);
        }
    }

    @Override
    public void onRequestFetchDataFromServer(File file) {
        getFilterInteractor.getImagesArrayList(this,file);
    }

    /**
     * The token may be empty to start a new upload rather than fetch an earlier result.
     */
    @Override
    public void onRequestFetchImageLabeling(File file, String token) {
        getFilterInteractor.getCloudSightResponse(this,file, token);
    }

    /**
     * Expects a labelling result such as the one delivered to onFinishedCloudResponse.
     */
    @Override
    public void onRequestFetchRelatedImgs(CloudSightResponse cloudSightResponse) {
        getFilterInteractor.getRelatedSearchResponse(this,cloudSightResponse);
    }

}
