/*
 * Builds the two network streams the home presenter consumes. Each method sends the caller's
 * params map, together with Api.getCacheControl(), to a service obtained from Api.getDefault(3),
 * then applies RxSchedulers.io_main() and returns the result as an Observable.
 */
package com.xj.dy_char.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> params) {
        // Passes 3 to getDefault, as SplashModel.getPayStatusInfo does, while most other models
        // pass 1.
        return Api.getDefault(3)
                .putApplicationInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        // This is an identity mapping: the bean passes on unchanged, so
                        // subscribers see exactly what the service call emitted.
                        return baseWordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());

    }

    @Override
    public Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> params) {
        // This also passes 3, so both methods of this class use the same getDefault argument.
        return Api.getDefault(3)
                .getAppUpdateInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());

    }
}
