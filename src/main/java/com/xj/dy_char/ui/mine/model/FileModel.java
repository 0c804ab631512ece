/*
 * Builds the config-data request through Api.getDefault(1), passing Api.getCacheControl() and the
 * caller's parameter map. It returns the resulting Observable with RxSchedulers.io_main() applied.
 * FilePresenter subscribes to the returned Observable and routes its bean to the View.
 */
package com.xj.dy_char.ui.mine.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.ui.mine.contract.FileContract;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Func1;

public class FileModel implements FileContract.Model {

    @Override
    public Observable<BaseDataListBean> getConfigDataInfo(Map<String, Object> params) {
        return Api
                .getDefault(1)
                .getConfigDataInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    // The mapping returns its input unchanged, so subscribers receive the response
                    // bean exactly as the API layer produced it.
                    @Override
                    public BaseDataListBean call(BaseDataListBean gankHttpResult) {
                        return gankHttpResult;
                    }
                })
                .compose(RxSchedulers. <BaseDataListBean>io_main());
    }
    @Override
    public Observable<BaseDataListBean> getUpFile(MultipartBody.Part image) {
        return null;
    }
}
