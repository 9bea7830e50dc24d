/*
 * Declares the view, presenter and interactor roles for the image-filter screen. The presenter
 * turns each of three view requests into one interactor call. The interactor reports back through
 * a single listener that has one method per result kind plus a shared failure method.
 */
package com.fleeksoft.camsight.core.apply_filter;

import com.fleeksoft.camsight.model.SearchBaseModel;
import com.fleeksoft.camsight.response.CloudSightResponse;

import java.io.File;
import java.util.List;

public interface FilterContract {



    /**
     * View -> Presenter -> Interactor
     * View will send request to presenter
     * After getting request from view your interactor will do its job
     * Then it will send update or request result to presenter.
     *
     */

    interface MainView {
        void setDataToRecyclerView(List list);

        void setCloudSightResponse(CloudSightResponse cloudSightResponse);
        void setRelatedSearchResponse(SearchBaseModel searchBaseModel);

        void onResponseFail(Throwable throwable);

    }

    interface presenter {

        void onRequestFetchDataFromServer(File file);
        /**
         * An empty token makes the interactor upload the file; a non-empty one fetches an earlier
         * labelling by that token instead.
         */
        void onRequestFetchImageLabeling(File file, String token);
        /**
         * The label's name becomes the related-search query.
         */
        void onRequestFetchRelatedImgs(CloudSightResponse cloudSightResponse);

    }

    interface GetFilterInteractor {


        /**
         * One listener object receives the results of all three requests.
         */
        interface onFinishedListener {
            void onFinished(List list);

            void onFinishedCloudResponse(CloudSightResponse cloudSightResponse);
            void onFinishedRelatedSearchResponse(SearchBaseModel searchBaseModel);

            void onFailure(Throwable t);
        }

        void getImagesArrayList(FilterContract.GetFilterInteractor.onFinishedListener onFinishedListener, File file);
        void getCloudSightResponse(FilterContract.GetFilterInteractor.onFinishedListener onFinishedListener, File file, String token);
        void getRelatedSearchResponse(FilterContract.GetFilterInteractor.onFinishedListener onFinishedListener, CloudSightResponse cloudSightResponse);
    }

}
