/*
 * Drives the office screen's six requests. Each method subscribes to the matching mModel
 * Observable with its own RxSubscriber and registers the subscription with mRxManage. The
 * subscriber's start shows a loading message. On success it passes the bean to the view's matching
 * return method and then calls stopLoading, and on failure it forwards the message to
 * showErrorTip. The methods share only the inherited mModel, mView, mContext and mRxManage.
 */
package com.xj.dy_char.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.main.contract.OfficeContract;

import java.util.Map;

public class OfficePresenter extends OfficeContract.Presenter {
    @Override
    public void getOfficeList(Map<String, Object> params) {
        // subscribe starts the work and returns a Subscription, and adding it to mRxManage keeps
        // it with the presenter's other subscriptions.
        mRxManage.add(mModel.getOfficeList(params).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text comes from R.string.loading via mContext; in RxJava 1 this
                // onStart runs inside subscribe, before the first item.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean baseWordListBean) {
                // Data is delivered to the view first and loading stops only afterwards, so
                // returnOfficeList runs while the loading message is still shown.
                mView.returnOfficeList(baseWordListBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // The message string comes from RxSubscriber; this presenter only forwards it and
                // does not call stopLoading on this path.
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                // This only delegates to super, so error handling is exactly what RxSubscriber
                // itself does.
                super.onError(e);
            }
        }));
    }

    @Override
    public void getOfficeCenterList(Map<String, Object> params) {
        // Nothing here stops a second request from starting before an earlier one finishes; each
        // request calls showLoading on start and stopLoading on success against the same mView.
        mRxManage.add(mModel.getOfficeCenterList(params).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean baseWordListBean) {
                mView.returnOfficeCenterList(baseWordListBean);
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
    public void getOfficeBottomList(Map<String, Object> params) {
        // This request emits BaseDataListBean, so the subscriber's type parameter must match
        // OfficeContract.Model.getOfficeBottomList.
        mRxManage.add(mModel.getOfficeBottomList(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                mView.returnOfficeBottomList(baseDataListBean);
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
    public void getImageList(Map<String, Object> params) {
        // getImageList emits BaseWordListBean, which matches the RxSubscriber type used here.
        mRxManage.add(mModel.getImageList(params).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean baseWordListBean) {
                mView.returnImageList(baseWordListBean);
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
    public void getPhotoTextList(Map<String, Object> params) {
        mRxManage.add(mModel.getPhotoTextList(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                // returnPhotoTextList receives the BaseDataListBean from the model's chain as
                // emitted, because the model's map step is an identity.
                mView.returnPhotoTextList(baseDataListBean);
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
    public void getMosaicVideoInfo(Map<String, Object> params) {
        mRxManage.add(mModel.getMosaicVideoInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean baseDataListBean) {
                // Like the other five methods, this one builds its RxSubscriber from mContext and
                // false.
                mView.returnMosaicVideoInfo(baseDataListBean);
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
