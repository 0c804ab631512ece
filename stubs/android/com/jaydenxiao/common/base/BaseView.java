// Stand-in for com.jaydenxiao.common.base.BaseView: loading and error callbacks of MVP views.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
