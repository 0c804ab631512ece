/*
 * Serves the seven list requests declared by VipWordContract.Model, and all seven are built the
 * same way. Each uses Api.getDefault(1), the getOfficeHomeList service call with
 * Api.getCacheControl() and the caller's params, an identity map, and then RxSchedulers.io_main().
 * Because the service call is identical, the list that comes back depends only on the params the
 * presenter supplies. The same service method also backs OfficeModel.getOfficeList.
 */
package com.xj.dy_char.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.ui.main.contract.VipWordContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class VipWordModel implements VipWordContract.Model {
    @Override
    public Observable<BaseWordListBean> getVipOneList(Map<String, Object> params) {
        // Passing the same params to any of the seven methods yields the same request, because
        // none of them adds or changes entries.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        // The bean is handed on untouched; this map does not filter, copy or
                        // convert it.
                        return baseWordListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());

    }

    @Override
    public Observable<BaseWordListBean> getVipTwoList(Map<String, Object> params) {
        // This is identical to getVipOneList except for the method name, so a caller choosing a
        // list must encode that choice in params.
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
    public Observable<BaseWordListBean> getVipThreeList(Map<String, Object> params) {
        // Here too, params goes straight into the service call without being read or checked, so a
        // null or empty map is passed on as is.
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
    public Observable<BaseWordListBean> getVipFourList(Map<String, Object> params) {
        // Each call builds a new chain from getDefault(1) onward; the class has no fields, so
        // nothing is cached or shared between the seven methods.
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
    public Observable<BaseWordListBean> getVipFiveList(Map<String, Object> params) {
        // The compose step comes last here, as in the other methods, so the io_main transformer
        // covers both the service call and the map.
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
    public Observable<BaseWordListBean> getVipSixList(Map<String, Object> params) {
        // getVipSixList and getVipSevenList repeat the same chain; each method holds its own copy,
        // so a change to one getVip method does not carry over to the others.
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
    public Observable<BaseWordListBean> getVipSevenList(Map<String, Object> params) {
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
}
