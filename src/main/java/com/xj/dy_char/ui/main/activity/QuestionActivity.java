/*
 * Shows a list of question entries from the server and sends a tapped entry to its detail screen,
 * the login screen or the VIP recharge screen. initView attaches an adapter over the datas list to
 * the RecyclerView and then calls refresh. refresh sends the token and two fixed keys through
 * getImageList, and the reply arrives in returnImageList, which refills datas in place. Only the
 * image-list request is sent from here, so the other OfficeContract.View callbacks are empty.
 * Routing reads the token and VIP state from MyApplication at tap time, so a change there affects
 * the next tap without a reload.
 */
package com.xj.dy_char.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.bean.OfficeDataBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.adapter.WebCharListAdapter;
import com.xj.dy_char.ui.main.contract.OfficeContract;
import com.xj.dy_char.ui.main.model.OfficeModel;
import com.xj.dy_char.ui.main.presenter.OfficePresenter;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {


    @BindView(R.id.tv_activity_web_details_tile)
    TextView tvTitle;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;

    private LinearLayoutManager mLinearLayoutManager;
    private WebCharListAdapter mAdapter;
    /**
     * The adapter is given this list in initView. returnImageList clears and refills this same
     * instance, so reassigning the field would leave the adapter showing the old list.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .centerCrop()
            .fitCenter();


    /**
     * Wired to the back image by the view binding.
     */
    @OnClick({R.id.iv_activity_login_back})
    public void clickBack() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_text_details;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(QuestionActivity.this, true, R.color.white);

        mLinearLayoutManager = new LinearLayoutManager(this);
        rvQuestion.setLayoutManager(mLinearLayoutManager);
        // Each row is laid out with item_home_hot_video and drawn from datas.
        mAdapter = new WebCharListAdapter(R.layout.item_home_hot_video, datas, this);
        rvQuestion.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The branches are tried in order. A logged-in VIP opens the details, and no token
                // opens login. A logged-in non-VIP opens the details when getOpenVip() is false
                // and goes to recharge when it is true. For example, a set token with getVip()
                // false and getOpenVip() true fails the first three tests and opens
                // RechargeVipActivity.
                if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
                    // QuestionDetailsActivity.initView reads the "title" and "id" extras.
                    startActivity(new Intent(QuestionActivity.this, QuestionDetailsActivity.class)
                            .putExtra("title", datas.get(position).getCatalogName())
                            .putExtra("id", datas.get(position).getContentId()));
                } else if (MyApplication.access_token.equals("")) {
                    startActivity(new Intent(QuestionActivity.this, LoginActivity.class));
                } else if (!MyApplication.getOpenVip()) {
                    startActivity(new Intent(QuestionActivity.this, QuestionDetailsActivity.class)
                            .putExtra("title", datas.get(position).getCatalogName())
                            .putExtra("id", datas.get(position).getContentId()));
                } else if (!MyApplication.getVip()) {
                    startActivity(new Intent(QuestionActivity.this, RechargeVipActivity.class));
                }
            }
        });
        // This runs after mAdapter is assigned, so returnImageList always has an adapter to
        // notify.
        refresh();
    }

    private void refresh() {
        // Request body: the fixed app code, the stored token (possibly empty) and a fixed book
        // key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "Douyin_jiance");
        map.put("app_sso_token", MyApplication.access_token);
        map.put("bookAbbreviation", "douyinwenti");
        mPresenter.getImageList(map);
    }

    @Override
    public void returnOfficeList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean dataListBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean dataListBean) {
        // The code is compared as a string. Any reply other than "200" leaves the list as it was.
        if (dataListBean.getCode().equals("200")) {
            datas.clear();
            datas.addAll(dataListBean.getData());
            // A full refresh, because the whole list has been replaced.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnPhotoTextList(BaseDataListBean dataListBean) {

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
