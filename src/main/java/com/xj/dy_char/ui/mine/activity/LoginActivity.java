/*
 * Runs the login screen. If the agreement checkbox is ticked, the confirm button sends the phone
 * number and the processed password to UserPresenter, and the presenter's callbacks drive the
 * rest. A successful login stores the user name and token in preferences, copies the token into
 * MyApplication.access_token, and at once requests user information with it. That second reply
 * sets MyApplication.isVip and closes the screen. Other links open the agreement pages, password
 * reset and registration; this screen makes only the login and user-information requests, so most
 * UserContract.View callbacks stay empty.
 */
package com.xj.dy_char.ui.mine.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.mine.contract.UserContract;
import com.xj.dy_char.ui.mine.model.UserModel;
import com.xj.dy_char.ui.mine.presenter.UserPresenter;
import com.xj.dy_char.utils.PreferenceUtils;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.tv_activity_login_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_login_private_web)
    TextView tvPrivateWeb;
    @BindView(R.id.et_activity_login_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_login_password)
    TextView tvPassword;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;
    private String strMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_login_confirm)
    public void clickLogin() {
        // The request goes out only when the box is ticked; otherwise a toast asks the user to
        // tick it and nothing is sent.
        if (cbLogin.isChecked()) {
            strMap = "";
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode","Douyin_jiance");
            // Both inputs are trimmed, so leading or trailing spaces typed by the user never reach
            // the request.
            map.put("phonenumber",tvPhone.getText().toString().trim());
            map.put("isEncrypt","1");
            // The trimmed password is passed through MyApplication.getToken before it is put in
            // the map, and the isEncrypt value "1" is sent alongside it.
            map.put("password",MyApplication.getToken(tvPassword.getText().toString().trim()));
            // The reply arrives in returnLoginInfo, which may chain a second request.
            mPresenter.getLoginInfo(map);
        }else{
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
        }
    }

    @OnClick(R.id.tv_activity_login_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_forget_password)
    public void clickForgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick(R.id.btn_activity_login_reg_confirm)
    public void clickEnterReg() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void initPresenter() {
        // Wires the presenter to this view and the model; mPresenter calls and the return
        // callbacks depend on this running first.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // 状态栏文字颜色
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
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
    public void returnLoginInfo(BaseDataListBean baseReturnBean) {
        // Only code "200" counts as success; any other code shows the server's msg as a toast and
        // leaves the screen open.
        if (baseReturnBean.getCode().equals("200")){
            // Each value is saved only when present, so a missing user name leaves any earlier
            // saved name untouched.
            if (baseReturnBean.getData().getUserName()!=null){
                PreferenceUtils.putString(MyApplication.context, "username", baseReturnBean.getData().getUserName());
            }
            // Without a token the follow-up request is never made, so the screen stays open even
            // after a "200" login.
            if (baseReturnBean.getData().getApp_sso_token()!=null){
                PreferenceUtils.putString(MyApplication.context, "token", baseReturnBean.getData().getApp_sso_token());
                // Also kept in memory; MyVipInfoActivity sends MyApplication.access_token with its
                // own requests.
                MyApplication.access_token = baseReturnBean.getData().getApp_sso_token();
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_sso_token", MyApplication.access_token);
                mPresenter.getUserInformationInfo(map);
            }
        }else {
            ToastUitl.showShort(baseReturnBean.getMsg());
        }
    }

    @Override
    public void returnRegisterInfo(BaseDataListBean baseReturnBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean baseReturnBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean baseReturnBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean baseReturnBean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean baseReturnBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseReturnBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean baseReturnBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean baseReturnBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean baseReturnBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseReturnBean) {
        // The screen closes only on a "200" reply; on any other code it stays open and shows
        // nothing.
        if (baseReturnBean.getCode().equals("200")){
            // Only memberFlag 1 means VIP; any other value, for example 0 or 2, sets isVip to 0.
            if (baseReturnBean.getData().getMemberFlag()==1){
                MyApplication.isVip = 1;
            }else {
                MyApplication.isVip = 0;
            }
            finish();
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseReturnBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseReturnBean) {

    }

}
