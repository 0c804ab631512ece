// Stand-in for com.jaydenxiao.common.baserx.RxSubscriber: hands results to _onNext, errors as text to _onError.
package com.jaydenxiao.common.baserx;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    protected final Context mContext;
    /** Kept for the call sites; the app always passes false, so no dialog is shown. */
    protected final boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onCompleted() {
    }

    /** Every reply, whatever its code, goes to _onNext: the views check the code. */
    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        String message;
        if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else if (e != null && e.getMessage() != null) {
            message = e.getMessage();
        } else {
            message = "请求失败";
        }
        _onError(message);
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
