/*
 * Shows the launch transition screen and, until the user has agreed once, a privacy dialog that
 * gates app start-up. initView reads a stored agreement flag: if it is unset it fills the dialog
 * with HTML text whose two titles are made clickable and open the agreement and privacy web pages,
 * otherwise it goes straight to SplashActivity. Confirming stores the flag, starts the analytics,
 * crash-reporting and ad SDKs, then opens SplashActivity, while closing finishes this activity.
 * Presenter errors, permission request code 1 and both permission outcomes also lead to
 * enterSplashActivity.
 */
package com.xj.dy_char.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.global.TTAdManagerHolder;
import com.xj.dy_char.ui.main.contract.SplashContract;
import com.xj.dy_char.ui.main.model.SplashModel;
import com.xj.dy_char.ui.main.presenter.SplashPresenter;
import com.xj.dy_char.ui.mine.activity.PrivateFileWebActivity;
import com.xj.dy_char.ui.mine.activity.UserFileWebActivity;
import com.xj.dy_char.utils.PreferenceUtils;
import com.xj.dy_char.utils.StatusBarUtil;
import com.xj.dy_char.widget.DialogUtil;

/*
    启动App时的过渡页面，首次启动时弹出隐私政策和用户协议，之后跳转到开屏页面
 */
public class InitActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {
    /**
     * Package-visible rather than private because InitActivity_ViewBinding assigns these fields
     * directly.
     */
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;
    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;


    /**
     * Sets the window flags as a side effect before returning the layout id.
     */
    @Override
    public int getLayoutId() {
        //隐藏状态条
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //去除默认背景
        getWindow().setBackgroundDrawable(null);
        return R.layout.activity_init;
    }

    /**
     * mPresenter and mModel come from BaseActivity; setVM links them to this view.
     */
    @Override
    public void initPresenter() {
        //初始化VM
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        tvName.setText("Copyright © 2021 视频文案去水印");
        tvCenterName.setText("视频文案去水印");
        //向用户弹出隐私政策和用户协议
        try {
            // The default false means a fresh install or cleared app data shows the dialog.
            boolean privateFlag = PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false);
            if (!privateFlag) {
                dialogPrivate = DialogUtil.showFirstPrivateTip(this);
                dialogPrivate.show();
                TextView tvDesContent = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);
                TextView tvClose = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
                TextView tvConfirm = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
                // Html.fromHtml treats the embedded newlines as whitespace, so line breaks come
                // only from the br tags.
                String desStr = "<br><br>\n" +
                        " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                        "  用户隐私政策主要包含以下内容：<br><br>\n" +
                        "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                        "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                        " <font color='#D81B60'>《用户协议》</font><br><br>" +
                        " <font color='#D81B60'>《隐私政策》</font><br><br>";

                // The flag-taking overload exists from API 24; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDesContent.setText(Html.fromHtml(desStr, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvDesContent.setText(Html.fromHtml(desStr));
                }

                // Indices are searched in the rendered plain text, not the HTML source, so tags do
                // not shift them.
                int startIndexUserAgreement = tvDesContent.getText().toString().indexOf("《用户协议》", 0);
                int startIndexPrivacy = tvDesContent.getText().toString().indexOf("《隐私政策》", 0);
                SpannableString spannable = new SpannableString(tvDesContent.getText().toString());
                ClickableSpan userAgreementSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(InitActivity.this, UserFileWebActivity.class));
                    }
                };

                ClickableSpan privacySpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(InitActivity.this, PrivateFileWebActivity.class));
                    }
                };
                // Each span runs from a title's start for the title's length, e.g. a start of 120
                // covers 120 to 126 for the six characters of 《用户协议》.
                spannable.setSpan(userAgreementSpan, startIndexUserAgreement, startIndexUserAgreement + "《用户协议》".length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(privacySpan, startIndexPrivacy, startIndexPrivacy + "《隐私政策》".length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvDesContent.setText(spannable);
                tvDesContent.setMovementMethod(LinkMovementMethod.getInstance());//要添加上这句话才能点击

                // Closing does not store the flag, so the dialog appears again on the next launch.
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogPrivate != null) {
                            dialogPrivate.cancel();
                        }
                        finish();
                    }
                });

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writing the flag first makes later launches take the else branch below
                        // and skip the dialog.
                        PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                        if (dialogPrivate != null) {
                            dialogPrivate.cancel();
                        }
                        //用户已同意隐私政策，初始化友盟、bugly和广告
                        UMConfigure.init(InitActivity.this, UMConfigure.DEVICE_TYPE_PHONE, "");
                        UMConfigure.setLogEnabled(true);
                        //bugly初始化
                        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                        //初始化穿山甲广告
                        TTAdManagerHolder.init(InitActivity.this);
                        // This activity is not finished here; it stays in the back stack under
                        // SplashActivity.
                        enterSplashActivity();
                    }
                });

            } else {
                // On this path no SDK initialization runs in this class.
                enterSplashActivity();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 接收失败提示
     */
    @Override
    public void showErrorTip(String error) {
        // A presenter error does not block start-up; it still moves on to the splash screen.
        enterSplashActivity();
    }

    /**
     * The remaining SplashContract.View callbacks are intentionally empty for this screen.
     */
    @Override
    public void returnSplashAdvertData(BaseDataListBean result) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean result) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean result) {

    }

    @Override
    public void returnCommonData(BaseDataListBean result) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled, and it proceeds whatever the grant results are.
        if (requestCode == 1) {
            enterSplashActivity();
        }
    }

    /**
     * 获取应用名称
     */
    public static synchronized String getAppName(Context context) {
        // The label is read through its resource id, so an app whose label is a literal string has
        // labelRes 0 and getString throws; any exception makes the method return null.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 动态申请存储权限和读取手机状态权限
     */
    private void requestSDcard() {
        // Both granted and denied lead to the splash screen, so a refusal never stops start-up.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                enterSplashActivity();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                enterSplashActivity();
            }
        };
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        PermissionsUtil.requestPermission(getApplication(), permissionListener, permissions, false, null);
    }

    private void enterSplashActivity() {
        try {
            // A transition of 0, 0 turns off the window animation; if an exception occurs, the
            // activity is started again without that call.
            startActivity(new Intent(this, SplashActivity.class));
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            startActivity(new Intent(this, SplashActivity.class));
        }
    }
}
