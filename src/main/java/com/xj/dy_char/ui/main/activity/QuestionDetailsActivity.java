/*
 * Shows one question's title and body text. initView takes the title straight from the launching
 * intent. It then requests the body through getPhotoTextList with the token and the content id
 * that QuestionActivity passed as the "id" extra. The reply arrives in returnPhotoTextList, which
 * fills the description view, and the remaining contract callbacks do nothing.
 */
package com.xj.dy_char.ui.main.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.contract.OfficeContract;
import com.xj.dy_char.ui.main.model.OfficeModel;
import com.xj.dy_char.ui.main.presenter.OfficePresenter;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;

public class QuestionDetailsActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.tv_activity_question_desc)
    TextView tvDesc;
    @BindView(R.id.tv_activity_question_title)
    TextView tvTitle;

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .centerCrop()
            .fitCenter();


    @OnClick({R.id.iv_activity_login_back})
    public void clickBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(QuestionDetailsActivity.this, true, R.color.white);

        // String concatenation turns a missing extra into the text "null" rather than throwing.
        tvTitle.setText("" + getIntent().getStringExtra("title"));

        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", MyApplication.access_token);
        // The id is read with getStringExtra, so it arrives only if the sender stored it as a
        // String; otherwise null is sent.
        map.put("contentId", getIntent().getStringExtra("id"));
        mPresenter.getPhotoTextList(map);
    }

    @Override
    public void returnOfficeList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnPhotoTextList(BaseDataListBean dataListBean) {
        // Unlike the list screen, the reply code is not checked. A null content shows as the text
        // "null".
        tvDesc.setText("" + dataListBean.getData().getContent());
    }

    @Override
    public void returnMosaicVideoInfo(BaseDataListBean dataListBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseDataListBean dataListBean) {

    }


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
