/*
 * Declares the Retrofit endpoints the app calls across several HTTP services. The interface
 * carries no base URL, so each method resolves against whatever base URL the ApiUtils factory used
 * to create the instance. A method therefore reaches its endpoint only when it is called on an
 * instance built for the matching host. Device-bound calls pass the id in the x-faceapp-deviceid
 * header, and other calls take an Authorization or subscription-key header. Multipart calls expect
 * RequestBody maps such as those NetworkMapping builds.
 */
package com.fleeksoft.camsight.networking;

import com.fleeksoft.camsight.model.CelebrityImagesModel;
import com.fleeksoft.camsight.model.CelebrityModel;
import com.fleeksoft.camsight.model.ImgVisionUserId;
import com.fleeksoft.camsight.model.PopularImgModel;
import com.fleeksoft.camsight.model.RecentImgBaseModel;
import com.fleeksoft.camsight.model.SearchBaseModel;
import com.fleeksoft.camsight.model.face.FaceResponse;
import com.fleeksoft.camsight.response.BaseResponse;
import com.fleeksoft.camsight.response.CloudSightResponse;
import com.fleeksoft.camsight.response.MatchingResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The JSON content type is a fixed header here, and the caller supplies both the raw body and
     * the device id.
     */
    @Headers("Content-Type: application/json")
    @POST("register")
    Call<BaseResponse> register(@Header("x-faceapp-deviceid") String id, @Body RequestBody requestBody);

    @Multipart
    @POST("detect.php")
    Call<BaseResponse> uploadImage(@Part MultipartBody.Part filePart);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL. Each map entry becomes one form-encoded field.
     */
    @FormUrlEncoded
    @POST("/")
    Call<MatchingResponse> getMatchingResults(@FieldMap Map<String, String> map);

    /**
     * The part map carries the text fields and the single part carries the image file.
     */
    @Multipart
    @POST("api/image_requests")
    Call<CloudSightResponse> getImgResultByCloudSight(@PartMap Map<String, RequestBody> requestBodyMap, @Part MultipartBody.Part part);


    @FormUrlEncoded
    @POST("app_users")
    Call<ImgVisionUserId> getRegisterUserForVision(@Field("app_user[device_id]") String deviceId);


    /**
     * Retrofit URL-encodes the token and substitutes it into the path segment.
     */
    @GET("api/image_responses/{token}")
    Call<CloudSightResponse> getImgResponseByCloudSight(@Path("token") String token);


    //Recent Images
    @GET("recent")
    Call<RecentImgBaseModel> getRecentImages(@Header("Authorization") String token);

    //Popular Images
    @GET("popular")
    Call<PopularImgModel> getPopularImages(@Header("Authorization") String token);

    //Search related
    @GET("search")
    Call<SearchBaseModel> getRelatedSearchApi(@Header("Ocp-Apim-Subscription-Key") String subscription, @Query("q") String ques);

    @GET("photos/celebrities")
    Call<CelebrityModel> getCelebratePhotos(@Header("x-faceapp-deviceid") String id);

    @GET("photos")
    Call<CelebrityImagesModel> getCelebrityImages(@Header("x-faceapp-deviceid") String id, @Query("q") String celebrity, @Query("offset") String offset);


    @GET("hosts.json")
    Call<ResponseBody> getFaceHost();

    /**
     * Meant for a map like the one from NetworkMapping.getFaceMapping, whose file key already
     * contains the filename so that the part header carries it.
     */
    @Multipart
    @POST("photos")
    Call<FaceResponse> faceAffectsSearch(@Header("x-faceapp-deviceid") String id,
                                         @PartMap Map<String, RequestBody> map);


    /**
     * The fixed no-watermark query is part of the path template, and Retrofit appends face_at
     * after it. Code and effect fill the two path segments.
     */
    @GET("photos/{code}/filters/{effect}?no-watermark=0")
    Call<ResponseBody> faceMatch(@Header("x-faceapp-deviceid") String id,
                                 @Path("code") String code,
                                 @Path("effect") String effect,
                                 @Query("face_at") String type);
}
