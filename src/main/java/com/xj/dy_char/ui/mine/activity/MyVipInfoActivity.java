/*
 * Shows the signed-in user's VIP status and a grid of membership benefits. On start it sends two
 * requests through UserPresenter: user information with MyApplication.access_token, and the
 * benefit list. Their replies come to returnUserInformationInfo and returnVipJurisdictionInfo, in
 * whatever order the presenter delivers them. The first fills the phone and expiry labels and
 * updates MyApplication.isVip. The second refills datasIntroduction, which the adapter displays,
 * and falls back to four built-in entries when the server sends none usable. Both recharge views
 * open RechargeVipActivity.
 */
package com.xj.dy_char.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.bean.OfficeDataBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.mine.adapter.VipInfoIntroductionAdapter;
import com.xj.dy_char.ui.mine.contract.UserContract;
import com.xj.dy_char.ui.mine.model.UserModel;
import com.xj.dy_char.ui.mine.presenter.UserPresenter;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 我的vip
 */
public class MyVipInfoActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {


    @BindView(R.id.tv_my_vip_username)
    TextView tvName;
    @BindView(R.id.tv_my_vip_date)
    TextView tvDate;

    @BindView(R.id.rv_my_vip_recharge_tips)
    RecyclerView rvTips;
    /**
     * The adapter is given this same list; returnVipJurisdictionInfo edits it in place and then
     * notifies, so the field must not be replaced by a new list.
     */
    private List<OfficeDataBean> datasIntroduction = new ArrayList<>();
    private VipInfoIntroductionAdapter mAdapterIntroduction;
    private String memberType;
    private int isVip;

    @Override

    public int getLayoutId() {
        return R.layout.activity_my_vip_info;
    }
    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
    @OnClick({R.id.ll_my_vip_recharge_one,R.id.btn_my_vip_recharge_one})
    public void clickRecharge(){
        startActivity(new Intent(this,RechargeVipActivity.class));
    }
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // 状态栏文字颜色
        StatusBarUtil.setStatusBarMode(this, true, R.color._333333);
        // The adapter is built before the requests go out, so mAdapterIntroduction already exists
        // when a reply calls notifyDataSetChanged.
        initAdapter();
        HashMap<String, Object> map = new HashMap<>();
        // Uses the in-memory token that LoginActivity sets after a successful login.
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(map);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("appCode","Douyin_jiance");
        mPresenter.getVipJurisdictionInfo(map2);
    }

    private void initAdapter() {
        // Fixed size, no nested scrolling and the non-scrolling layout manager below together stop
        // the grid from scrolling vertically on its own.
        rvTips.setHasFixedSize(true);
        rvTips.setNestedScrollingEnabled(false);
        // Four columns: the four fallback entries fill one row, and eight entries would fill two.
        rvTips.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvTips.setAdapter(mAdapterIntroduction);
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
        // Code "500" clears the in-memory token, so later reads of MyApplication.access_token get
        // an empty string; the labels are left as they are.
        if (baseReturnBean.getCode().equals("500")) {
            MyApplication.access_token = "";
        } else if (baseReturnBean.getCode().equals("200")) {
            // Each label is set only when its value is present, so a missing value leaves the
            // layout's own text showing.
            if (baseReturnBean.getData().getPhonenumber()!=null){
                tvName.setText(""+baseReturnBean.getData().getPhonenumber());
            }
            if (baseReturnBean.getData().getVipExpirationTime()!=null){
                tvDate.setText("会员有效期至："+baseReturnBean.getData().getVipExpirationTime());
            }
            // As in LoginActivity, only memberFlag 1 counts as VIP; the global flag and the local
            // copy are set together.
            if (baseReturnBean.getData().getMemberFlag()==1){
                MyApplication.isVip = 1;
                isVip = 1;
            }else {
                MyApplication.isVip = 0;
                isVip = 0;
            }
            if (baseReturnBean.getData().getMemberType()!=null){
                memberType = baseReturnBean.getData().getMemberType();
            }
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseReturnBean) {
        // A null list skips the update entirely, so the entries already shown stay on screen.
        if (baseReturnBean.getData()!=null){
            datasIntroduction.clear();
            datasIntroduction.addAll(baseReturnBean.getData());
            // An empty list is replaced by four built-in benefit texts; any list that is neither
            // empty nor a single blank entry is shown exactly as sent.
            if (datasIntroduction.size()==0){
                OfficeDataBean officeDataBean = new OfficeDataBean();
                officeDataBean.setContent("去广告");
                OfficeDataBean officeDataBean2 = new OfficeDataBean();
                officeDataBean2.setContent("专属客服");
                OfficeDataBean officeDataBean3 = new OfficeDataBean();
                officeDataBean3.setContent("全功能随意用");
                OfficeDataBean officeDataBean4 = new OfficeDataBean();
                officeDataBean4.setContent("功能持续更新");
                datasIntroduction.add(officeDataBean);
                datasIntroduction.add(officeDataBean2);
                datasIntroduction.add(officeDataBean3);
                datasIntroduction.add(officeDataBean4);
            }else if (datasIntroduction.size()==1&&datasIntroduction.get(0).getContent().equals("")){
                datasIntroduction.clear();
                OfficeDataBean officeDataBean = new OfficeDataBean();
                officeDataBean.setContent("去广告");
                OfficeDataBean officeDataBean2 = new OfficeDataBean();
                officeDataBean2.setContent("专属客服");
                OfficeDataBean officeDataBean3 = new OfficeDataBean();
                officeDataBean3.setContent("全功能随意用");
                OfficeDataBean officeDataBean4 = new OfficeDataBean();
                officeDataBean4.setContent("功能持续更新");
                datasIntroduction.add(officeDataBean);
                datasIntroduction.add(officeDataBean2);
                datasIntroduction.add(officeDataBean3);
                datasIntroduction.add(officeDataBean4);
            }
            // Runs in every non-null case, because the list was cleared and refilled in place.
            mAdapterIntroduction.notifyDataSetChanged();
        }
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseReturnBean) {

    }
}
