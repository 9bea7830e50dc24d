package com.fleeksoft.camsight.core.StreamImages;

import java.util.List;

/**
 * Contract for the shared-posts screen, wiring view, presenter and interactor.
 */
public interface MainContract {



    /**
     * View -> Presenter -> Interactor
     * View will send request to presenter
     * After getting request from view your interactor will do its job
     * Then it will send update or request result to presenter.
     *
     */

    interface MainView {

        void showProgress();

        void hideProgress();

        void setDataToRecyclerView(List list);

        void onResponseFail(Throwable throwable);

    }

    interface presenter {

        void onRequestFetchDataFromServer();

    }

    interface GetImagesInteractor {


        /**
         * Callback from the interactor; onFinished receives the loaded post list, untyped.
         */
        interface onFinishedListener {
            void onFinished(List list);

            void onFailure(Throwable t);
        }

        void getImagesArrayList(onFinishedListener onFinishedListener);
    }
}
