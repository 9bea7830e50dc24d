/*
 * Presenter for the posts stream: it asks the interactor for posts, passing itself as the result
 * listener, and forwards the list or the error to the view.
 */
package com.fleeksoft.camsight.core.StreamImages;

import java.util.List;

public class MainPresenter implements MainContract.presenter, MainContract.GetImagesInteractor.onFinishedListener {

    private MainContract.MainView mainView;
    private MainContract.GetImagesInteractor getImagesInteractor;

    public MainPresenter(MainContract.MainView mainView, MainContract.GetImagesInteractor getImagesInteractor) {
        this.mainView = mainView;
        this.getImagesInteractor = getImagesInteractor;
    }


    @Override
    public void onRequestFetchDataFromServer() {
        getImagesInteractor.getImagesArrayList(this);
    }

    @Override
    public void onFinished(List list) {
        // Nothing happens when no view is set; for both outcomes progress is hidden after the view
        // is updated.
        if (mainView != null) {
            mainView.setDataToRecyclerView(list);
            mainView.hideProgress();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (mainView != null) {
            mainView.onResponseFail(t);
            mainView.hideProgress();
        }
    }
}
