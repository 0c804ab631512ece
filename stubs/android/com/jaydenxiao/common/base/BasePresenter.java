// Stand-in for com.jaydenxiao.common.base.BasePresenter: holds view, model and subscriptions.
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

public abstract class BasePresenter<V, M> {
    public Context mContext;
    public V mView;
    public M mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    public void onStart() {
    }

    /** Unsubscribes every pending request. */
    public void onDestroy() {
        mRxManage.clear();
    }
}
