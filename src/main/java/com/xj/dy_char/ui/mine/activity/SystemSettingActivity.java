/*
 * Settings screen that shows the app version and, while a user token is held, offers logout and
 * account cancellation behind confirmation dialogs. Logout clears the token locally with no server
 * call. Cancellation sends the token, an app code and the stored username to the presenter, then
 * waits for returnLoginOffMemberInfo. That callback clears the same token state when the response
 * code is "200". MyApplication.access_token is shared state: initView and clickDeleteUser read it,
 * and both flows clear it, in memory and in the "token" preference.
 */
package com.xj.dy_char.ui.mine.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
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
import com.xj.dy_char.utils.AppUtils;
import com.xj.dy_char.utils.PreferenceUtils;
import com.xj.dy_char.utils.StatusBarUtil;
import com.xj.dy_char.widget.DialogUtil;

import java.util.HashMap;

/**
 *系统设置
 */
public class SystemSettingActivity extends BaseActivity<UserPresenter, UserModel>
        implements UserContract.View {
    @BindView(R.id.btn_activity_set_out_login)
    Button btnOutLogin;
    @BindView(R.id.btn_activity_set_delete_user)
    Button btnDelete;
    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model; the confirm handler in clickDeleteUser calls
        // mPresenter, so this link must exist before that click.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvVersion.setText(AppUtils.getAppVersionName());
        // Both account buttons are shown only while a token is held; visibility is set only here,
        // so a token change while the screen stays open does not update them.
        if(MyApplication.access_token.equals("")){
            btnOutLogin.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }else{
            btnOutLogin.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_activity_set_out_login)
    public void clickOutLogin() {
        // Cancel only dismisses the dialog; confirm dismisses it and then logs out.
        final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(this);
        dialogOutLogin.show();
        TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }

                // Logout is local only: the in-memory token and the stored "token" preference are
                // both cleared so the two copies agree.
                MyApplication.access_token = "";
                PreferenceUtils.putString(MyApplication.context, "token", "");
                ToastUitl.showShort("退出成功");
                finish();
            }
        });
    }

    @OnClick(R.id.btn_activity_set_delete_user)
    public void clickDeleteUser() {
        // Stops a cancellation request from going out with no token; the button is normally hidden
        // in this state.
        if(MyApplication.access_token.equals("")){
            ToastUitl.showShort("获取不到用户信息，请先登录");
            return;
        }

        // Reuses the logout dialog's cancel and confirm ids, so the layout behind
        // showMineChangeOutLoginOffAllUser must define the same two views.
        final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLoginOffAllUser(this);
        dialogOutLogin.show();
        TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }

                // Request body for cancellation: the current token, a fixed app code and the phone
                // number read from the "username" preference, which is empty if none was saved.
                // The reply arrives in returnLoginOffMemberInfo.
                HashMap<String, Object> map = new HashMap<>();
                map.put("app_sso_token", MyApplication.access_token);
                map.put("appCode", "Douyin_jiance");
                map.put("phonenumber", PreferenceUtils.getString(MyApplication.context,
                        "username", ""));
                mPresenter.getLoginOffMemberInfo(map);
            }
        });
    }

    /**
     * These presenter callbacks are left empty; this screen reacts only to
     * returnLoginOffMemberInfo.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseDataListBean) {
        // The code is compared as a string. "200" clears the token exactly as logout does and
        // closes the screen, showing the server message. Any other code leaves the user logged in
        // and appends a failure note to that message.
        if (baseDataListBean.getCode().equals("200")) {
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");

            ToastUitl.showShort(baseDataListBean.getMsg());
            finish();
        } else {
            ToastUitl.showShort(baseDataListBean.getMsg() + "注销失败");
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean baseDataStringBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseWordListBean) {

    }

    /**
     * The back arrow uses the login screen's view id, so this layout must contain a view with that
     * id.
     */
    @OnClick({R.id.iv_activity_login_back})
    public void back() {
        finish();
    }
}
