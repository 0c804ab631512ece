/*
 * Declares the backend endpoints as Retrofit methods. Each one posts a form-encoded body built
 * from the caller's map, plus a Cache-Control header. Each returns an RxJava Observable of the
 * reply, parsed by Gson into one of three wrappers: BaseWordListBean when the reply's data is a
 * list, BaseDataListBean when it is one object, and BaseDataStringBean when it is a string.
 * Instances come from Api.getDefault, which resolves these relative paths against its base URL. A
 * call sends nothing until its Observable is subscribed.
 */
package com.xj.dy_char.api;

import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/** Backend calls: each posts its form fields to app/<methodName>. */
public interface ApiService {

    /**
     * FormUrlEncoded is required for FieldMap. Retrofit encodes each map entry as one form field
     * named by its key, with the value's string form. It throws on a null key or value, so callers
     * must leave absent parameters out rather than put null.
     */
    @FormUrlEncoded
    @POST("app/getOfficeHomeList")
    Observable<BaseWordListBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getPhotoTextCenterList")
    Observable<BaseWordListBean> getPhotoTextCenterList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    /**
     * Replies here are read as BaseDataListBean, so their data must be a single JSON object; a
     * list in data would make Gson fail the Observable with an error.
     */
    @FormUrlEncoded
    @POST("app/getOfficeBookList")
    Observable<BaseDataListBean> getOfficeBookList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getImageList")
    Observable<BaseWordListBean> getImageList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getPhotoTextList")
    Observable<BaseDataListBean> getPhotoTextList(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getMosaicVideoInfo")
    Observable<BaseDataListBean> getMosaicVideoInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getCommonUpdateInfo")
    Observable<BaseDataListBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getSplashAdvert")
    Observable<BaseDataListBean> getSplashAdvert(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getPayStatusInfo")
    Observable<BaseDataListBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getUserInformationInfo")
    Observable<BaseDataListBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/putApplicationInfo")
    Observable<BaseWordListBean> putApplicationInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getAppUpdateInfo")
    Observable<BaseDataListBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getConfigDataInfo")
    Observable<BaseDataListBean> getConfigDataInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getRegisterInfo")
    Observable<BaseDataListBean> getRegisterInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getLoginInfo")
    Observable<BaseDataListBean> getLoginInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    /**
     * This is the only call whose reply data is a plain string, read into BaseDataStringBean.
     */
    @FormUrlEncoded
    @POST("app/getRegisterVerifyInfo")
    Observable<BaseDataStringBean> getRegisterVerifyInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getChangePasswordInfo")
    Observable<BaseDataListBean> getChangePasswordInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getLoginOffMemberInfo")
    Observable<BaseDataListBean> getLoginOffMemberInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getQuestionInfo")
    Observable<BaseDataListBean> getQuestionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    /**
     * The reply data is a JSON array, and each element is parsed into an OfficeDataBean; fields
     * missing from an element keep their defaults.
     */
    @FormUrlEncoded
    @POST("app/getPayMealsInfo")
    Observable<BaseWordListBean> getPayMealsInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getVipJurisdictionInfo")
    Observable<BaseWordListBean> getVipJurisdictionInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    /**
     * As with the other object replies, Gson drops any field not declared in DataBean, so a new
     * field the server sends must be added there before it can be read.
     */
    @FormUrlEncoded
    @POST("app/getPayForAliInfo")
    Observable<BaseDataListBean> getPayForAliInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getPayForWxInfo")
    Observable<BaseDataListBean> getPayForWxInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("app/getContactInfo")
    Observable<BaseDataListBean> getContactInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, Object> params);
}
