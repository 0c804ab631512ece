/*
 * Subscribes to the two Observables from mModel and adds each subscription to mRxManage. The
 * RxSubscriber shows a loading message on start. On success it hands the bean to a view return
 * method and then stops loading, and on failure it shows an error tip.
 */
package com.xj.dy_char.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.main.contract.HomeContract;

import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void putApplicationInfo(Map<String, Object> params) {
        // mModel, mView, mContext and mRxManage are inherited and dereferenced here, so they must
        // all be set before this method runs.
        mRxManage.add(mModel.putApplicationInfo(params).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // RxJava 1 calls Subscriber.onStart inside subscribe, before any item arrives and
                // on the calling thread, so the loading message appears as soon as this method is
                // invoked.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean baseWordListBean) {
                mView.returnApplicationInfo(baseWordListBean);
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
    public void getAppUpdateInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getAppUpdateInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                mView.returnAppUpdateInfo(baseDataListBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Only _onNext calls stopLoading, so on this error path the view gets showErrorTip
                // alone.
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
