/*
 * Registration screen where the user enters a phone number and a password twice, then must tick
 * the agreement box before confirming. On confirm it builds a request map and hands it to
 * UserPresenter.getRegisterInfo. Of the UserContract.View callbacks, only returnRegisterInfo,
 * returnRegisterVerifyInfo and showErrorTip act; the rest are empty. A reply with code "200"
 * closes the screen, and any other reply leaves the user on it with the server's message.
 * RegisterActivity_ViewBinding fills the @BindView fields and wires the @OnClick methods.
 */
package com.xj.dy_char.ui.mine.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import com.xj.dy_char.utils.DeviceIdUtil;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    /**
     * Agreement box; clickRegister sends nothing while it is unticked.
     */
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;
    @BindView(R.id.et_activity_register_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_register_password)
    TextView tvPassword;
    @BindView(R.id.et_activity_register_repassword)
    TextView tvRePassword;
    @BindView(R.id.tv_activity_register_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_register_private_web)
    TextView tvPrivateWeb;
    /**
     * Set from returnRegisterVerifyInfo; starts as an empty string.
     */
    private String verifyCode = "";
    private String strMap;

    @OnClick(R.id.tv_activity_register_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(RegisterActivity.this, UserFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_register_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(RegisterActivity.this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.iv_activity_register_back)
    public void back() {
        finish();
    }

    /**
     * Checks run in order: the agreement box first, then equality of the trimmed passwords. For
     * example, " abc" and "abc " match and proceed, while "abc" and "abd" show the mismatch toast.
     */
    @OnClick(R.id.btn_activity_register_confirm)
    public void clickRegister(){
        if (!cbLogin.isChecked()) {
            // Short toast asking the user to tick agreement to the privacy policy and user
            // agreement.
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        if (tvPassword.getText().toString().trim().equals(tvRePassword.getText().toString().trim())) {
            try {
                // Reads the channel from the app's manifest meta-data. Both branches build the
                // same map except for channelAbbreviation, e.g. meta-data value "abc" is sent as
                // "abc", while a read failure sends the fixed default.
                ApplicationInfo appInfo = RegisterActivity.this.getPackageManager()
                        .getApplicationInfo(RegisterActivity.this.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (appInfo == null) {
                    return;
                }
                // If the app has no meta-data bundle, metaData is null and this throws, so the
                // catch below registers with the default channel. If the bundle exists but has no
                // such key, channel is null and no request is sent.
                String channel = appInfo.metaData.getString("UMENG_CHANNEL");
                if (channel != null) {
                    strMap = "";
                    HashMap<String, Object> infoMap = new HashMap<>();
                    infoMap.put("appCode","Douyin_jiance");
                    infoMap.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(RegisterActivity.this));
                    infoMap.put("phonenumber",tvPhone.getText().toString().trim());
                    infoMap.put("channelAbbreviation",channel);
                    // Both passwords go through MyApplication.getToken before sending, and
                    // isEncrypt "1" travels with them.
                    infoMap.put("isEncrypt","1");
                    infoMap.put("password",MyApplication.getToken(tvPassword.getText().toString().trim()));
                    infoMap.put("repassword",MyApplication.getToken(tvRePassword.getText().toString().trim()));
                    mPresenter.getRegisterInfo(infoMap);
                }
            } catch (Exception e) {
                // Channel meta-data unreadable: register with the default channel
                strMap = "";
                HashMap<String, Object> infoMap = new HashMap<>();
                infoMap.put("appCode","Douyin_jiance");
                infoMap.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(RegisterActivity.this));
                infoMap.put("phonenumber",tvPhone.getText().toString().trim());
                infoMap.put("channelAbbreviation","huawei");
                infoMap.put("isEncrypt","1");
                infoMap.put("password",MyApplication.getToken(tvPassword.getText().toString().trim()));
                infoMap.put("repassword",MyApplication.getToken(tvRePassword.getText().toString().trim()));
                mPresenter.getRegisterInfo(infoMap);
            }

        }else {
            // Shown when the trimmed passwords differ; no request is sent.
            ToastUitl.showShort("两次的密码不同");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model, which
        // clickRegister then relies on through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    public void returnLoginInfo(BaseDataListBean loginInfo) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean usageRateInfo) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseBeanList) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean payInfo) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean payInfo) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean payInfo) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseBeanList) {

    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors appear only as a short toast; the form keeps what the user typed.
        ToastUitl.showShort(msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean baseDataBean) {
        // Code "200" shows the server message and closes the screen. Any other code shows the
        // message and keeps the form open for another attempt.
        if (baseDataBean.getCode().equals("200")) {
            ToastUitl.showShort(baseDataBean.getMsg());
            finish();
        }else {
            ToastUitl.showShort(baseDataBean.getMsg());
        }
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean loginInfo) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean loginInfo) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean baseDataBean) {
        // Only a non-null payload replaces verifyCode, so a reply without data keeps the earlier
        // value.
        if (baseDataBean.getData() != null) {
            verifyCode = baseDataBean.getData();
        }
    }

    @Override
    public void returnQuestionInfo(BaseDataListBean baseDataBean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean loginInfo) {

    }
}
