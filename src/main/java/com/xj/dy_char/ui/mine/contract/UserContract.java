/*
 * Declares the MVP contract for thirteen account and payment requests. Each Model method returns
 * an Observable of a response bean. Each Presenter method takes the same parameter map and starts
 * that request. Each View return method receives the bean once it arrives. The three lists line up
 * by name, so adding a request means adding one matching entry to each of them.
 */
package com.xj.dy_char.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

/**
 * The suppression covers the nested Model, View and Presenter as well, since they are members of
 * this interface.
 */
@SuppressWarnings("ALL")
public interface UserContract {
    //注册登录修改密码
    interface Model extends BaseModel {
        Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> params);//用户注册
        Observable<BaseDataListBean> getLoginInfo(Map<String, Object> params);//用户登录
        /**
         * Only the verification-code request yields BaseDataStringBean, so its View callback and
         * its presenter subscriber use that type too.
         */
        Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> params);//登录验证码
        Observable<BaseDataListBean> getChangePasswordInfo(Map<String, Object> params);//修改密码
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> params);//完善用户信息
        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> params);//支付状态查询
        Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> params);//退出登录
        Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> params);//用户问题
        /**
         * Recharge packages and VIP rights both come back as BaseWordListBean. Every other request
         * except the verification code returns BaseDataListBean.
         */
        Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> params);//充值套餐
        Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> params);//会员权限
        Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> params);//阿里充值
        Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> params);//wx充值
        Observable<BaseDataListBean> getContactInfo(Map<String, Object> params);//联系人
    }

    /**
     * UserPresenter calls each of these with the bean from the matching Model call, and then calls
     * stopLoading on the View.
     */
    interface View extends BaseView {
        void returnRegisterInfo(BaseDataListBean result);
        void returnLoginInfo(BaseDataListBean result);
        void returnRegisterVerifyInfo(BaseDataStringBean result);
        void returnChangePasswordInfo(BaseDataListBean result);
        void returnUserInformationInfo(BaseDataListBean result);
        void returnPayStatusInfo(BaseDataListBean result);
        void returnLoginOffMemberInfo(BaseDataListBean result);
        void returnQuestionInfo(BaseDataListBean result);
        void returnPayMealsInfo(BaseWordListBean result);
        void returnVipJurisdictionInfo(BaseWordListBean result);
        void returnPayForAliInfo(BaseDataListBean result);
        void returnPayForWxInfo(BaseDataListBean result);
        void returnContactInfo(BaseDataListBean result);
    }

    /**
     * Every request method takes a Map<String, Object> of request parameters. UserPresenter does
     * not inspect the map and hands it to the Model unchanged.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getRegisterInfo(Map<String, Object> params);
        public abstract void getLoginInfo(Map<String, Object> params);
        public abstract void getRegisterVerifyInfo(Map<String, Object> params);
        public abstract void getChangePasswordInfo(Map<String, Object> params);
        public abstract void getUserInformationInfo(Map<String, Object> params);
        public abstract void getPayStatusInfo(Map<String, Object> params);
        public abstract void getLoginOffMemberInfo(Map<String, Object> params);
        public abstract void getQuestionInfo(Map<String, Object> params);
        public abstract void getPayMealsInfo(Map<String, Object> params);
        public abstract void getVipJurisdictionInfo(Map<String, Object> params);
        public abstract void getPayForAliInfo(Map<String, Object> params);
        public abstract void getPayForWxInfo(Map<String, Object> params);
        public abstract void getContactInfo(Map<String, Object> params);
    }

}
