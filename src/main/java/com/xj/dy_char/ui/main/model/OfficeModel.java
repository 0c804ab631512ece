/*
 * Supplies the office screen's six data requests as Observables. Every method takes a params map
 * and calls one service method on Api.getDefault(1), with Api.getCacheControl() as the first
 * argument. It passes the response through an unchanged map and finishes with RxSubscribers'
 * io_main() transformer. Three methods emit BaseWordListBean and three emit BaseDataListBean. The
 * service method a chain calls does not always share the model method's name, so it cannot be
 * inferred from that name.
 */
package com.xj.dy_char.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeModel implements OfficeContract.Model {
    @Override
    public Observable<BaseWordListBean> getOfficeList(Map<String, Object> params) {
        // This calls getOfficeHomeList, the same service method that all seven getVip methods of
        // VipWordModel call, so only the params distinguish these requests.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());

    }

    @Override
    public Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> params) {
        // This is backed by getPhotoTextCenterList rather than an office-named service method, and
        // it emits BaseWordListBean.
        return Api.getDefault(1)
                .getPhotoTextCenterList(Api.getCacheControl(), params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());

    }

    @Override
    public Observable<BaseDataListBean> getOfficeBottomList(Map<String, Object> params) {
        // This is backed by getOfficeBookList and, unlike the two methods above, emits
        // BaseDataListBean.
        return Api.getDefault(1)
                .getOfficeBookList(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());

    }

    @Override
    public Observable<BaseWordListBean> getImageList(Map<String, Object> params) {
        // Here the service call shares the model method's name, as it does in getPhotoTextList and
        // getMosaicVideoInfo below.
        return Api.getDefault(1)
                .getImageList(Api.getCacheControl(), params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());

    }

    @Override
    public Observable<BaseDataListBean> getPhotoTextList(Map<String, Object> params) {
        return Api.getDefault(1)
                .getPhotoTextList(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        // No transformation happens in this map; the same object passes through to
                        // the io_main transformer.
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());

    }

    @Override
    public Observable<BaseDataListBean> getMosaicVideoInfo(Map<String, Object> params) {
        // The compose call is the last step of every chain in this class, so the io_main
        // transformer is applied to a stream that already includes the service call and the map.
        return Api.getDefault(1)
                .getMosaicVideoInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
