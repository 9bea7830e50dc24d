/*
 * Connects the celebrity view to the interactor. A fetch request is handed to the interactor with
 * the presenter itself as listener, and each result or failure is forwarded to the view.
 */
package com.fleeksoft.camsight.core.celebrity;

import com.fleeksoft.camsight.room.entity.Celebrity;

import java.util.List;

public class CelebrityPresenter implements CelebrityContract.presenter, CelebrityContract.GetCelebrityInteractor.onFinishedListener {

    private CelebrityContract.MainView mainView;
    private CelebrityContract.GetCelebrityInteractor getCelebrityInteractor;

    public CelebrityPresenter(CelebrityContract.MainView mainView, CelebrityContract.GetCelebrityInteractor getCelebrityInteractor) {
        this.mainView = mainView;
        this.getCelebrityInteractor = getCelebrityInteractor;
    }

    @Override
    public void onRequestFetchDataFromServer() {
        getCelebrityInteractor.getCelebrityNameList(this);
    }

    @Override
    public void onFinished(List<Celebrity> celebrityArrayList) {
        // The null check lets the presenter be built without a view. Results and failures are then
        // dropped.
        if (mainView != null) {
            mainView.setDataToRecyclerView(celebrityArrayList);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (mainView != null) {
            mainView.onResponseFail(t);
        }
    }
}
