/*
 * Provides the four requests the splash presenter issues, each as an Observable. Every method
 * forwards the params map plus Api.getCacheControl() to a service obtained from Api.getDefault,
 * passes the bean through an identity map and applies RxSchedulers.io_main(). All four methods
 * emit BaseDataListBean.
 */
package com.xj.dy_char.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SplashModel implements SplashContract.Model {


    @Override
    public Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> params) {
        // The service method here is getCommonUpdateInfo, although this model method is named
        // getSettingCommonInfo.
        return Api.getDefault(1)
                .getCommonUpdateInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        // The argument arrives from the service call unchanged and is returned as
                        // is, so a null bean emitted upstream would also reach the presenter
                        // unchanged.
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> params) {
        // This forwards to getSplashAdvert; SplashPresenter hands the result to the view through
        // returnSplashAdvertData.
        return Api.getDefault(1)
                .getSplashAdvert(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> params) {
        // This is the only call in this class that passes 3 to getDefault; the others pass 1.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        // This returns its argument unchanged, so removing the map would not alter
                        // what subscribers receive.
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> params) {
        // This has the same chain shape as the first two methods, with getDefault(1) and the
        // matching getUserInformationInfo service call.
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }


}
