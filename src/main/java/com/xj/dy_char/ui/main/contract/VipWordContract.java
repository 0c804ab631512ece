/*
 * Declares the MVP contract for seven numbered list requests, One through Seven, that share one
 * shape. Each Presenter method takes a parameter map, and the Model method of the same name
 * returns an RxJava 1 Observable of BaseWordListBean. The View callback named "return" plus the
 * same suffix takes that bean.
 */
package com.xj.dy_char.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.xj.dy_char.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface VipWordContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getVipOneList(Map<String, Object> map);
        public abstract void getVipTwoList(Map<String, Object> map);
        public abstract void getVipThreeList(Map<String, Object> map);
        public abstract void getVipFourList(Map<String, Object> map);
        public abstract void getVipFiveList(Map<String, Object> map);
        public abstract void getVipSixList(Map<String, Object> map);
        public abstract void getVipSevenList(Map<String, Object> map);
    }

    interface Model extends BaseModel {
        /**
         * All seven methods share one bean type, so the compiler cannot tell, say, the
         * getVipThreeList result from the getVipFourList one; pairing each result with its
         * callback rests only on the names.
         */
        Observable<BaseWordListBean> getVipOneList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipTwoList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipThreeList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipFourList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipFiveList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipSixList(Map<String, Object> map);
        Observable<BaseWordListBean> getVipSevenList(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnVipOneList(BaseWordListBean bean);
        void returnVipTwoList(BaseWordListBean bean);
        void returnVipThreeList(BaseWordListBean bean);
        void returnVipFourList(BaseWordListBean bean);
        void returnVipFiveList(BaseWordListBean bean);
        void returnVipSixList(BaseWordListBean bean);
        void returnVipSevenList(BaseWordListBean bean);
    }
}
