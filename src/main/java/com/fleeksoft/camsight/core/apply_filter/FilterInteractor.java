/*
 * Runs three asynchronous Retrofit requests for an image and reports each result through the
 * listener. The face-effects lookup uploads the photo, saves the returned code and first face id
 * in preferences, and turns the response into free filter models. The CloudSight labelling either
 * uploads the image or, given a token, fetches an existing result. The related-image search
 * queries by label name and also saves a Picture row. wraphModel clears the genericFaceMorphModels
 * field and setGenericFaceModel appends to it, so setGenericFaceModel always adds to the list
 * wraphModel created last.
 */
package com.fleeksoft.camsight.core.apply_filter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.fleeksoft.camsight.App;
import com.fleeksoft.camsight.Constants;
import com.fleeksoft.camsight.helper.FaceHelper;
import com.fleeksoft.camsight.helper.Utils;
import com.fleeksoft.camsight.model.SearchBaseModel;
import com.fleeksoft.camsight.model.face.Child;
import com.fleeksoft.camsight.model.face.Child_;
import com.fleeksoft.camsight.model.face.FaceResponse;
import com.fleeksoft.camsight.model.face.GenericFaceMorphModel;
import com.fleeksoft.camsight.networking.ApiUtils;
import com.fleeksoft.camsight.networking.NetworkMapping;
import com.fleeksoft.camsight.provider.AppContentProvider;
import com.fleeksoft.camsight.response.CloudSightResponse;
import com.fleeksoft.camsight.room.entity.Picture;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FilterInteractor implements FilterContract.GetFilterInteractor {

    /**
     * Working list for wraphModel; it is replaced on each call and keeps the last filtered result.
     */
    ArrayList<GenericFaceMorphModel> genericFaceMorphModels;


    /**
     * get filters from face api
     *
     * @param onFinishedListener
     * @param file
     */
    @Override
    public void getImagesArrayList(final onFinishedListener onFinishedListener, File file) {
        // The form parts hold the app's safety code from config and the image path; the device id
        // from config goes as a separate argument.
        Map<String, RequestBody> params = NetworkMapping.getFaceMapping(AppContentProvider.getAppConfigModel().getFaceMappingAppSafetyCode(), file.getAbsolutePath());
        ApiUtils.getFaceApiService(App.getPrefs().getFaceHost()).faceAffectsSearch(AppContentProvider.getAppConfigModel().getFaceEffectsDeviceId(), params).enqueue(new Callback<FaceResponse>() {
            @Override
            public void onResponse(Call<FaceResponse> call, Response<FaceResponse> response) {

                // Success needs both an HTTP 2xx status and at least one detected face, so a 2xx
                // reply with no faces is still reported as an HttpException.
                if (response.isSuccessful() && !response.body().getFacesP().isEmpty()) {

                    // populate list
                    List<com.fleeksoft.camsight.model.face.Object> faceResponseObjects = response.body().getObjects();
                    String code = response.body().getCode();
                    App.getPrefs().setLastCode(code);
                    // When several faces are found, only the first face's id is kept.
                    App.getPrefs().setFaceId(response.body().getFacesP().get(0).getId());
                    ArrayList<GenericFaceMorphModel> arrayList = wraphModel(faceResponseObjects);

                    // set to interface
                    onFinishedListener.onFinished(arrayList);
                } else {
                    onFinishedListener.onFailure(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<FaceResponse> call, Throwable t) {

                Log.d("TAG", "onFailure: " + t.getLocalizedMessage());
                // Network and conversion errors go straight to the listener.
                onFinishedListener.onFailure(t);
            }
        });
    }


    /**
     * get image label from cloudsight
     *
     * @param onFinishedListener
     * @param file
     * @param token
     */
    @Override
    public void getCloudSightResponse(final onFinishedListener onFinishedListener, File file, String token) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value starts a fresh
        // upload.
        if (TextUtils.isEmpty(token)) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The image is sent as multipart part "image_request[image]" under its own file name,
            // with a wildcard image media type.
            MultipartBody.Part body = MultipartBody.Part.createFormData("image_request[image]", file.getName(), requestFile);
            // The other form fields carry the default locale's language and country, the stored
            // device id, fixed 0.0 coordinates, an empty altitude and the private flag "1".
            Map<String, RequestBody> params = new HashMap<>();
            params.put(Constants._PARAMS_IMAGE_LOCALE, Utils.createRequestBody(Locale.getDefault().toString()));
            params.put(Constants._PARAMS_IMAGE_DEVICE_ID, Utils.createRequestBody(App.getPrefs().getDeviceId()));
            params.put(Constants._PARAMS_IMAGE_ALTITUDE, Utils.createRequestBody(""));
            params.put(Constants._PARAMS_IMAGE_LATITUDE, Utils.createRequestBody("0.0"));
            params.put(Constants._PARAMS_IMAGE_LONGITUDE, Utils.createRequestBody("0.0"));
            params.put(Constants._PARAMS_IMAGE_LANGUAGE, Utils.createRequestBody(Locale.getDefault().getLanguage()));
            params.put(Constants._PARAMS_IMAGE_LOCALE, Utils.createRequestBody(Locale.getDefault().getCountry()));
            params.put(Constants._PARAMS_IMAGE_PRIVATE, Utils.createRequestBody("1"));
            ApiUtils.getAPIService("2").getImgResultByCloudSight(params, body).enqueue(new Callback<CloudSightResponse>() {

                @Override
                public void onResponse(Call<CloudSightResponse> call, Response<CloudSightResponse> response) {
                    if (response.isSuccessful()) {
                        CloudSightResponse cloudSightResponse = response.body();
                        // The body is passed on unchanged; the view receives it through
                        // onFinishedCloudResponse.
                        onFinishedListener.onFinishedCloudResponse(cloudSightResponse);


                    } else {
                        Log.d("TAG", "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                        // Non-2xx replies are wrapped in HttpException so the view gets the status
                        // through onFailure.
                        onFinishedListener.onFailure(new HttpException(response));
                    }

                }

                @Override
                public void onFailure(Call<CloudSightResponse> call, Throwable t) {
                    Log.d("TAG", "onFailure: " + t.getMessage());
                    onFinishedListener.onFailure(t);
                }
            });
        } else {
            // With a token no image is sent, and the result is fetched by token.
            responseByCloudSight(onFinishedListener, token);
        }
    }


    /**
     * get related search imgs
     *
     * @param onFinishedListener
     * @param imgLabel
     */
    @Override
    public void getRelatedSearchResponse(final onFinishedListener onFinishedListener, CloudSightResponse imgLabel) {
        // The endpoint comes from app config and the label's name is the query; imgLabel must be
        // non-null, because its name is read before the request is made.
        ApiUtils.getAPIService("3").getRelatedSearchApi(AppContentProvider.getAppConfigModel().getRelatedSearchApi(), imgLabel.getName()).enqueue(new Callback<SearchBaseModel>() {
            @Override
            public void onResponse(Call<SearchBaseModel> call, Response<SearchBaseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SearchBaseModel searchBaseModel = response.body();
                    // The view gets the result before the search is recorded, so a slow insert
                    // does not delay it.
                    onFinishedListener.onFinishedRelatedSearchResponse(searchBaseModel);
                    Picture picture = new Picture();

                    if (searchBaseModel != null) {
                        picture.setImgLabel(imgLabel.getName());
                        // The saved row keeps the label's name, url and token together with the
                        // date from Utils.getDate.
                        picture.setImgPath(imgLabel.getUrl());
                        picture.setPictureToken(imgLabel.getToken());
                        picture.setSearchDate(Utils.getDate());
                        // Room rejects database calls on the main thread unless this is allowed,
                        // so the insert runs on a new thread; the listener is not told whether it
                        // succeeds.
                        new Thread(() -> App.getDb().pictureDao().insertAll(picture)).start();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SearchBaseModel> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());

            }
        });

    }

    /**
     * Fetches an earlier labelling by token on the same API service as the upload path, with the
     * same success and failure handling.
     */
    private void responseByCloudSight(final FilterContract.GetFilterInteractor.onFinishedListener onFinishedListener, String cloudSightToken) {
        ApiUtils.getAPIService("2").getImgResponseByCloudSight(cloudSightToken).enqueue(new Callback<CloudSightResponse>() {

            @Override
            public void onResponse(Call<CloudSightResponse> call, Response<CloudSightResponse> response) {
                if (response.isSuccessful()) {
                    CloudSightResponse cloudSightResponse = response.body();
                    onFinishedListener.onFinishedCloudResponse(cloudSightResponse);
                } else {
                    Log.d("TAG", "onResponse() called with: call = [" + call + "], response = [" + response + "]");
                    onFinishedListener.onFailure(new HttpException(response));
                }

            }

            @Override
            public void onFailure(Call<CloudSightResponse> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                onFinishedListener.onFailure(t);
            }
        });
    }

    /**
     * this method filter the face morph response by object
     * filter only free stylist and instant magic components
     * get only used resources from helper class
     *
     * @param objectList face morph response callback
     * @return clear list
     */
    private ArrayList<GenericFaceMorphModel> wraphModel(List<com.fleeksoft.camsight.model.face.Object> objectList) {
        // A fresh list for each call keeps models from an earlier response out of the result;
        // setGenericFaceModel appends to this field.
        genericFaceMorphModels = new ArrayList<>();

        // Only objects with id "stylist" or "instant_magic" are read; objects with any other id
        // are ignored.
        int numofObject = objectList.size();
        // loop over objects
        for (int i = 0; i < numofObject; i++) {

            //loop in stylist
            if (objectList.get(i).getId().equals("stylist")) {
                // loop over childrin sub objects
                List<Child> childList = objectList.get(i).getChildren();
                // Each child holds sub-children; each free sub-child becomes one model, and paid
                // ones are skipped.
                int childsizes = childList.size();
                for (int z = 0; z < childsizes; z++) {

                    // loop over child
                    List<Child_> childie = childList.get(z).getChildren();
                    GenericFaceMorphModel genericFaceMorphModel = new GenericFaceMorphModel();
                    for (int g = 0; g < childie.size(); g++) {


                        String id = childie.get(g).getId();
                        String title = childie.get(g).getTitle();
                        Boolean isPaidItem = childie.get(g).isPaid();
                        if (!isPaidItem) {
                            // A new instance for each free item is needed because
                            // setGenericFaceModel adds the object it is given to the list. Reusing
                            // one instance for items A and B would add the same object twice, and
                            // both entries would show B's id and title.
                            genericFaceMorphModel = new GenericFaceMorphModel(); // dont inline this
                            setGenericFaceModel(id, title, true, "Child", genericFaceMorphModel);
                        }
                    }
                }
            }
            // end stylist code here

            if (objectList.get(i).getId().equals("instant_magic")) {
                // Instant-magic children get the same free-only treatment as stylist children.
                List<Child> childList = objectList.get(i).getChildren();
                int childsizes = childList.size();
                // loop over child
                for (int z = 0; z < childsizes; z++) {
                    List<Child_> childie = childList.get(z).getChildren();
                    GenericFaceMorphModel genericFaceMorphModel = new GenericFaceMorphModel();
                    if (childie != null && childie.size() > 0) {
                        genericFaceMorphModel = new GenericFaceMorphModel();
                    }

                    for (int g = 0; g < childie.size(); g++) {


                        String id = childie.get(g).getId();
                        String title = childie.get(g).getTitle();
                        Boolean isPaidItem = childie.get(g).isPaid();
                        if (!isPaidItem) {
                            genericFaceMorphModel = new GenericFaceMorphModel(); // dont inline this
                            setGenericFaceModel(id, title, true, "Child", genericFaceMorphModel);
                        }
                    }
                }
            }
            // end instant magic part here
        }

        // loop in array to remove models without a resource
        for (int i = genericFaceMorphModels.size() - 1; i >= 0; i--) {
            // The loop runs from the end so remove(i) never shifts an index still to be visited;
            // models whose default resource is -1 are dropped.
            int defualtRes = genericFaceMorphModels.get(i).getDefualtRes();
            if (defualtRes == -1) {
                genericFaceMorphModels.remove(i);
            }
        }

        // remove duplicate styles
        genericFaceMorphModels = (ArrayList<GenericFaceMorphModel>) Stream.of(genericFaceMorphModels).distinctBy(GenericFaceMorphModel::getId).toList();

        // distinctBy keeps the first model for each id, so an id listed under both stylist and
        // instant_magic keeps the one from the earlier object. The returned list also stays in the
        // field.
        return genericFaceMorphModels;
    }

    /**
     * Fills the given model, looks up its default and styled resource ids by filter id and appends
     * it to genericFaceMorphModels, so wraphModel must create that list first.
     */
    private void setGenericFaceModel(String id, String title, Boolean stylist, String status, GenericFaceMorphModel genericFaceMorphModel) {
        genericFaceMorphModel.setId(id);
        genericFaceMorphModel.setTitle(title);
        // The status argument ends up as the model status; every caller passes "Child".
        genericFaceMorphModel.setStatus(status);
        genericFaceMorphModel.setStylist(stylist);
        genericFaceMorphModel.setDefualtRes(FaceHelper.getDefaultRes(id));
        genericFaceMorphModel.setStyledRes(FaceHelper.getStyledRes(id));
        genericFaceMorphModels.add(genericFaceMorphModel);

    }

}
