/*
 * Launch screen that uses a server switch to decide whether to show a splash ad before opening
 * MainActivity, recording ad, pay and membership flags in MyApplication on the way. initView fills
 * the app-name labels and creates the ad loader. It then sends two requests: the switch request
 * with the manifest channel and app version, and a user-information request with the stored token.
 * The switch reply either waits 1500 ms and leaves or loads the ad, whose callbacks leave on skip,
 * time-over, timeout or error. A failure to build the switch request goes through showErrorTip,
 * which also leaves after 1500 ms. Each leaving path calls jumpPage before finish.
 */
package com.xj.dy_char.ui.main.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.global.TTAdManagerHolder;
import com.xj.dy_char.ui.main.contract.SplashContract;
import com.xj.dy_char.ui.main.model.SplashModel;
import com.xj.dy_char.ui.main.presenter.SplashPresenter;
import com.xj.dy_char.utils.AppUtils;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 功能：开屏
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.rl_activity_splash_advert)
    RelativeLayout rlAdvert;
    @BindView(R.id.iv_activity_splash_advert)
    ImageView ivAdvert;
    @BindView(R.id.tv_activity_splash_next)
    TextView tvNext;
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;


    private String versionStringName;
    private String versionStringContent;
    private int versionCode;
    private String versionUrl;
    private int httpVersionCode = 0;
    private String must_update_version;
    private String audit_status = "pass";


    private String strMap;

    private DownloadManager manager;
    private long startTime = 3000;


    /**
     * Passed as the timeout argument of mTTAdNative.loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final String TAG = "SplashActivity";
    /**
     * Slot id placed in every AdSlot that loadSplashAd builds.
     */
    private String mCodeId = "887563187";
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Looked up directly in initView rather than by the binding. The loaded ad view is placed
     * here.
     */
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    private boolean mForceGoMain;

    @Override
    public int getLayoutId() {
        // The window changes are made while supplying the layout id: the status bar is hidden and
        // the window background is removed for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        //设置该Activity背景透明
        getWindow().setBackgroundDrawable(null);
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // getAppName returns null on failure, and concatenation then shows "null" after the
        // prefix.
        tvName.setText("Copyright © 2021 " + getAppName(SplashActivity.this));

        tvCenterName.setText(getAppName(SplashActivity.this));

        mSplashContainer = findViewById(R.id.splash_container);

        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        // 获取友盟的渠道号
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return;
            }
            // 获取key对应的value值,umeng对应友盟的KEY
            String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
            // Leaving the splash is driven by the switch reply or by an error tip. Without a
            // channel name the switch request is never sent, so the splash leaves as on an error.
            if (channelName != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("appCode", "Douyin_jiance");
                map.put("channelAbbreviation", channelName);
                map.put("appVersionCode", AppUtils.getAppVersionCode());
                mPresenter.getPayStatusInfo(map);
            } else {
                showErrorTip("no UMENG_CHANNEL meta-data");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // showErrorTip ignores the message and only schedules the exit.
            showErrorTip(e.getMessage());
        }

        strMap = "";
        // Sent whether or not the switch request went out, so membership is refreshed on every
        // launch that gets this far.
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(map);

    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            mCodeId = codeId;
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    @Override
    public void returnCommonData(BaseDataListBean data) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean data) {
        // Only "0" disables the ad; any other value, such as "1", loads it.
        if (data.getData().getAdvertisingSwitch().equals("0")) {
            MyApplication.isOpenAd = false;
            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // where jumpPage and finish must run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpPage();
                    finish();
                }
            }, 1500);
        } else {
            MyApplication.isOpenAd = true;
            loadSplashAd();
        }

        // The pay flag is "0" → 0 and anything else → 1. It is assigned in the same call as the ad
        // decision, before the delayed or ad-driven exit can start MainActivity.
        if (data.getData().getPaySwitch().equals("0")) {
            MyApplication.openVip = 0;
        } else {
            MyApplication.openVip = 1;
        }

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean dataListBean) {
        // A non-200 reply leaves isVip unchanged. With code 200, memberFlag 1 gives 1 and any
        // other flag gives 0. Nothing ties this reply to the splash exit, so it may land before or
        // after MainActivity starts.
        if (dataListBean.getCode().equals("200")) {
            if (dataListBean.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
            } else {
                MyApplication.isVip = 0;
            }
        }
    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean data) {

    }

    /**
     * Reads the label resource id from the package info. A label given as a literal string has
     * resource id 0, so getString throws and the method returns null. Any other exception also
     * gives null. The static synchronized modifier locks on the class.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Uses the same 1500 ms delay as the switch-off path, so every failure still shows the
        // splash briefly before leaving.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpPage();
                finish();
            }
        }, 1500);
    }


    /**
     * Starts MainActivity unless this activity is already finishing: the error tips, the ad and
     * the back key may each end the splash, and only the first opens the main screen. Every caller
     * finishes this activity itself.
     */
    private void jumpPage() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 加载开屏广告
     */

    private void loadSplashAd() {
        AdSlot adSlot;
        // Both branches ask for a 1080 by 1920 ad. The flag chooses between an express-view size
        // and an image size.
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // A load error leaves after 1500 ms. A timeout, below, leaves at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage();
                        finish();
                    }
                }, 1500);
            }

            @MainThread
            @Override
            public void onTimeout() {
                jumpPage();
                finish();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // On a null ad, this callback returns without leaving or registering listeners.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad is shown only if the activity is not already finishing, for example after
                // a back press. Otherwise the splash leaves at once. removeAllViews clears any
                // earlier content.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        jumpPage();
                        finish();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        jumpPage();
                        finish();
                    }
                });
                // 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Kept per listener, so the downloading toast appears at most once for
                        // this ad, however often onDownloadActive fires.
                        boolean hasShow = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            // Pause, failure, finish and install each toast on every event, with
                            // no once-only flag.
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }

                        @Override
                        public void onIdle() {

                        }

                    });

                }
            }
        }, AD_TIME_OUT);
    }


    private void goToMainActivity() {
        // jumpPage must run before finish, while isFinishing() is still false. Calling finish
        // first would make jumpPage skip starting MainActivity.
        jumpPage();
        // Clears the ad view from the container before the activity closes.
        mSplashContainer.removeAllViews();
        finish();
    }

    private void showToast(String msg) {
        // Short toast through the shared toast helper; used only by the download listener.
        ToastUitl.showShort(msg);
    }

}
