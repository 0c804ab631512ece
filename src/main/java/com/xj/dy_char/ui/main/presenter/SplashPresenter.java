/*
 * Requests four splash-time data sets through mModel and pushes each result to the view. On
 * subscribe it shows the loading message, on success it calls the matching return method and then
 * stopLoading, and on failure it shows an error tip. Every subscription is added to mRxManage. The
 * four methods share no state beyond the inherited fields, so the caller decides their order.
 */
package com.xj.dy_char.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.ui.main.contract.SplashContract;

import java.util.Map;

public class SplashPresenter extends SplashContract.Presenter {
    /**
     * This overrides the presenter's lifecycle hook only to call super and adds no behaviour of
     * its own.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> params) {
        // mModel, mView, mContext and mRxManage are inherited and used without null checks, so
        // they must be set before any of these methods is called.
        mRxManage.add(mModel.getSettingCommonInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // This onStart belongs to the RxSubscriber, not to the presenter's onStart above;
                // RxJava 1 runs it inside subscribe, before any item arrives.
                mView.showLoading(mContext.getString(R.string.loading));

            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                // The settings request's bean goes to returnCommonData, a view method whose name
                // does not match getSettingCommonInfo.
                mView.returnCommonData(baseDataListBean);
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
    public void getSplashAdvertInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getSplashAdvertInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                // stopLoading follows the view callback, so the loading message is still shown
                // while returnSplashAdvertData runs.
                mView.returnSplashAdvertData(baseDataListBean);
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
        mRxManage.add(mModel.getPayStatusInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                // The model call behind getPayStatusInfo uses getDefault(3), but the subscriber
                // here is built exactly as in the other three methods.
                mView.returnPayStatusInfo(baseDataListBean);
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
        mRxManage.add(mModel.getUserInformationInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                mView.returnUserInformationInfo(baseDataListBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // On this path only showErrorTip runs; stopLoading is reached only through
                // _onNext.
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

}
