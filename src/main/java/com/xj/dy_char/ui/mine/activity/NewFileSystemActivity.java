/*
 * Shows an image and lets the user copy a download address to the clipboard. initView asks
 * FilePresenter for the config entry under the key sys.exam.url. returnConfigDataInfo stores the
 * value from the reply in configValue, and downFile copies that value when the text view is
 * tapped. The upload callback is left empty here.
 */
package com.xj.dy_char.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.mine.contract.FileContract;
import com.xj.dy_char.ui.mine.model.FileModel;
import com.xj.dy_char.ui.mine.presenter.FilePresenter;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;

public class NewFileSystemActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View {

    /**
     * Shared Glide options: the memory cache is kept, animation is off, the alpha_color resource
     * shows while the image loads, and the image is scaled to fit its view.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false).dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();
    @BindView(R.id.iv_new_file_down_system)
    ImageView ivSystem;
    private String configValue;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_new_file_down_system)
    public void downFile() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip holds whatever returnConfigDataInfo last stored in configValue. The toast appears
        // either way.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", configValue));
        ToastUitl.showLong("复制下载地址，在电脑端打开安装即可使用。");
    }

    @Override
    public void initView() {
        // 状态栏文字颜色
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The request is tied to the application context, so Glide does not tie it to this
        // activity's lifecycle; thumbnail(0.5f) first shows a half-size version.
        Glide.with(MyApplication.context).load(R.drawable.icon_file_system).thumbnail(0.5f).apply(options).into(ivSystem);
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "Douyin_jiance");
        map.put("configKey", "sys.exam.url");
        // The reply arrives in returnConfigDataInfo, which fills configValue for downFile.
        mPresenter.getConfigDataInfo(map);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_file_system;
    }

    @Override
    public void returnConfigDataInfo(BaseDataListBean baseReturnBean) {
        // A null value keeps the previous configValue rather than clearing it.
        if (baseReturnBean.getData().getConfigValue() != null) {
            configValue = baseReturnBean.getData().getConfigValue();
        }
    }

    @Override
    public void returnUpFile(BaseDataListBean baseReturnBean) {

    }

}
