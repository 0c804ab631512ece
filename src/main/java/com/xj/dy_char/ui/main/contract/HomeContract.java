/*
 * Declares the MVP contract for two requests. Each Presenter method takes a parameter map, the
 * Model method of the same name returns an RxJava 1 Observable of a bean, and the View has a
 * return callback for that bean.
 */
package com.xj.dy_char.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAppUpdateInfo(Map<String, Object> map);
        public abstract void putApplicationInfo(Map<String, Object> map);
    }

    interface Model extends BaseModel {
        Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map);
        /**
         * Unlike the update request, this one yields BaseWordListBean, and its View callback is
         * named returnApplicationInfo rather than mirroring "put".
         */
        Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnAppUpdateInfo(BaseDataListBean bean);
        void returnApplicationInfo(BaseWordListBean bean);
    }
}
