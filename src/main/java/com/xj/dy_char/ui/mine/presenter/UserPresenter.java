/*
 * Turns each user-contract request into the same subscription flow. It calls the Model method with
 * the caller's map and subscribes with an RxSubscriber built on mContext. When the subscription
 * starts, it shows the R.string.loading message. On success it passes the bean to the matching
 * View callback and stops loading; on failure it passes the message to showErrorTip. Each
 * Subscription goes to mRxManage. The inherited mModel, mView, mContext and mRxManage must be
 * non-null before any request method runs, or the call throws a NullPointerException.
 */
package com.xj.dy_char.ui.mine.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.mine.contract.UserContract;

import java.util.Map;

public class UserPresenter extends UserContract.Presenter {

    /**
     * This override only calls the base implementation, so start-up behaviour is BasePresenter's.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getRegisterInfo(Map<String,Object> params) {
        // Registration request: the returned Subscription is added to mRxManage instead of being
        // stored in this class.
        mRxManage.add(mModel.getRegisterInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                // The bean reaches the View before stopLoading, so returnRegisterInfo runs while
                // the loading message is still shown.
                mView.returnRegisterInfo(data);
                mView.stopLoading();
            }
            // _onError receives a message String from RxSubscriber, and this handler passes it to
            // the View's error tip.
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            // This override only calls the base onError, so failure handling is whatever
            // RxSubscriber does.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getLoginInfo(Map<String, Object> params) {
        // Login uses the same flow as registration, with the bean delivered to returnLoginInfo.
        mRxManage.add(mModel.getLoginInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnLoginInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getRegisterVerifyInfo(Map<String,Object> params) {
        // The verification-code request is typed BaseDataStringBean throughout, so its subscriber
        // type and _onNext parameter differ from the neighbouring methods.
        mRxManage.add(mModel.getRegisterVerifyInfo(params).subscribe(new RxSubscriber<BaseDataStringBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataStringBean data) {
                mView.returnRegisterVerifyInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getChangePasswordInfo(Map<String, Object> params) {
        // Password change delivers its bean to returnChangePasswordInfo and stops loading
        // afterwards.
        mRxManage.add(mModel.getChangePasswordInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnChangePasswordInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> params) {
        // Profile completion follows the same flow and delivers its bean to
        // returnUserInformationInfo.
        mRxManage.add(mModel.getUserInformationInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnUserInformationInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> params) {
        // Each call creates a new subscriber. Calling this again therefore shows the loading
        // message again and adds another Subscription to mRxManage.
        mRxManage.add(mModel.getPayStatusInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnPayStatusInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getLoginOffMemberInfo(Map<String, Object> params) {
        // Logout: the presenter only relays the server's bean to returnLoginOffMemberInfo, and the
        // View decides what follows.
        mRxManage.add(mModel.getLoginOffMemberInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnLoginOffMemberInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getQuestionInfo(Map<String, Object> params) {
        // User questions follow the same flow, ending in returnQuestionInfo.
        mRxManage.add(mModel.getQuestionInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnQuestionInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getPayMealsInfo(Map<String, Object> params) {
        // Recharge packages, and VIP rights below, use BaseWordListBean for the subscriber type
        // and the _onNext parameter.
        mRxManage.add(mModel.getPayMealsInfo(params).subscribe(new RxSubscriber<BaseWordListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnPayMealsInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getVipJurisdictionInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getVipJurisdictionInfo(params).subscribe(new RxSubscriber<BaseWordListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnVipJurisdictionInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getPayForAliInfo(Map<String, Object> params) {
        // The two recharge requests differ only in the Model method and the View callback. Both
        // deliver BaseDataListBean.
        mRxManage.add(mModel.getPayForAliInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnPayForAliInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getPayForWxInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getPayForWxInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnPayForWxInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getContactInfo(Map<String, Object> params) {
        // Contacts request: this is the last of the thirteen requests here that share this
        // subscription flow.
        mRxManage.add(mModel.getContactInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                mView.returnContactInfo(data);
                mView.stopLoading();
            }
            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

}
