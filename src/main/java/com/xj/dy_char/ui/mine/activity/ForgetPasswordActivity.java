/*
 * Runs the password-reset screen: the user asks for an SMS code, then submits phone, code and a
 * new password after ticking the agreement box. The click handlers build request maps and pass
 * them to the UserPresenter set up in initPresenter. The presenter's answers arrive in
 * returnRegisterVerifyInfo and returnChangePasswordInfo. A successful code request starts the
 * 60-second timer, which locks the code button and rewrites its label each second, and onDestroy
 * cancels that timer. A successful change clears the stored token and closes the screen, so the
 * user has to log in again.
 */
package com.xj.dy_char.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * <p>描述：忘记密码</p>
 */
public class ForgetPasswordActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.btn_activity_forget_get_verify_code)
    TextView btnGetVerifyCode;
    @BindView(R.id.et_activity_forget_phone)
    EditText etPhone;
    @BindView(R.id.et_activity_forget_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.et_activity_forget_password)
    EditText etPassword;
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;
    private String strMap;
    /**
     * 倒计时
     * Counts down 60 s in 1 s steps. The button stays unclickable until onFinish, so it cannot ask
     * for another code meanwhile.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //1.按钮设置不可点击，文字颜色变灰。
            btnGetVerifyCode.setClickable(false);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.tv_desc_color_a1a1a1));
            // Whole seconds come from integer division, so a tick with 59400 ms left shows 59.
            btnGetVerifyCode.setText("重新获取" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            //2.如果完毕，设置按钮，可点击。
            btnGetVerifyCode.setClickable(true);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.indicator_blue));
            btnGetVerifyCode.setText("重新获取");
        }
    };

    /************************************************点击事件******************************************/

    @OnClick(R.id.iv_activity_forget_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_activity_forget_private_web)
    public void clickPrivateWeb() {
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_forget_user_web)
    public void clickUserWeb() {
        startActivity(new Intent(this, UserFileWebActivity.class));
    }

    @OnClick(R.id.btn_activity_forget_confirm)
    public void clickConfirm() {
        // The agreement box is checked first, so while it is unticked nothing else is validated or
        // sent.
        if (!cbLogin.isChecked()) {
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        // All three fields must be non-empty, and any empty one stops the request with one shared
        // message.
        if (etPhone.getText().toString().equals("") || etPassword.getText().toString().equals("") || etVerifyCode.getText().toString().equals("")) {
            ToastUitl.showShort("必须输入选项不可以为空");
        } else {
            strMap = "";
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", "YOUR_APP_CODE");
            map.put("code", etVerifyCode.getText().toString().trim());
            map.put("phonenumber", etPhone.getText().toString().trim());
            map.put("isEncrypt", "1");
            // The password is sent as the value returned by MyApplication.getToken, alongside
            // isEncrypt "1", rather than as typed.
            map.put("password", MyApplication.getToken(etPassword.getText().toString().trim()));
            mPresenter.getChangePasswordInfo(map);
        }
    }

    @OnClick(R.id.btn_activity_forget_get_verify_code)
    public void clickGetVerifyCode() {
        // Only the phone number is sent. The timer is started in returnRegisterVerifyInfo only
        // after the presenter reports success, so a failed request leaves the button usable.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "YOUR_APP_CODE");
        map.put("phonenumber", etPhone.getText().toString().trim());
        mPresenter.getRegisterVerifyInfo(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        // Hands this view and mModel to mPresenter, and the presenter calls in the click handlers
        // depend on this wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    /************************************************请求回调************************************************/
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
    public void returnRegisterVerifyInfo(BaseDataStringBean resultBean) {
        // The code is compared as the string "200". Any other value shows a generic failure toast
        // and leaves the button clickable.
        if (resultBean.getCode().equals("200")) {
            timer.start();
            ToastUitl.showShort(" " + resultBean.getMsg());
        } else {
            ToastUitl.showShort("获取失败");
        }
    }

    /**
     * This screen handles only the verify-code and change-password results, so the other
     * UserContract.View methods stay empty.
     */
    @Override
    public void returnLoginInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean resultBean) {
        if (resultBean.getCode().equals("200")) {
            ToastUitl.showShort("修改密码成功 请重新登陆");
            // Both the in-memory token and the saved "token" preference are blanked, so the old
            // session is not picked up again.
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");
            finish();
        } else {
            ToastUitl.showShort("修改失败");
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean resultBean) {

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that no pending tick updates
        // btnGetVerifyCode after the screen is gone.
        timer.cancel(); //activity销毁时关闭计时器

        super.onDestroy();
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean resultBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean resultBean) {

    }
}
