/*
 * Defines the three roles of the celebrity list. The presenter asks the interactor for
 * celebrities, and the interactor reports back through onFinishedListener. The presenter then
 * passes each result or failure on to the view.
 */
package com.fleeksoft.camsight.core.celebrity;

import com.fleeksoft.camsight.room.entity.Celebrity;

import java.util.List;

public interface CelebrityContract {
    /**
     * View Methods
     */
    interface MainView {
        void setDataToRecyclerView(List<Celebrity> celebrityArrayList);

        void onResponseFail(Throwable throwable);
    }

    /**
     * Interactor Methods
     */
    interface GetCelebrityInteractor {
        interface onFinishedListener {
            void onFinished(List<Celebrity> celebrityArrayList);
            void onFailure(Throwable t);
        }
        void getCelebrityNameList(onFinishedListener onFinishedListener);
    }

    /**
     * Presenters Methods
     */
    interface presenter {
        void onRequestFetchDataFromServer();
    }
}
