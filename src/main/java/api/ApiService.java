/*
 * Declares the backend's HTTP endpoints as Retrofit calls: app config, registration, darshan
 * categories and sub-categories, paged photo, video and reel lists, favourites, like, unlike and
 * share for photos and for reels, and post reports. Each method returns an unexecuted Call that
 * the caller enqueues or executes. Retrofit builds the implementation from these annotations in
 * ApiModule and joins each relative path to the base URL. Query parameters go into the URL, Field
 * parameters into a form-encoded body, and Body objects are serialized by the Gson converter.
 */
package api;

import com.google.gson.JsonObject;

import god.dharmik.bhakti.status.data.request.LikeShareDownloadRequestBody;
import god.dharmik.bhakti.status.data.request.UnLikeRequestBody;
import god.dharmik.bhakti.status.data.response.DarshanModel;
import god.dharmik.bhakti.status.data.response.DarshanPhotoModel;
import god.dharmik.bhakti.status.data.response.DarshanVideoModel;
import god.dharmik.bhakti.status.data.response.LikeShareDownloadResponse;
import god.dharmik.bhakti.status.data.response.ReelsResponse;
import god.dharmik.bhakti.status.data.response.ResponseModel;
import god.dharmik.bhakti.status.data.response.UserModel;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend API. Paths are relative: the base URL must end with '/'. Photos are liked and
 * shared through the *Content calls, videos (reels and darshan videos) through the *Reel calls.
 */
public interface ApiService {

    /**
     * Returns an untyped JsonObject rather than a model class, so the caller reads the keys it
     * needs itself.
     */
    @GET("config")
    Call<JsonObject> getAppConfig(@Query("user_id") String userId, @Query("app_name") String appName);

    /**
     * A form-encoded POST that sends only app_name. Retrofit rejects a Field parameter on a method
     * without FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("register")
    Call<UserModel> getUserData(@Field("app_name") String appName);

    @GET("darshan")
    Call<DarshanModel> getDarshanList(@Query("lang_id") int langId);

    /**
     * Same response type as getDarshanList, narrowed to one category_id.
     */
    @GET("darshan/sub")
    Call<DarshanModel> fetchDarshan(@Query("category_id") String categoryId, @Query("lang_id") int langId);

    @GET("photos")
    Call<DarshanPhotoModel> getPhotos(@Query("lang_id") int langId, @Query("user_id") String userId,
            @Query("category_id") String categoryId, @Query("page") int page);

    /**
     * page is a 1-based page number. ReelsPlayerFragment asks this call and getReels for page + 1
     * and reads the last page from the response.
     */
    @GET("videos")
    Call<DarshanVideoModel> getVideos(@Query("lang_id") int langId, @Query("user_id") String userId,
            @Query("category_id") String categoryId, @Query("page") int page);

    @GET("reels")
    Call<ReelsResponse> getReels(@Query("lang_id") int langId, @Query("user_id") String userId,
            @Query("category_id") String categoryId, @Query("page") int page);

    @GET("favorites/photos")
    Call<DarshanPhotoModel> getFavoritePhotos(@Query("user_id") String userId, @Query("page") int page);

    @GET("favorites/videos")
    Call<DarshanVideoModel> getFavoriteVideos(@Query("user_id") String userId, @Query("page") int page);

    /**
     * The content and reel calls share request and response types and differ only in path. Unlike
     * takes its own body type.
     */
    @POST("content/like")
    Call<LikeShareDownloadResponse> likeContent(@Body LikeShareDownloadRequestBody body);

    @POST("content/unlike")
    Call<LikeShareDownloadResponse> unlikeContent(@Body UnLikeRequestBody body);

    @POST("content/share")
    Call<LikeShareDownloadResponse> shareContent(@Body LikeShareDownloadRequestBody body);

    @POST("reels/like")
    Call<LikeShareDownloadResponse> likeReel(@Body LikeShareDownloadRequestBody body);

    @POST("reels/unlike")
    Call<LikeShareDownloadResponse> unlikeReel(@Body UnLikeRequestBody body);

    @POST("reels/share")
    Call<LikeShareDownloadResponse> shareReel(@Body LikeShareDownloadRequestBody body);

    /**
     * Form-encoded like register, with the report text as a plain field.
     */
    @FormUrlEncoded
    @POST("report")
    Call<ResponseModel> reportPost(@Field("user_id") String userId, @Field("post_id") String postId,
            @Field("text") String text);
}
