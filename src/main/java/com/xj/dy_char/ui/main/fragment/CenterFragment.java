/*
 * Shows a list of article items in a RecyclerView and opens a tapped item in WebDetailsActivity
 * when the user's login and VIP state allow it. initView builds the adapter over the datas list
 * and sends one center-list request through the OfficePresenter. The result arrives in
 * returnOfficeCenterList, which refills datas in place and notifies the adapter. The click handler
 * reads the same list by position, so adapter rows and datas indexes stay aligned.
 */
package com.xj.dy_char.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.bean.OfficeDataBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.WebDetailsActivity;
import com.xj.dy_char.ui.main.adapter.CollegeMoreAdapter;
import com.xj.dy_char.ui.main.contract.OfficeContract;
import com.xj.dy_char.ui.main.model.OfficeModel;
import com.xj.dy_char.ui.main.presenter.OfficePresenter;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CenterFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = CenterFragment.class.getSimpleName();
    @BindView(R.id.rv_fragment_center)
    RecyclerView rvCenter;
    private CollegeMoreAdapter mAdapter;
    /**
     * The fragment owns this list and hands it to the adapter. It is only cleared and refilled,
     * never replaced, so the adapter keeps seeing the current items.
     */
    private List<OfficeDataBean> datas = new ArrayList<>();
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            //关闭动画
            .dontAnimate()
            //图片展示格式
            .centerCrop()
            .fitCenter();
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public void initPresenter() {
        // Links the presenter to this fragment as its View and to mModel as its Model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {


        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvCenter.setLayoutManager(mLinearLayoutManager);
        mAdapter = new CollegeMoreAdapter(R.layout.item_home_hot_video, datas, getActivity());
        rvCenter.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Access rules, traced through the branches: logged in and VIP opens the article;
                // no token opens LoginActivity; logged in but not VIP opens the article when
                // getOpenVip() is false and RechargeVipActivity when it is true. access_token must
                // not be null, since equals is called on it.
                if(!MyApplication.access_token.equals("") && MyApplication.getVip()){
                    Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                    // The title and url extras come from the item's getArticleTitle and
                    // getArticlePreview; the non-VIP branch below sets the same two extras.
                    intent.putExtra("title",datas.get(position).getArticleTitle());
                    intent.putExtra("url",datas.get(position).getArticlePreview());
                    startActivity(intent);
                }else {
                    if (MyApplication.access_token.equals("")){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }else{
                        if(!MyApplication.getOpenVip()){
                            Intent intent = new Intent(getActivity(), WebDetailsActivity.class);
                            intent.putExtra("title",datas.get(position).getArticleTitle());
                            intent.putExtra("url",datas.get(position).getArticlePreview());
                            startActivity(intent);
                        }else {
                            if(!MyApplication.getVip()){
                                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                            }
                        }

                    }
                }


            }
        });
        refresh();
    }
    /**
     * Asks for the center list with two fixed parameters; it runs once, at the end of initView.
     */
    private void refresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "Douyin_jiance");
        map.put("scenesAbbreviation", "zuopin");
        mPresenter.getOfficeCenterList(map);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_center;
    }
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * Only the center list is requested here, so this callback and the other list callbacks below
     * are left empty.
     */
    @Override
    public void returnOfficeList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeBottomList(BaseDataListBean bean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {
        // The code is compared as the string "200", so getCode must not be null; any other code
        // leaves the current items on screen.
        if (bean.getCode().equals("200")) {
            datas.clear();
            datas.addAll(bean.getData());
            mAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void returnMosaicVideoInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseDataListBean bean) {

    }

    @Override
    public void returnImageList(BaseWordListBean bean) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
