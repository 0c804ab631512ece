/*
 * Shows a list of study items for one scene type, fetched through the OfficePresenter. initView
 * reads the intent extras, sets up the list and calls refresh to send the query. The presenter
 * answers through returnOfficeList, which turns the first returned item into a header (view count,
 * name and cover) and puts the rest into the datas list the adapter displays. Tapping an item
 * sends the user to login, to VIP recharge or to a web page, depending on login and VIP state. The
 * other OfficeContract callbacks and the loading hooks do nothing here.
 */
package com.xj.dy_char.ui.main.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.bean.OfficeDataBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.adapter.CollegeMoreAdapter;
import com.xj.dy_char.ui.main.contract.OfficeContract;
import com.xj.dy_char.ui.main.model.OfficeModel;
import com.xj.dy_char.ui.main.presenter.OfficePresenter;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoStudyActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    @BindView(R.id.tv_activity_video_study_user)
    TextView tvUser;
    @BindView(R.id.tv_activity_video_study_name)
    TextView tvName;
    @BindView(R.id.rv_activity_video_study)
    RecyclerView rvVideoStudy;
    @BindView(R.id.tv_activity_video_study_title)
    TextView tvTitle;
    @BindView(R.id.iv_activity_video_study_tip)
    ImageView ivTip;
    private CollegeMoreAdapter mAdapter;
    private List<OfficeDataBean> datas = new ArrayList<>();
    private String type;
    private String title;
    RequestOptions options;

    public VideoStudyActivity()
    {
        // Glide options for the header cover: the memory cache stays on, there is no fade
        // animation, a color shows while loading, a default icon shows on error, and the image is
        // center-cropped.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.color.alpha_color)
                .error(R.drawable.icon_default_more)
                .dontAnimate()
                .centerCrop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_study;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter so getOfficeList can report back through
        // returnOfficeList.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // A missing type extra falls back to "word", so the query always carries a scene value.
        if(type == null)
        {
            type = "word";
        }
        if(title != null)
        {
            tvTitle.setText(title);
        }
        initAdapter();
        refresh();
    }

    private void refresh()
    {
        // The query sends fixed appCode and materialType values plus the scene type chosen in
        // initView.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "Douyin_jiance");
        map.put("materialType", "02");
        map.put("scenesAbbreviation", type);
        mPresenter.getOfficeList(map);
    }


    @OnClick(R.id.iv_back)
    public void clickBack()
    {
        finish();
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
    public void returnOfficeList(BaseWordListBean bean) {
        // Any code other than "200" is ignored, and the current list and header stay as they were.
        if(bean.getCode().equals("200"))
        {
            datas.clear();
            // For example, if five items come back, the header shows item 0 and the list keeps
            // items 1 to 4. An empty response clears the list and leaves the header unchanged.
            datas.addAll(bean.getData());
            if(bean.getData().size() > 0)
            {
                // the first item is shown as the header, the rest stay in the list
                tvUser.setText(bean.getData().get(0).getMaterialClickVolume() + "人观看");
                tvName.setText(bean.getData().get(0).getMaterialName());
                // The cover loads with the application context, first as a half-size thumbnail,
                // then with the shared options.
                Glide.with(MyApplication.context).load(bean.getData().get(0).getMaterialCover())
                        .thumbnail(0.5f)
                        .apply(options)
                        .into(ivTip);
                // Only datas loses the item. bean.getData() is a separate list, so the header
                // fields read from it above are unaffected.
                datas.remove(0);
            }

            if (mAdapter != null) {
                // The adapter was built over this same datas list, so notifying it is enough to
                // redraw.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void returnImageList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeBottomList(BaseDataListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseDataListBean bean) {

    }

    @Override
    public void returnMosaicVideoInfo(BaseDataListBean bean) {

    }

    private void initAdapter()
    {
        rvVideoStudy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollegeMoreAdapter(R.layout.item_home_hot_video, datas, this);
        rvVideoStudy.setAdapter(mAdapter);
        // Same gate as the center tab: login, then VIP, then the article page.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent;
            if (MyApplication.access_token.equals("")) {
                intent = new Intent(this, LoginActivity.class);
            } else if (MyApplication.getOpenVip() && !MyApplication.getVip()) {
                intent = new Intent(this, RechargeVipActivity.class);
            } else {
                intent = new Intent(this, WebDetailsActivity.class);
                // position indexes datas, which no longer holds the header item, so position 0
                // opens the second item the server returned.
                intent.putExtra("title", datas.get(position).getArticleTitle());
                intent.putExtra("url", datas.get(position).getArticlePreview());
            }
            startActivity(intent);
        });
    }
}
