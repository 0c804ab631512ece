/*
 * Shows a contact QR image fetched from the server. initView sends a request with a fixed appCode
 * through UserPresenter, and returnContactInfo loads the returned wxQr address into ivWx with
 * Glide. Every other UserContract.View callback is left empty, and nothing is shown for loading or
 * errors.
 */
package com.xj.dy_char.ui.mine.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.mine.contract.UserContract;
import com.xj.dy_char.ui.mine.model.UserModel;
import com.xj.dy_char.ui.mine.presenter.UserPresenter;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ContactActivity extends BaseActivity<UserPresenter, UserModel>
        implements UserContract.View {
    @BindView(R.id.iv_activity_contact_wx)
    ImageView ivWx;
    /**
     * Uses a placeholder colour until the image loads, keeps the whole image visible with
     * fitCenter and turns off the transition, while leaving the memory cache enabled.
     */
    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate().
            placeholder(R.color.alpha_color).fitCenter();


    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        Map<String, Object> map = new HashMap<>();
        map.put("appCode", "Douyin_jiance");
        // The request is sent every time initView runs, and the reply arrives in
        // returnContactInfo.
        mPresenter.getContactInfo(map);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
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
        return R.layout.activity_contact;
    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    /**
     * Receives the contact reply. bean must be non-null, since getData is called on it before any
     * check.
     */
    @Override
    public void returnContactInfo(BaseDataListBean bean) {

        // An error reply carries no data. When it or the URL is missing the image view is left as
        // it was.
        if (null != bean.getData() && null != bean.getData().getWxQr()) {
            // Loading through the application context ties the request to the application rather
            // than to this activity's lifecycle.
            Glide.with(MyApplication.context).load(bean.getData().getWxQr()).thumbnail(0.5f).apply(options).into(ivWx);
        }

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {

    }

    /**
     * The payment, profile and permission callbacks belong to UserContract.View and do nothing on
     * this screen.
     */
    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {
    }

    @OnClick({R.id.iv_back})
    public void back() {
        finish();
    }
}
