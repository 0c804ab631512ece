/*
 * Implements every user-contract request with one pattern. Each method picks an API instance with
 * Api.getDefault and calls the endpoint of the same name with Api.getCacheControl() and the
 * caller's map. It then passes the bean through an identity map and applies
 * RxSchedulers.io_main(). UserPresenter subscribes to each returned Observable and routes the bean
 * to its View. The class holds no fields, so its methods can be called in any order and any number
 * of times.
 */
package com.xj.dy_char.ui.mine.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.mine.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserModel implements UserContract.Model {

    /**
     * Registration request: the map reaches the API call unchanged. Any key the server expects
     * must already be in the map when UserPresenter.getRegisterInfo is called.
     */
    @Override
    public Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getRegisterInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    // This identity mapping recurs in every method here. It keeps the element type
                    // equal to the one the View callback expects.
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getLoginInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getLoginInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    /**
     * The verification-code request yields BaseDataStringBean, so the Func1 and the io_main type
     * argument use that type. Declaring BaseDataListBean here would not match UserContract.Model
     * and would not compile.
     */
    @Override
    public Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getRegisterVerifyInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataStringBean, BaseDataStringBean>() {
                    @Override
                    public BaseDataStringBean call(BaseDataStringBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataStringBean>io_main());
    }

    /**
     * Password change and profile completion below follow the same shape. Each call returns a new
     * Observable chain rather than a shared one.
     */
    @Override
    public Observable<BaseDataListBean> getChangePasswordInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getChangePasswordInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    /**
     * Apart from the API instance, this request has the same shape as the others, and its bean
     * feeds UserPresenter.getPayStatusInfo.
     */
    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> params) {
        // Pay status is the only request here sent through getDefault(3).
        return Api
                .getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    /**
     * Logout request: this method only builds the Observable and clears no local state itself.
     */
    @Override
    public Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getLoginOffMemberInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getQuestionInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    /**
     * Recharge packages come back as BaseWordListBean, as do VIP rights below. The Func1 and
     * io_main type arguments must match that type.
     */
    @Override
    public Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getPayMealsInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getVipJurisdictionInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseWordListBean>io_main());
    }

    /**
     * The two recharge calls share one shape and differ only in the endpoint method called on the
     * API instance. Both return BaseDataListBean.
     */
    @Override
    public Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getPayForAliInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getPayForWxInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }

    /**
     * Contacts request: params is not checked here, so even a null map is passed to the API call
     * as it stands.
     */
    @Override
    public Observable<BaseDataListBean> getContactInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getContactInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }
}
