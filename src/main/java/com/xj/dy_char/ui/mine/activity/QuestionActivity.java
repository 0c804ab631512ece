/*
 * Problem-feedback screen: the user types a description and a contact email, clickConfirm() sends
 * them with the app code and the session token through the user presenter, and the presenter
 * answers through returnQuestionInfo(). The activity implements the whole shared user view
 * contract, but only the feedback answer is handled; every other callback leaves the screen
 * unchanged. Views are bound through the annotations, so etDesc and etContacts are set before any
 * click can reach clickConfirm().
 */
package com.xj.dy_char.ui.mine.activity;

import android.widget.EditText;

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
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 问题反馈 Activity<br>
 */
public class QuestionActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.et_activity_mine_question_desc)
    EditText etDesc;
    @BindView(R.id.et_activity_mine_question_contacts)
    EditText etContacts;


    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model so the presenter's results come back through
        // the return callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_activity_login_confirm)
    public void clickConfirm() {
        //判断是否是邮箱地址
        if (etContacts.getText().toString().trim().contains("@")) {
            // Reached only when the trimmed contact text contains an "@": "a@b" passes and the
            // request is built, while "ab" goes to the warning toast. No other check is made on
            // the address or on the description, which may be empty.
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("appCode", "Douyin_jiance");
            // The token is read from a static field at click time, so the value current at
            // submission is sent.
            stringObjectHashMap.put("app_sso_token", MyApplication.access_token);
            stringObjectHashMap.put("problemDescription", etDesc.getText().toString().trim());
            stringObjectHashMap.put("contactEmail", etContacts.getText().toString().trim());
            // The result arrives asynchronously in returnQuestionInfo(); nothing else on this
            // screen changes in the meantime.
            mPresenter.getQuestionInfo(stringObjectHashMap);
        } else {
            ToastUitl.showLong("邮箱地址不规范");
        }
    }

    @Override
    public void returnQuestionInfo(BaseDataListBean questionBean) {
        // Success is the exact string "200". On any other code the message is shown but the screen
        // stays open, so the entered text is kept for another try.
        if (questionBean.getCode().equals("200")) {
            ToastUitl.showShort(questionBean.getMsg());
            finish();
        } else {
            ToastUitl.showShort(questionBean.getMsg());
        }
    }

    /**
     * This callback and the ones after it come from the shared contract and are deliberately empty
     * here, since this screen never triggers those requests.
     */
    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean code) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean wordListBean) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean weChatBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean alipayBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean status) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean dataListBean) {

    }

    /**
     * Error tips and loading state are not displayed by this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
