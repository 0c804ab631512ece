/*
 * Fetches seven word lists for the view, one method per list, all built the same way. Each method
 * passes the request map to the matching mModel call, subscribes an RxSubscriber to the result and
 * adds the subscription to mRxManage. When the subscription starts, the view shows a loading
 * message. A result goes to the view's matching returnVip…List callback and then to stopLoading,
 * while an error message goes only to showErrorTip. mView, mModel, mContext and mRxManage are not
 * declared here and must be set before any of these methods is called.
 */
package com.xj.dy_char.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.main.contract.VipWordContract;

import java.util.Map;

/**
 * Every method follows one pattern, so adding a list means copying a method and changing only the
 * model call and the view callback.
 */
public class VipWordPresenter extends VipWordContract.Presenter {
    @Override
    public void getVipOneList(Map<String, Object> map) {
        // The map goes to the model unchanged, and the subscription is registered with mRxManage
        // rather than kept in a local.
        mRxManage.add(mModel.getVipOneList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // Runs before any result arrives, so the loading message is visible while the
                // request is outstanding.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                // The view handles the data while the loading message is still up, and only then
                // is it removed.
                mView.returnVipOneList(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // On failure stopLoading is not called here; only the message is passed to the
                // view.
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                // Only delegates to the base RxSubscriber and adds nothing of its own.
                super.onError(e);
            }
        }));
    }

    @Override
    public void getVipTwoList(Map<String, Object> map) {
        // Same flow as getVipOneList, but it uses getVipTwoList on the model and returnVipTwoList
        // on the view.
        mRxManage.add(mModel.getVipTwoList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnVipTwoList(data);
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
    public void getVipThreeList(Map<String, Object> map) {
        // Same flow, with getVipThreeList and returnVipThreeList.
        mRxManage.add(mModel.getVipThreeList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnVipThreeList(data);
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
    public void getVipFourList(Map<String, Object> map) {
        // Same flow, with getVipFourList and returnVipFourList.
        mRxManage.add(mModel.getVipFourList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnVipFourList(data);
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
    public void getVipFiveList(Map<String, Object> map) {
        // Same flow, with getVipFiveList and returnVipFiveList.
        mRxManage.add(mModel.getVipFiveList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnVipFiveList(data);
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
        }));    }
    @Override
    public void getVipSixList(Map<String, Object> map) {
        // Same flow, with getVipSixList and returnVipSixList.
        mRxManage.add(mModel.getVipSixList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnVipSixList(data);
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
    public void getVipSevenList(Map<String, Object> map) {
        // Same flow, with getVipSevenList and returnVipSevenList.
        mRxManage.add(mModel.getVipSevenList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean data) {
                mView.returnVipSevenList(data);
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
        }));    }
}
