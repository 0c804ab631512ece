/*
 * Drives the account screen: on each start it finds a login token (first in memory, then in the
 * saved preference), asks the presenter for the user's profile and the app's pay switch, and fills
 * the name, description and VIP row from the two callbacks. Click handlers open other screens,
 * start login, or confirm a logout that clears the token in memory, in preferences and on screen.
 * The fragment shares MyApplication.access_token, isVip and openVip with the rest of the app. The
 * payStatus field links the two callbacks, so the expiry line shows only once a pay switch of "1"
 * has been stored.
 */
package com.xj.dy_char.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseDataStringBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.mine.activity.ContactActivity;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.MyVipInfoActivity;
import com.xj.dy_char.ui.mine.activity.PrivateFileWebActivity;
import com.xj.dy_char.ui.mine.activity.QuestionActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;
import com.xj.dy_char.ui.mine.activity.SystemSettingActivity;
import com.xj.dy_char.ui.mine.activity.UserFileWebActivity;
import com.xj.dy_char.ui.mine.contract.UserContract;
import com.xj.dy_char.ui.mine.model.UserModel;
import com.xj.dy_char.ui.mine.presenter.UserPresenter;
import com.xj.dy_char.utils.AppUtils;
import com.xj.dy_char.utils.DataCleanManager;
import com.xj.dy_char.utils.PreferenceUtils;
import com.xj.dy_char.widget.DialogUtil;
import com.xj.dy_char.widget.ImageViewPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Describe: 我的
 */
public class MineFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {
    public static final String TAG = "MineFragment";
    @BindView(R.id.ll_mine_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_mine_contact_qrcode)
    LinearLayout llContact;
    @BindView(R.id.tv_fragment_mine_username)
    TextView tvUsername;
    @BindView(R.id.tv_fragment_mine_desc)
    TextView tvUserDesc;
    @BindView(R.id.iv_plus_fragment_mine_head_logo)
    ImageViewPlus ivHeadLogo;
    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;
    @BindView(R.id.ll_mine_private_vip)
    LinearLayout llVip;
    private String strMap;
    /**
     * Holds the last pay switch stored by returnPayStatusInfo; starting at "0" keeps the
     * membership expiry hidden until a response stores "1".
     */
    private String payStatus = "0";
    /**
     * Membership flag for this screen, set to 1 or 0 only by a "200" profile response; showVip
     * routes on it, and its default 0 treats a member as a non-member until that response arrives.
     */
    private int isVip;

    @Override
    public void initPresenter() {
        // The presenter calls in refresh rely on this wiring of view and model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The returned cache size is neither stored nor shown, and any exception is ignored.
        try {
            DataCleanManager.getTotalCacheSize(getActivity());
        } catch (Exception e) {

        }

    }


    /**
     * Routes by login and membership: no token opens login, and a member (isVip 1) opens
     * membership info. A logged-in non-member opens membership info when getOpenVip() is false and
     * the recharge screen when it is true; with isVip 0 and getOpenVip() true, for example, the
     * checks fall through to the last branch. Other isVip values open nothing, though this
     * fragment only ever stores 0 or 1.
     */
    @OnClick(R.id.ll_mine_private_vip)
    public void showVip() {
        if (!MyApplication.access_token.equals("") && isVip == 1) {
            Intent intent = new Intent(getActivity(), MyVipInfoActivity.class);
            startActivity(intent);
        } else if (MyApplication.access_token.equals("")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else if (!MyApplication.getOpenVip()) {
            Intent intent = new Intent(getActivity(), MyVipInfoActivity.class);
            startActivity(intent);
        } else if (isVip == 0) {
            Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_fragment_mine_system)
    public void showSystem() {
        Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_mine_recommend)
    public void showQuestion() {
        Intent intent = new Intent(getActivity(), QuestionActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_mine_contact_qrcode)
    public void showContact() {
        Intent intent = new Intent(getActivity(), ContactActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_mine_private_web)
    public void enterPrivacyPolicy() {
        Intent intent = new Intent(getActivity(), PrivateFileWebActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_mine_user_web)
    public void enterUserAgreement() {
        Intent intent = new Intent(getActivity(), UserFileWebActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_plus_fragment_mine_head_logo)
    public void enterLogin() {
        // The username label's text decides the state: the placeholder means logged out and opens
        // login, and any other text means logged in and shows a logout confirmation dialog.
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            // Emptying the in-memory token as login opens makes the next onStart fall back to the
            // saved preference.
            MyApplication.access_token = "";
        } else {
            final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();
            TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            // Cancel only dismisses the dialog; the login state is unchanged.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            // Confirm logs out in three places: the in-memory token, the labels (back to the
            // placeholder, so the next tap opens login) and the saved "token" preference, so the
            // next onStart does not restore the session.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }

    @OnClick(R.id.tv_fragment_mine_username)
    public void enterLoginByUsername() {
        // Same flow as enterLogin, bound to the username label instead of the head image; a change
        // to one flow needs the same change in the other.
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        } else {
            final Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();
            TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }
    }
    private void refresh() {
        // Without a token it shows the logged-out state and clears the saved token. With one it
        // sends two presenter requests, whose answers come back through returnUserInformationInfo
        // and returnPayStatusInfo.
        if (MyApplication.access_token.equals("")) {
            tvUsername.setText("立即登录");
            tvUserDesc.setText("-");
            PreferenceUtils.putString(MyApplication.context, "token", "");
        } else {
            strMap = "";
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", MyApplication.access_token);
            mPresenter.getUserInformationInfo(map);
            strMap = "";

            try {
                // Any failure here, including a null metaData bundle, lands in the empty catch and
                // only skips the pay-status request; the profile request above has already been
                // sent.
                ApplicationInfo appInfo = getActivity().getPackageManager()
                        .getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo == null) return;
                // Channel name from the manifest meta-data
                String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
                // With no channel entry the request is not sent, payStatus keeps its last value
                // and the VIP row keeps its current visibility.
                if (channelName != null) {
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("appCode", "Douyin_jiance");
                    map1.put("channelAbbreviation", channelName);
                    map1.put("appVersionCode", AppUtils.getAppVersionCode());
                    mPresenter.getPayStatusInfo(map1);
                }


            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param bitmap 保存的文件Bitmap
     * @param format 是否加时间戳
     *               需要保存到某一个指定的文件夹
     */
    public String savePic(Bitmap bitmap, boolean format) {
        // A null bitmap returns "", the same value as a failed write, so "" is the single failure
        // result.
        if (bitmap == null) {
            return "";
        }
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String time = simpleDateFormat.format(date);
        String fileName = "qrcode" + ".png";
        // With format true the name becomes "qrcode" plus a 14-digit yyyyMMddHHmmss stamp plus
        // ".png"; with false it is always "qrcode.png", so each save overwrites the one before.
        if (format) {
            fileName = "qrcode" + time + ".png";
        }

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        File fileDir = new File(path);

        // If DCIM is not a directory, mkdir is tried once and its result is not checked; a failure
        // then surfaces as an IOException when the stream opens below.
        if (!fileDir.isDirectory()) {
            try {
                fileDir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos;
        String absoluteFilePath = fileDir + "/" + fileName;

        // An IOException returns "", as for a missing bitmap: the path is returned only when the
        // write completed.
        try {
            fos = new FileOutputStream(absoluteFilePath);
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            return "";
        }

        // Only timestamped files are announced to the media scanner; the fixed-name file is
        // written without this broadcast.
        if (format) {
            Uri uri = Uri.fromFile(new File(absoluteFilePath));
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
        return absoluteFilePath;
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
        // Code "500" clears the in-memory token but not the saved preference or the labels. "200"
        // copies memberFlag into both the app-wide and local isVip, and any other code leaves both
        // flags unchanged.
        if (bean.getCode().equals("500")) {
            MyApplication.access_token = "";
        } else if (bean.getCode().equals("200")) {
            if (bean.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
                isVip = 1;
            } else {
                MyApplication.isVip = 0;
                isVip = 0;
            }
        }
        // The labels are filled whatever the code, whenever data carries a phone number; a null
        // data object throws into the empty catch and the labels keep their earlier text.
        try {
            if (bean.getData().getPhonenumber() != null) {
                tvUsername.setText(bean.getData().getPhonenumber());
                if (bean.getData().getVipExpirationTime() != null) {
                    // The expiry depends on payStatus from a separate request: if that response
                    // has not yet stored "1", as on a first start with the default "0", the
                    // description keeps its earlier text.
                    if (payStatus.equals("1")) {
                        tvUsername.setText(bean.getData().getPhonenumber());
                        tvUserDesc.setText("会员到期时间：" + bean.getData().getVipExpirationTime());
                    }

                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * This screen reacts only to the profile and pay-status callbacks; the other contract methods
     * here, through showErrorTip, do nothing.
     */
    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {
        // A switch of "0" hides the VIP row and sets MyApplication.openVip to 0; any other value,
        // such as "1", shows the row and sets it to 1. Both branches store the raw value in
        // payStatus, which returnUserInformationInfo compares with "1".
        if (bean.getData().getPaySwitch().equals("0")) {
            payStatus = bean.getData().getPaySwitch();
            MyApplication.openVip = 0;
            llVip.setVisibility(View.GONE);
        } else {
            payStatus = bean.getData().getPaySwitch();
            llVip.setVisibility(View.VISIBLE);
            MyApplication.openVip = 1;
        }
    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {

    }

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
    public void onStart() {
        // Runs on every return to the screen, so the profile and pay switch are fetched again each
        // time; the token is taken from memory, otherwise copied in from the saved preference,
        // otherwise the screen shows the logged-out state.
        super.onStart();

        if (!MyApplication.access_token.equals("")) {
            refresh();
        } else {
            if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
                MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
                refresh();
            } else {
                // With no token anywhere, refresh takes its logged-out branch, which already sets
                // the placeholder labels and clears the saved token; the lines after it set the
                // same state again.
                refresh();
                MyApplication.access_token = "";
                tvUsername.setText("立即登录");
                tvUserDesc.setText("-");
            }

        }
    }

    @Override
    protected int getLayoutResource() {
        // MineFragment_ViewBinding looks up its views in this layout, so every id it binds must be
        // present here.
        return R.layout.fragment_mine;
    }
}
