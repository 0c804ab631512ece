/*
 * Shows the VIP recharge screen. On every start it resolves the login token, then asks the
 * UserPresenter for the user's profile, the paid plans and the list of VIP benefits, and the
 * matching return callbacks fill the views. The three plan boxes and two payment boxes only record
 * a choice in planId and payStyle. The confirm button sends both to the presenter, whose answer
 * starts either an Alipay PayTask on a worker thread or a WeChat Pay request. The benefit grid is
 * cut to four items unless moreTips is set, and the login state is shared through
 * MyApplication.access_token and the saved token preference.
 */
package com.xj.dy_char.ui.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.xj.dy_char.utils.PreferenceUtils;
import com.xj.dy_char.utils.StatusBarUtil;
import com.xj.dy_char.widget.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeVipActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

  /**
   * ButterKnife view fields; the one, two and three groups show plans 0, 1 and 2 of datasVip, in
   * that order.
   */
  @BindView(R.id.tv_activity_recharge_name)
  TextView tvUsername;
  @BindView(R.id.tv_activity_recharge_date)
  TextView tvDeadline;
  @BindView(R.id.tv_activity_recharge_money_one)
  TextView tvMoneyOne;
  @BindView(R.id.tv_activity_recharge_money_one_delete)
  TextView tvMoneyOneDelete;
  @BindView(R.id.tv_activity_recharge_money_one_title)
  TextView tvMoneyOneTitle;
  @BindView(R.id.tv_activity_recharge_money_one_tip)
  TextView tvMoneyOneTip;
  @BindView(R.id.tv_activity_recharge_money_two)
  TextView tvMoneyTwo;
  @BindView(R.id.tv_activity_recharge_money_two_delete)
  TextView tvMoneyTwoDelete;
  @BindView(R.id.tv_activity_recharge_money_two_title)
  TextView tvMoneyTwoTitle;
  @BindView(R.id.tv_activity_recharge_money_two_tip)
  TextView tvMoneyTwoTip;
  @BindView(R.id.tv_activity_recharge_money_three)
  TextView tvMoneyThree;
  @BindView(R.id.tv_activity_recharge_money_three_delete)
  TextView tvMoneyThreeDelete;
  @BindView(R.id.tv_activity_recharge_money_three_title)
  TextView tvMoneyThreeTitle;
  @BindView(R.id.tv_activity_recharge_money_three_tip)
  TextView tvMoneyThreeTip;
  @BindView(R.id.ll_activity_recharge_money_one)
  LinearLayout llMoneyOne;
  @BindView(R.id.ll_activity_recharge_money_two)
  LinearLayout llMoneyTwo;
  @BindView(R.id.ll_activity_recharge_money_three)
  LinearLayout llMoneyThree;
  @BindView(R.id.tv_activity_recharge_money)
  TextView tvMoney;
  @BindView(R.id.ll_mine_pay_wx)
  LinearLayout llWxPay;
  @BindView(R.id.ll_mine_pay_ali)
  LinearLayout llAliPay;
  @BindView(R.id.rv_recharge_tips)
  RecyclerView rvTips;
  @BindView(R.id.iv_recharge_more_tips)
  ImageView ivTips;

  private VipInfoIntroductionAdapter mAdapterIntroduction;

  /**
   * The list the benefit adapter is built on; it is always changed in place and followed by
   * notifyDataSetChanged, never replaced.
   */
  private List<OfficeDataBean> datasIntroduction = new ArrayList<>();
  /**
   * Plans from the last returnPayMealsInfo that had at least three entries; the plan boxes read it
   * by fixed index 0 to 2.
   */
  private List<OfficeDataBean> datasVip = new ArrayList<>();

  private String strMap;
  /**
   * Plan id sent with the order; set to plan 0 when plans arrive and changed by the plan boxes.
   */
  private int planId;
  /**
   * clickMoneyConfirm acts only on wx and ali; any other value makes confirm do nothing.
   */
  private String payStyle = "wx";//wx微信 ali支付宝
  private String userName;
  private String memberType;
  /**
   * True while the benefit grid is expanded; while false, every benefit update is trimmed to four
   * items.
   */
  private boolean moreTips = false;

  @Override
  public void initPresenter() {
      // Hands this view and the model to the presenter, so its answers come back through the
      // return callbacks below.
      mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
      StatusBarUtil.setStatusBarMode(this, true, R.color._333333);
      // Strikes through the list-price views, so the proposed price set in returnPayMealsInfo
      // appears crossed out beside the actual price.
      tvMoneyOneDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
      tvMoneyTwoDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
      tvMoneyThreeDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
      //vip 功能介绍
      initAdapter();
  }

  private void initAdapter(){
        // 为rvTips设置适配器
        rvTips.setHasFixedSize(true);
        rvTips.setNestedScrollingEnabled(false);
        // Four-column grid whose layout manager refuses vertical scrolling and with nested
        // scrolling off, so the grid itself never scrolls.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTips.setLayoutManager(mGridLayoutManager);

        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvTips.setAdapter(mAdapterIntroduction);
    }

  @Override
  public void onStart() {
    super.onStart();
    // Three cases: a token already in memory; a token saved under the preference key token, copied
    // into MyApplication.access_token first; or none. refresh runs in all three, so plans and
    // benefits load even when nobody is logged in.
    if (!MyApplication.access_token.equals("")) {//已有token
      refresh();
    } else {//为空则读取本地保存的token
      if (!(PreferenceUtils.getString(MyApplication.context, "token", "").equals(""))) {
        MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
        refresh();
      } else {//未登录
        // Not logged in: both labels show the login prompt, and that prompt text is what
        // clickLogin checks to choose between logout and login.
        refresh();
        MyApplication.access_token = "";
        tvUsername.setText("立即登录");
        tvDeadline.setText("已是会员？登录尊享会员权益");
      }
    }
  }

  /**
   * Sends three independent requests. Their answers arrive later in returnUserInformationInfo,
   * returnPayMealsInfo and returnVipJurisdictionInfo.
   */
  private void refresh(){
      strMap = "";
      //查询用户登录信息
      HashMap<String, Object> map1 = new HashMap<>();
      map1.put("app_sso_token", MyApplication.access_token);
      mPresenter.getUserInformationInfo(map1);
      HashMap<String, Object> map2 = new HashMap<>();
      map2.put("appCode", "Douyin_jiance");
      map2.put("app_sso_token", MyApplication.access_token);
      mPresenter.getPayMealsInfo(map2);
      HashMap<String, Object> map3 = new HashMap<>();
      map3.put("appCode", "Douyin_jiance");
      // The benefits request carries no token, so it does not depend on login.
      mPresenter.getVipJurisdictionInfo(map3);
  }

  @Override
  public int getLayoutId() {
      return R.layout.activity_recharge_vip;
  }

  @OnClick({R.id.tv_recharge_back})
  public void back() {
      finish();
  }

  @OnClick({R.id.tv_activity_recharge_name})
  public void clickLogin(){
      // The label text stands in for login state: any text other than the prompt means a user is
      // shown, so the tap offers logout.
      if(!tvUsername.getText().toString().equals("立即登录")){
          final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(this);
          dialogOutLogin.show();
          TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
          TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
          tvCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if(dialogOutLogin != null){
                      dialogOutLogin.cancel();
                  }
              }
          });
          tvConfirm.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if(dialogOutLogin != null){
                      dialogOutLogin.cancel();
                  }
                  // Logout clears the token in memory and in preferences, so the next onStart
                  // takes the not-logged-in branch; plans and benefits already shown stay as they
                  // are.
                  MyApplication.access_token = "";
                  tvUsername.setText("立即登录");
                  tvDeadline.setText("已是会员？登录尊享会员权益");
                  PreferenceUtils.putString(MyApplication.context, "token", "");
                  ToastUitl.showShort("退出成功");
              }
          });
      }else{
          // Opens login. When the user comes back, onStart runs again and refresh uses whatever
          // token is then in memory or preferences.
          startActivity(LoginActivity.class);
          MyApplication.access_token = "";
      }
  }

  @OnClick({R.id.ll_recharge_vip_introduction})
  public void enterVipWeb(){
      startActivity(new Intent(this, UserVipIntroductionWebActivity.class));
  }

  @OnClick({R.id.ll_activity_recharge_money_one})
  public void clickMoneyOne(){

    // Needs datasVip to hold this plan, and returnPayMealsInfo fills it only when the server sends
    // at least three plans. The chosen box gets the pressed background and the other two the white
    // one; the handlers for boxes two and three mirror this with indexes 1 and 2.
    planId = datasVip.get(0).getPlanId();
    tvMoney.setText("" + datasVip.get(0).getActualPrice());
    llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
    llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);


  }

  @OnClick({R.id.ll_activity_recharge_money_two})
  public void clickMoneyTwo(){

    planId = datasVip.get(1).getPlanId();
    tvMoney.setText("" + datasVip.get(1).getActualPrice());
    llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
    llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);

  }

  @OnClick({R.id.ll_activity_recharge_money_three})
  public void clickMoneyThree(){

    planId = datasVip.get(2).getPlanId();
    tvMoney.setText("" + datasVip.get(2).getActualPrice());
    llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_pree);

  }

  @OnClick({R.id.ll_mine_pay_wx})
  public void clickWxPay() {

    // Stores only the choice and swaps the highlight; the payment request is sent from
    // clickMoneyConfirm.
    payStyle = "wx";
    llWxPay.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
    llAliPay.setBackgroundResource(R.drawable.bg_export_gray_5);

  }

  @OnClick({R.id.ll_mine_pay_ali})
  public void clickAliPay() {

    payStyle = "ali";
    llWxPay.setBackgroundResource(R.drawable.bg_export_gray_5);
    llAliPay.setBackgroundResource(R.drawable.bg_login_red_tip_pree);

  }

  @OnClick({R.id.ll_activity_recharge_more_tips})
  public void clickMoreTips(){
      // Expanding requests the benefits again because collapsing removed items from index 4 up.
      // With moreTips already true, returnVipJurisdictionInfo then keeps the full list.
      if(!moreTips){
          moreTips = true;
          ivTips.setImageResource(R.drawable.icon_recharge_up);
          //查询VIP功能介绍
          HashMap<String, Object> map3 = new HashMap<>();
          map3.put("appCode", "Douyin_jiance");
          mPresenter.getVipJurisdictionInfo(map3);
      }else{
          moreTips = false;
          ivTips.setImageResource(R.drawable.icon_recharge_down);
          //收起时只保留前四项
          if(datasIntroduction.size() == 8){
              datasIntroduction.remove(7);
              datasIntroduction.remove(6);
              datasIntroduction.remove(5);
              datasIntroduction.remove(4);
          }else if(datasIntroduction.size() == 7){
              datasIntroduction.remove(6);
              datasIntroduction.remove(5);
              datasIntroduction.remove(4);
          }else if(datasIntroduction.size() == 6){
              datasIntroduction.remove(5);
              datasIntroduction.remove(4);
          }else if(datasIntroduction.size() == 5){
              datasIntroduction.remove(4);
          }
          mAdapterIntroduction.notifyDataSetChanged();
      }
  }

  @OnClick({R.id.ll_activity_recharge_money_confirm})
  public void clickMoneyConfirm(){
      // A price still showing - counts as no plan chosen; returnPayMealsInfo replaces it with plan
      // 0's price.
      if(tvMoney.getText().toString().equals("-")){
          ToastUitl.showShort("需要选择一个套餐");
          return;
      }
      //微信支付
      if(payStyle.equals("wx")){
      try {
          // The order carries the UMENG_CHANNEL meta-data value from the manifest. If that value
          // is absent, no order is sent, and any exception here, such as a missing meta-data
          // bundle, is caught and dropped, so the tap has no visible effect.
          ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
          if (info == null) return;
          String channel = info.metaData.getString("UMENG_CHANNEL");
          if (channel != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", MyApplication.access_token);
            map.put("devName", "Paper");
            map.put("channelAbbreviation", channel);
            map.put("appCode", "Douyin_jiance");
            map.put("planId", planId);
            // The presenter's reply comes back in returnPayForWxInfo.
            mPresenter.getPayForWxInfo(map);
          }
      } catch (Exception e) {

      }
      }else if(payStyle.equals("ali")){//支付宝支付
          // Same order fields as the WeChat branch; the reply comes back in returnPayForAliInfo.
          try {
              ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
              if (info == null) return;
              String channel = info.metaData.getString("UMENG_CHANNEL");
              if (channel != null) {
                  HashMap<String, Object> map = new HashMap<>();
                  map.put("app_sso_token", MyApplication.access_token);
                  map.put("devName", "Paper");
                  map.put("channelAbbreviation", channel);
                  map.put("appCode", "Douyin_jiance");
                  map.put("planId", planId);
                  mPresenter.getPayForAliInfo(map);
              }
          } catch (Exception e) {

          }
      }
  }

  /**
   * The UserContract.View callbacks this screen does not use are left empty, as are the loading
   * and error hooks below.
   */
  @Override
  public void returnLoginInfo(BaseDataListBean data) {

  }

  @Override
  public void returnRegisterInfo(BaseDataListBean data) {

  }

  @Override
  public void returnContactInfo(BaseDataListBean data) {

  }

  @Override
  public void returnPayStatusInfo(BaseDataListBean data) {

  }

  @Override
  public void returnQuestionInfo(BaseDataListBean data) {

  }

  @Override
  public void returnLoginOffMemberInfo(BaseDataListBean data) {

  }

  //获取用户信息
  @Override
  public void returnUserInformationInfo(BaseDataListBean data) {
      // Only a response with a phone number changes the labels. The number replaces the login
      // prompt, which makes clickLogin offer logout, and the deadline label shows the VIP expiry
      // time.
      if(data.getData().getPhonenumber() != null){
          tvUsername.setText(data.getData().getPhonenumber());
          userName = "" + data.getData().getPhonenumber();
          tvDeadline.setText("VIP到期时间:"+ data.getData().getVipExpirationTime());
      }
      if(data.getData().getMemberType() != null){
          memberType = data.getData().getMemberType();
      }
  }

  //获取充值套餐列表
  @Override
  public void returnPayMealsInfo(BaseWordListBean data) {
      // Fewer than three plans leaves datasVip and all three boxes as they were, since each box
      // reads a fixed index. Otherwise plan 0 is preselected in planId and tvMoney, so confirm
      // works without a tap on a plan box.
      if(data.getData().size() >= 3){
          datasVip.clear();
          datasVip.addAll(data.getData());
          tvMoneyOne.setText(data.getData().get(0).getActualPrice());
          tvMoneyOneDelete.setText("¥ " + data.getData().get(0).getProposedPrice());
          tvMoneyOneTip.setText(data.getData().get(0).getPlanDescription());
          tvMoneyOneTitle.setText(data.getData().get(0).getPlanName());

          tvMoneyTwo.setText(data.getData().get(1).getActualPrice());
          tvMoneyTwoDelete.setText("¥ " + data.getData().get(1).getProposedPrice());
          tvMoneyTwoTip.setText(data.getData().get(1).getPlanDescription());
          tvMoneyTwoTitle.setText(data.getData().get(1).getPlanName());

          tvMoneyThree.setText(data.getData().get(2).getActualPrice());
          tvMoneyThreeDelete.setText("¥ " + data.getData().get(2).getProposedPrice());
          tvMoneyThreeTip.setText(data.getData().get(2).getPlanDescription());
          tvMoneyThreeTitle.setText(data.getData().get(2).getPlanName());
        
          planId = datasVip.get(0).getPlanId();
          tvMoney.setText("" + datasVip.get(0).getActualPrice());
      }
  }

  //获取VIP功能介绍
  @Override
  public void returnVipJurisdictionInfo(BaseWordListBean data) {
        // A null list changes nothing here, but the collapse below still runs. An empty list, or a
        // single item with empty content, is replaced by four built-in entries, so the grid is
        // never blank.
        if(data.getData() != null){
            datasIntroduction.clear();
            datasIntroduction.addAll(data.getData());
            if(datasIntroduction.size() == 0){
                OfficeDataBean mBean = new OfficeDataBean();
                mBean.setContent("去广告");
                OfficeDataBean mBean2 = new OfficeDataBean();
                mBean2.setContent("专属客服");
                OfficeDataBean mBean3 = new OfficeDataBean();
                mBean3.setContent("全功能随意用");
                OfficeDataBean mBean4 = new OfficeDataBean();
                mBean4.setContent("功能持续更新");
                datasIntroduction.add(mBean);
                datasIntroduction.add(mBean2);
                datasIntroduction.add(mBean3);
                datasIntroduction.add(mBean4);
            }else if(datasIntroduction.size() == 1){
                if(datasIntroduction.get(0).getContent().equals("")){
                    datasIntroduction.clear();
                    OfficeDataBean mBean = new OfficeDataBean();
                    mBean.setContent("去广告");
                    OfficeDataBean mBean2 = new OfficeDataBean();
                    mBean2.setContent("专属客服");
                    OfficeDataBean mBean3 = new OfficeDataBean();
                    mBean3.setContent("全功能随意用");
                    OfficeDataBean mBean4 = new OfficeDataBean();
                    mBean4.setContent("功能持续更新");
                    datasIntroduction.add(mBean);
                    datasIntroduction.add(mBean2);
                    datasIntroduction.add(mBean3);
                    datasIntroduction.add(mBean4);
                }
            }
            // The arrow's visibility is judged on the full list before trimming. With six items,
            // for example, the arrow stays visible while only four items are shown.
            if(datasIntroduction.size() <= 4){
                ivTips.setVisibility(View.GONE);
            }else{
                ivTips.setVisibility(View.VISIBLE);
            }
            mAdapterIntroduction.notifyDataSetChanged();
        }
        // In the collapsed state the list is trimmed to four items, the same way clickMoreTips
        // does it.
        if(!moreTips){
            //收起时只保留前四项
            if(datasIntroduction.size() == 8){
                datasIntroduction.remove(7);
                datasIntroduction.remove(6);
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            }else if(datasIntroduction.size() == 7){
                datasIntroduction.remove(6);
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            }else if(datasIntroduction.size() == 6){
                datasIntroduction.remove(5);
                datasIntroduction.remove(4);
            }else if(datasIntroduction.size() == 5){
                datasIntroduction.remove(4);
            }
            mAdapterIntroduction.notifyDataSetChanged();
        }
  }

  @Override
  public void returnRegisterVerifyInfo(BaseDataStringBean data) {

  }

  @Override
  public void returnChangePasswordInfo(BaseDataListBean data) {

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

  //支付宝支付
  @Override
  public void returnPayForAliInfo(final BaseDataListBean data) {
      // A 200 code with a non-empty payBody starts the Alipay flow; a 200 code with an empty
      // payBody only shows a server-error toast.
      if(data != null && data.getCode().equals("200")){

              if((data.getData().getPayBody() != null)&&(!data.getData().getPayBody().equals(""))){

                  Runnable payRunnable = new Runnable() {

                      @Override
                      public void run() {
                          // payV2 blocks until the Alipay flow ends and returns its result map,
                          // which is why this runnable is started on a new thread below rather
                          // than on the main thread.
                          PayTask alipay = new PayTask(RechargeVipActivity.this);
                          //调用支付接口，获取支付结果
                          final Map<String, String> result = alipay.payV2(data.getData().getPayBody(), true);
                          if (RechargeVipActivity.this != null) {
                              // Toasts and finish have to run on the main thread, so the result is
                              // posted back with runOnUiThread.
                              RechargeVipActivity.this.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      // Only resultStatus 9000 counts as success:
                                      // MyApplication.isVip becomes 1 and the screen closes. Any
                                      // other status is logged under pay_ali_result and shown in
                                      // the toast, and the screen stays open for another try.
                                      if (("" + result.get("resultStatus").trim()).equals("9000")) {//支付成功
                                          ToastUitl.showLong("支付成功");
                                          MyApplication.isVip = 1;
                                          finish();
                                      } else {//支付失败
                                          Log.e("pay_ali_result","" + result.get("resultStatus").trim());
                                          ToastUitl.showLong("支付失败" + result.get("resultStatus").trim());
                                      }
                                  }
                              });
                          }
                      }
                  };
                  //在子线程中调用
                  Thread payThread = new Thread(payRunnable);
                  payThread.start();
            }else{
                ToastUitl.showLong("获取服务器信息错误");
            }

      }else{
          ToastUitl.showShort("" + data.getMsg());
      }
  }

  //微信支付
  @Override
  public void returnPayForWxInfo(final BaseDataListBean data) {
      if (data != null && data.getCode().equals("200")) {

              // The WeChat API is created and registered with the appid from the server response,
              // and that same appid is put into the PayReq.
              final IWXAPI api = WXAPIFactory.createWXAPI(this, data.getData().getAppid());
              api.registerApp(data.getData().getAppid()); //注册到微信
              Runnable wxRunnable = new Runnable() {
                  @Override
                  public void run() {
                      PayReq request = new PayReq();
                      request.appId = data.getData().getAppid();
                      request.partnerId = data.getData().getPartnerid();
                      request.prepayId = data.getData().getPrepayid();
                      request.nonceStr = data.getData().getNoncestr();
                      request.timeStamp = data.getData().getTimestamp();
                      // Sign=WXPay is the fixed package value the WeChat Pay SDK expects for app
                      // payments; every other field is copied from the server's signed order.
                      request.packageValue = "Sign=WXPay";
                      request.sign = data.getData().getSign();
                      api.sendReq(request);
                  }
              };
              //在子线程中调用
              Thread payThread = new Thread(wxRunnable);
              // sendReq only hands the request to WeChat; this method shows no result and changes
              // no VIP state.
              payThread.start();

      } else {
          ToastUitl.showLong(data.getMsg());
      }
  }

}
