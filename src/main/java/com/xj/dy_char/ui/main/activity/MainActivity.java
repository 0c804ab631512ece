/*
 * Runs the app's main screen: a bottom bar of three tabs that swaps the Home, Center and Mine
 * fragments inside fl_root, plus a startup report and an update check sent through HomePresenter.
 * initView opens the Home tab first. If the package metadata has a channel value, it then sends
 * app and device details and asks for update info. The presenter answers in returnAppUpdateInfo,
 * which may open a dialog that starts an APK download. Every tab click goes through
 * changeFunctionFragment, which keeps one fragment per tag and tracks the visible one in
 * mCurrentFragment, then repaints the bar with a select*Icon method.
 */
package com.xj.dy_char.ui.main.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.contract.HomeContract;
import com.xj.dy_char.ui.main.fragment.CenterFragment;
import com.xj.dy_char.ui.main.fragment.HomeFragment;
import com.xj.dy_char.ui.main.fragment.MineFragment;
import com.xj.dy_char.ui.main.model.HomeModel;
import com.xj.dy_char.ui.main.presenter.HomePresenter;
import com.xj.dy_char.utils.AppUtils;
import com.xj.dy_char.utils.DeviceIdUtil;
import com.xj.dy_char.utils.MyUtils;
import com.xj.dy_char.utils.PreferenceUtils;
import com.xj.dy_char.utils.ScreenUtils;
import com.xj.dy_char.utils.StatusBarUtil;
import com.xj.dy_char.widget.dialog.CustomDialog;

import java.util.HashMap;

public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.iv_main_menu_one)
    ImageView ivHome;
    @BindView(R.id.iv_main_menu_three)
    ImageView ivMine;
    @BindView(R.id.tv_main_menu_one)
    TextView tvHome;
    @BindView(R.id.tv_main_menu_three)
    TextView tvMine;
    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_main_menu_pk)
    RelativeLayout rlPk;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.iv_main_menu_pk)
    ImageView ivPk;
    @BindView(R.id.tv_main_menu_pk)
    TextView tvPk;
    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;
    /**
     * The fragment now visible in fl_root; changeFunctionFragment hides it before showing another
     * and compares against it to skip a switch to the tab already shown.
     */
    private Fragment mCurrentFragment;
    private CustomDialog customDialogNotification;
    private MediaPlayer mediaPlayer;
    /**
     * Update prompt built in returnAppUpdateInfo; closed by either of its buttons and again in
     * onDestroy through dismissDialogAll.
     */
    private CustomDialog dialogUpdate;
    /**
     * Values from the last successful update response; a field that comes back null keeps its
     * earlier value.
     */
    private int versionCode;
    private String versionStringContent;
    private String versionUrl;
    private String versionStringName;
    private OnClickActivityHomeListener mOnClickActivityHomeListener;
    private OnClickActivityDataListener mOnClickActivityDataListener;
    private OnClickActivityAlarmListener mOnClickActivityAlarmListener;
    private OnClickActivityMarketListener mOnClickActivityMarketListener;
    private DownloadManager manager;
    private String strMap;
    private long lastClickTime;
    private static final double DOUBLE_TIME = 500;

    RequestOptions options = new RequestOptions().
            skipMemoryCache(false).dontAnimate().placeholder(R.color.alpha_color).fitCenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this activity and its model so its answers arrive in
        // returnApplicationInfo and returnAppUpdateInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);//状态栏透明
        // Home is opened before any network work, so mCurrentFragment is set before the first tab
        // click.
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();
        try {
            // A failed lookup or a missing metaData bundle lands in the empty catch below, so the
            // screen still opens but neither the report nor the update check is sent.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (null == applicationInfo) {
                return;
            }
            String channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
            final HashMap<String, Object> params = new HashMap<>();
            //应用码
            params.put("appCode", "Douyin_jiance");

            // Without a channel value nothing is sent at all, because the update lookup is keyed
            // by channel.
            if (channelName != null) {
                //渠道简称
                params.put("channelAbbreviation", channelName);
                //广告渠道
                params.put("advertisingAbbreviation", "chuanshanjia");
                //版本号
                params.put("appVersionCode", AppUtils.getAppVersionCode());
                //获取版本名称
                params.put("versionName", AppUtils.getAppVersionName());
                //设备唯一标识
                params.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                //用户登录后的手机号
                if (!PreferenceUtils.getString(MyApplication.context, "username", "").equals("")) {
                    params.put("phonenumber", PreferenceUtils.getString(MyApplication.context, "username", ""));
                }
                //上传应用信息
                mPresenter.putApplicationInfo(params);

                // A separate map is used because the update lookup needs only the app code and the
                // channel, not the device details.
                final HashMap<String, Object> map = new HashMap<>();
                //应用码
                map.put("appCode", "Douyin_jiance");
                //根据获取的渠道值获取对应的应用版本信息
                map.put("channelAbbreviation", channelName);
                //获取版本更新信息
                mPresenter.getAppUpdateInfo(map);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // The player, the two dialogs and the update dialog are released before super.onDestroy so
        // none outlives the window.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (dialogPrivate != null) {
            dialogPrivate.cancel();
            dialogPrivate = null;
        }

        if (dialogNoPrivate != null) {
            dialogNoPrivate.cancel();
            dialogNoPrivate = null;
        }
        dismissDialogAll();
        super.onDestroy();
    }

    private void dismissDialog() {
        if (customDialogNotification != null) {
            customDialogNotification.dismiss();
            customDialogNotification = null;
        }
    }

    private void dismissDialogAll() {
        if (dialogUpdate != null) {
            dialogUpdate.dismiss();
        }
    }

    //主页键点击
    @OnClick({R.id.rl_main_menu_one})
    public void changeHomeIcon() {
        // Same three steps as initView, so returning to Home restores its status bar, fragment and
        // highlighted icon.
        StatusBarUtil.setTranslucentStatus(this);//状态栏透明
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectHomeIcon();
    }

    //PK键点击
    @OnClick({R.id.rl_main_menu_pk})
    public void changePKIcon() {
        StatusBarUtil.setTranslucentStatus(this);//状态栏透明
        changeFunctionFragment(CenterFragment.TAG, R.id.fl_root);
        selectPkIcon();
    }

    /**
     * Highlights only the PK tab: its pressed drawable and main_color text, with Home and Mine
     * reset to their normal look.
     */
    private void selectPkIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_press);
        tvPk.setTextColor(getResources().getColor(R.color.main_color));
    }

    private void selectHomeIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_press);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.main_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Resets all three tabs to their normal look, leaving none highlighted; selectMarketIcon below
     * does the same.
     */
    private void selectDataIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    private void selectMarketIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    /**
     * Unlike the other reset methods, this resets only Home and Mine and leaves the PK tab as it
     * was.
     */
    private void selectAlarmIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_normal);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.tv_title_color));
    }

    //我的键点击
    @OnClick({R.id.rl_main_menu_three})
    public void changeMineIcon() {
        StatusBarUtil.setTranslucentStatus(this);//状态栏透明
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        selectMineIcon();
    }

    private void selectMineIcon() {
        ivHome.setImageResource(R.drawable.icon_main_home_normal);
        ivMine.setImageResource(R.drawable.icon_main_mine_press);
        tvHome.setTextColor(getResources().getColor(R.color.tv_title_color));
        tvMine.setTextColor(getResources().getColor(R.color.main_color));
        ivPk.setImageResource(R.drawable.icon_main_pk_normal);
        tvPk.setTextColor(getResources().getColor(R.color.tv_title_color));
    }


    /**
     * Shows the fragment for tag in containerViewId and hides the current one, reusing a fragment
     * already registered under that tag. Tabs are hidden, not replaced, so each keeps its views
     * and state between switches.
     */
    public void changeFunctionFragment(String tag, int containerViewId) {
        // No transaction is started once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment already held by the manager under this tag is reused instead of creating a
        // second one.
        Fragment targetFragment = fragmentManager.findFragmentByTag(tag);

        // if the target fragment is null, create and add it.
        if (targetFragment == null) {
            targetFragment = getFragmentByTag(tag);
            if (targetFragment == null)
                throw new NullPointerException("you should create a new Fragment by Tag " + tag);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(containerViewId, targetFragment, tag);
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            // commitAllowingStateLoss lets a switch after the state was saved go through without
            // throwing, at the cost of that change possibly not being restored.
            transaction.commitAllowingStateLoss();
            mCurrentFragment = targetFragment;
        } else {
            // Tapping the tab already shown does nothing.
            if (mCurrentFragment == targetFragment) {
                return;
            }
            // hide the current fragment, then add the target fragment if it is not added yet, otherwise show it
            if (!targetFragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                transaction.add(containerViewId, targetFragment, tag);
                transaction.commitAllowingStateLoss();
                mCurrentFragment = targetFragment;
            } else {
                // Already attached: hide the current fragment and show the target, keeping its
                // views.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                transaction.hide(targetFragment);
                transaction.show(targetFragment).commitAllowingStateLoss();
                mCurrentFragment = targetFragment;
            }
        }
    }

    /**
     * Maps a tab tag to a new fragment instance; any tag other than the three known ones also
     * yields a MineFragment.
     */
    private Fragment getFragmentByTag(String tag) {
        if (HomeFragment.TAG.equals(tag)) {

            return new HomeFragment();
        } else if (MineFragment.TAG.equals(tag)) {

            return new MineFragment();
        } else if (CenterFragment.TAG.equals(tag)) {
            return new CenterFragment();
        }
        return new MineFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true), so Back never finishes this activity and the chosen tab
        // survives a return to the app; other keys keep the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            moveTaskToBack(true);//将任务移到后台，而不是关闭页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void returnApplicationInfo(BaseWordListBean mBaseWordListBean) {

    }


    public interface OnClickActivityHomeListener {
        void refreshHome();
    }

    public interface OnClickActivityDataListener {
        void refreshData();
    }

    public interface OnClickActivityAlarmListener {
        void refreshAlarm();
    }

    public interface OnClickActivityMarketListener {
        void refreshMarket();
    }

    @Override
    public void returnAppUpdateInfo(BaseDataListBean mBaseDataListBean) {
        // Only code "200" is acted on; other codes are ignored. Example: server version code 12
        // against installed 11 opens the dialog, while 11 against 11 opens nothing.
        if (mBaseDataListBean.getCode().equals("200")) {
            if (mBaseDataListBean.getData().getAppDescription() != null) {
                versionStringContent = mBaseDataListBean.getData().getAppDescription();
            }
            if (mBaseDataListBean.getData().getAppVersionName() != null) {
                versionStringName = mBaseDataListBean.getData().getAppVersionName();
            }
            if (mBaseDataListBean.getData().getAppDownloadUrl() != null) {
                versionUrl = mBaseDataListBean.getData().getAppDownloadUrl();
            }
            versionCode = mBaseDataListBean.getData().getAppVersionCode();
            if (versionCode > MyUtils.getPackageCode(MainActivity.this)) {
                // Width is two thirds of the screen with integer division first, e.g. 1080 / 3 * 2
                // = 720 px and 1000 / 3 * 2 = 666 px; height is the full screen height.
                dialogUpdate = new CustomDialog.Builder(MainActivity.this).style(R.style.dialog_custom).widthpx(ScreenUtils.getScreenWidth(MainActivity.this) / 3 * 2).cancelTouchout(false).
                        view(R.layout.dialog_mine_update).heightpx(ScreenUtils.getScreenHeight(MainActivity.this)).
                        addViewOnclick(R.id.btn_dialog_activity_mine_version_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MainActivity.this.dismissDialogAll();
                            }
                        }).addViewOnclick(R.id.btn_dialog_activity_mine_version_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Downloads versionUrl as appupdate.apk into the voice folder on
                            // external storage; any exception while setting it up shows a short
                            // failure toast.
                            manager = DownloadManager.getInstance(MainActivity.this);
                            manager.setApkName("appupdate.apk")
                                    .setApkUrl(versionUrl)
                                    .setDownloadPath(Environment.getExternalStorageDirectory() + "/voice")
                                    .setSmallIcon(R.drawable.icon_logo)
                                    .download();
                        } catch (Exception e) {
                            ToastUitl.showShort("下载失败");
                        }
                        // The dialog is closed whether the download started or failed.
                        MainActivity.this.dismissDialogAll();
                    }
                }).build();
                dialogUpdate.show();
                // The text views are looked up and filled only after show(), once the dialog's
                // layout is in place.
                TextView tvMineVersionName = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_name);
                TextView tvMineVersionDesc = dialogUpdate.findViewById(R.id.tv_dialog_activity_mine_version_desc);
                tvMineVersionName.setText("版本号：" + versionStringName);
                tvMineVersionDesc.setText("更新内容：" + versionStringContent);
            }
        }
    }


    /**
     * Error and loading callbacks from the presenter show nothing on this screen.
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
