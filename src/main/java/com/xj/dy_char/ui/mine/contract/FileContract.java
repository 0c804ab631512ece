/*
 * Declares the MVP contract for a config-data request and a file upload. The Model returns an
 * Observable of BaseDataListBean, the Presenter subscribes to it, and the View receives the bean
 * through the matching return method.
 */
package com.xj.dy_char.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.dy_char.bean.BaseDataListBean;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public interface FileContract {
    //上传文件
    interface Model extends BaseModel {
        Observable<BaseDataListBean> getUpFile(MultipartBody.Part image);
        /**
         * In FileModel this map goes straight into the API call together with
         * Api.getCacheControl().
         */
        Observable<BaseDataListBean> getConfigDataInfo(Map<String, Object> params);
    }

    interface View extends BaseView {
        void returnUpFile(BaseDataListBean result);
        void returnConfigDataInfo(BaseDataListBean result);
    }

    /**
     * The generic arguments bind a presenter to this contract's View and Model types.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getUpFile(MultipartBody.Part image);
        public abstract void getConfigDataInfo(Map<String, Object> params);
    }

}
