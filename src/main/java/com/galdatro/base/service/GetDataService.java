/*
 * Declares the Retrofit endpoints the app calls; a client is made with
 * RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class), which supplies the
 * base URL and the app id header. Twelve sync methods share the single GET "sync" path and differ
 * only in the "entity" query value the caller passes and in the ServerResponse payload type Gson
 * decodes into. Endpoints that need a login take the whole Authorization header value as a
 * parameter. Login, register and forgot-password post form-encoded fields.
 */
package com.galdatro.base.service;

import com.galdatro.base.db.entity.Block;
import com.galdatro.base.db.entity.Calculator;
import com.galdatro.base.db.entity.CalculatorAttributes;
import com.galdatro.base.db.entity.Lesson;
import com.galdatro.base.db.entity.UserLoginData;
import com.galdatro.base.server.entity.BlockData;
import com.galdatro.base.server.entity.BlockLessonData;
import com.galdatro.base.server.entity.BlockLessonQuestionData;
import com.galdatro.base.server.entity.BlockPageData;
import com.galdatro.base.server.entity.CalculatorAttributesData;
import com.galdatro.base.server.entity.CalculatorData;
import com.galdatro.base.server.entity.CalculatorReferenceData;
import com.galdatro.base.server.entity.CaseData;
import com.galdatro.base.server.entity.LessonContentsData;
import com.galdatro.base.server.entity.LessonData;
import com.galdatro.base.server.entity.PageData;
import com.galdatro.base.server.entity.QuestionsData;
import com.galdatro.base.server.entity.RegistrationData;
import com.galdatro.base.server.entity.ServerResponse;
import com.galdatro.base.ui.activity.FetchDataActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Creating Object of retrofit data interface in this interface is use to calling API end point.
 * <p>
 * In this we are Calling Different API like Login, Get Block Data, Get Lessons Data etc.
 */
public interface GetDataService {
    /**
     * Every sync method hits the same path, so the entity string chosen by the caller must name
     * the data this method's response type expects. Retrofit does not check that they match.
     */
    @GET("sync")
    Call<ServerResponse<BlockData<Block>>> syncBlockData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<LessonData<Lesson>>> syncLessonData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<CaseData>> syncCaseData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<CalculatorData<Calculator>>> syncCalculatorData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<CalculatorAttributesData<CalculatorAttributes>>> syncCalAttributesData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<QuestionsData>> syncQuestionData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<BlockPageData>> syncBlockPageData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<CalculatorReferenceData>> syncCalRefData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<BlockLessonData>> syncBlockLessonData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<BlockLessonQuestionData>> syncBlockLessonQueData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<LessonContentsData>> syncLessonContent(@Header("Authorization") String authorization, @Query("entity") String entityName);

    @GET("sync")
    Call<ServerResponse<PageData>> syncPageData(@Header("Authorization") String authorization, @Query("entity") String entityName);

    /**
     * Each entry in params is sent as a form-encoded body pair, and the reply is decoded as a
     * ServerResponse wrapping UserLoginData.
     */
    @POST("login")
    @FormUrlEncoded
    Call<ServerResponse<UserLoginData>> loginWithCredentials(@FieldMap HashMap<String, String> params);

    /**
     * Posts form fields the same way as login and decodes the same UserLoginData wrapper, so both
     * flows can share response handling.
     */
    @POST("register")
    @FormUrlEncoded
    Call<ServerResponse<UserLoginData>> registerUser(@FieldMap HashMap<String, String> params);

    /**
     * MFirebaseMessagingService calls this with device_token and device_id fields. The payload is
     * typed Object because that caller checks only the HTTP status.
     */
    @POST("update-device-token")
    @FormUrlEncoded
    Call<ServerResponse<Object>>
    updateDeviceToken(@Header("Authorization") String authorization, @FieldMap HashMap<String, String> params);

    /**
     * Takes a plain Map rather than a HashMap, so any Map implementation can be passed as form
     * fields.
     */
    @POST("forgot-password")
    @FormUrlEncoded
    Call<ServerResponse<UserLoginData>> forgotPassword(@FieldMap Map<String, String> params);

    /**
     * The payload type is the nested AppSubscription class inside FetchDataActivity.
     */
    @GET("subscription")
    Call<ServerResponse<FetchDataActivity.AppSubscription>> getAppSubscription(@Header("Authorization") String authorization);

    /**
     * Sends no Authorization header; it decodes the master-data reply into RegistrationData.
     */
    @GET("master-data")
    Call<ServerResponse<RegistrationData>> getCountries();

    /**
     * The raw ServerResponse has no type argument, so Gson decodes any payload without a concrete
     * target type.
     */
    @GET("logout")
    Call<ServerResponse> logout(@Header("Authorization") String authorization);
}
