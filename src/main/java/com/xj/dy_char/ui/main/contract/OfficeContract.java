/*
 * Declares the MVP contract for six list requests. Each Presenter method takes a parameter map,
 * the Model method of the same name returns an RxJava 1 Observable, and the View has a return
 * callback that takes the same bean type. CenterFragment implements View but fills only
 * returnOfficeCenterList, and its other callbacks are empty.
 */
package com.xj.dy_char.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOfficeList(Map<String, Object> map);
        public abstract void getOfficeBottomList(Map<String, Object> map);
        public abstract void getOfficeCenterList(Map<String, Object> map);
        public abstract void getMosaicVideoInfo(Map<String, Object> map);
        public abstract void getPhotoTextList(Map<String, Object> map);
        public abstract void getImageList(Map<String, Object> map);
    }

    interface Model extends BaseModel {
        /**
         * The office, center and image lists come back as BaseWordListBean. The bottom list,
         * mosaic video info and photo-text list come back as BaseDataListBean, so each View
         * callback must take the matching type.
         */
        Observable<BaseWordListBean> getOfficeList(Map<String, Object> map);
        Observable<BaseDataListBean> getOfficeBottomList(Map<String, Object> map);
        Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> map);
        Observable<BaseDataListBean> getMosaicVideoInfo(Map<String, Object> map);
        Observable<BaseDataListBean> getPhotoTextList(Map<String, Object> map);
        Observable<BaseWordListBean> getImageList(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean bean);
        void returnOfficeBottomList(BaseDataListBean bean);
        void returnOfficeCenterList(BaseWordListBean bean);
        void returnMosaicVideoInfo(BaseDataListBean bean);
        void returnPhotoTextList(BaseDataListBean bean);
        void returnImageList(BaseWordListBean bean);
    }
}
