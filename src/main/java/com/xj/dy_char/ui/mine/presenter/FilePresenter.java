/*
 * Runs the config-data request for a View. It subscribes to the model's Observable, shows a
 * loading message when the subscription starts, and passes the response bean to the View before
 * stopping loading. On failure it shows the error text. mModel, mView, mContext and mRxManage are
 * inherited and must be set before getConfigDataInfo runs.
 */
package com.xj.dy_char.ui.mine.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.ui.mine.contract.FileContract;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The suppression covers every member of this presenter, including the anonymous subscriber.
 */
@SuppressWarnings("ALL")
//文件上传获取
public class FilePresenter extends FileContract.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getUpFile(MultipartBody.Part image) {

    }

    @Override
    public void getConfigDataInfo(Map<String, Object> params) {
        // The Subscription returned by subscribe is handed to mRxManage rather than kept in a
        // field here.
        mRxManage.add(mModel.getConfigDataInfo(params).subscribe(new RxSubscriber<BaseDataListBean>(mContext,false){
            @Override
            public void onStart() {
                super.onStart();
                // RxJava runs onStart before any item arrives, so the loading text shows while the
                // request is pending.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean data) {
                // The View gets the bean first, and stopLoading runs only after
                // returnConfigDataInfo returns.
                mView.returnConfigDataInfo(data);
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
