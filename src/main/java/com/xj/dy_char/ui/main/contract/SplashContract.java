/*
 * Declares the MVP contract for four requests, all returning BaseDataListBean through an RxJava 1
 * Observable from the Model. Each Presenter method takes a parameter map and has a View callback
 * for its bean.
 */
package com.xj.dy_char.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.dy_char.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getSplashAdvertInfo(Map<String, Object> map);
        public abstract void getSettingCommonInfo(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
        public abstract void getPayStatusInfo(Map<String, Object> map);
    }

    interface Model extends BaseModel {
        Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map);
        Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map);
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);
        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map);
    }

    interface View extends BaseView {
        /**
         * Callback names do not all mirror the request names: getSplashAdvertInfo pairs with
         * returnSplashAdvertData, and getSettingCommonInfo pairs with returnCommonData.
         */
        void returnSplashAdvertData(BaseDataListBean bean);
        void returnCommonData(BaseDataListBean bean);
        void returnUserInformationInfo(BaseDataListBean bean);
        void returnPayStatusInfo(BaseDataListBean bean);
    }
}
