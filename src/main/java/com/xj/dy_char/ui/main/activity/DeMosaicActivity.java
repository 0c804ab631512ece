/*
 * Screen that turns a pasted share link into a playable video and lets the user save it. button()
 * checks login and VIP status, extracts the link and asks the presenter for video info.
 * returnMosaicVideoInfo plays the returned URL and arms the save button, whose click runs
 * downloadVideo on a background thread. That thread writes a timestamped .mp4 and reports through
 * mUpdateProgressHandler, which moves the progress bar, opens the system share sheet when done, or
 * restores the button on failure. Clipboard text read on window focus feeds a paste dialog shown
 * from onStart.
 */
package com.xj.dy_char.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.kongzue.dialog.v3.WaitDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.parse.Parser;
import com.xj.dy_char.ui.main.contract.OfficeContract;
import com.xj.dy_char.ui.main.model.OfficeModel;
import com.xj.dy_char.ui.main.presenter.OfficePresenter;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;
import com.xj.dy_char.utils.ClipboardUtil;
import com.xj.dy_char.utils.StatusBarUtil;
import com.xj.dy_char.utils.UrlUtil;
import com.xj.dy_char.widget.DialogUtil;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class DeMosaicActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    private TextView tvResult;
    private EditText editText;
    private KWebView webView;
    /**
     * Set in initView; the download thread uses it to find the app's external files directory.
     */
    private Context context;
    private TextView button;
    //保存进度条
    private ProgressBar proBar;
    //保存视频的文字
    private TextView save_video;
    //保存视频的提示
    private TextView save_hint;


    //原视频播放器
    private StandardGSYVideoPlayer player;

    private String url;
    /**
     * Most recent non-empty clipboard text, filled on window focus; onStart offers the paste
     * dialog only when it is longer than 10 characters.
     */
    private String shareTextCopy;

    private Parser mParser;

    /**
     * Percentage written by the download thread and read by the handler; each message shows
     * whatever value is current when it is handled, not the value at send time.
     */
    private int mProgress;

    /**
     * 视频的存储路径
     */
    private File videoFile;

    /**
     * Created during field initialization on the main thread, so its messages run there and may
     * touch views: 1 updates progress, 2 means the download finished, 3 means it failed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 更新进度条
                    proBar.setProgress(mProgress);
                    break;
                case 2:
                    // The authority must match a FileProvider declared as packageName +
                    // ".fileprovider"; videoFile was set by the download thread before it sent
                    // this message.
                    Uri srcUri = FileProvider.getUriForFile(DeMosaicActivity.this, getPackageName() + ".fileprovider", videoFile);
                    Share2.Builder builder = new Share2.Builder(DeMosaicActivity.this)
                            .setContentType("video/*").setShareFileUri(srcUri);
                    Share2 share2 = builder.build();
                    share2.shareBySystem();

                    // Hides the progress bar and brings back the save button so the video can be
                    // saved again.
                    proBar.setVisibility(View.INVISIBLE);
                    save_video.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // The download failed: the save button comes back for another try.
                    proBar.setVisibility(View.INVISIBLE);
                    save_video.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("保存失败");
                    break;
            }
        }
    };

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.iv_activity_demosaic_more)
    public void clickMore(){
        startActivity(new Intent(DeMosaicActivity.this, MosaicMoreActivity.class));
    }

    private int retryCount = 1;


    /**
     * Lets onWindowFocusChanged call onStart by hand only the first time clipboard text is found.
     */
    private boolean isFirst=true;

    @Override
    public void initView() {
        this.context = this;
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setContentView(R.layout.activity_demosaic);

        tvResult = findViewById(R.id.tvResult);
        editText = findViewById(R.id.editText);
        webView = findViewById(R.id.webView);

        button = findViewById(R.id.button);

        proBar = findViewById(R.id.proBar);

        save_video = findViewById(R.id.save_video);
        save_hint = findViewById(R.id.save_hint);

        player = findViewById(R.id.detail_player);
        // Lets the player choose its full-screen orientation from the video's size.
        player.setAutoFullWithSize(true);
        player.getBackButton().setVisibility(View.GONE);
        //全屏按钮的点击事件
        player.getFullscreenButton().setOnClickListener(view -> player.startWindowFullscreen(DeMosaicActivity.this, false, true));

        // Same destination as clickMore; a view keeps only its last listener, so whichever of this
        // and the ButterKnife binding is set later handles the tap.
        findViewById(R.id.iv_activity_demosaic_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DeMosaicActivity.this, MosaicMoreActivity.class));
            }
        });


    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it left the player's full screen; Back then stops
        // there instead of closing the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the shared player manager in step with the activity lifecycle: paused here,
        // resumed in onResume and released in onDestroy.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null, empty, or 10-or-fewer-character text offers no dialog. Each onStart with
        // qualifying text shows the dialog again, including returns from other screens while the
        // field still holds text.
        if (shareTextCopy != null && !shareTextCopy.equals("") && shareTextCopy.length() > 10) {
            Dialog pasteDialog = DialogUtil.showCopyConfig(this);
            pasteDialog.show();
            TextView cancelButton = pasteDialog.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirm = pasteDialog.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pasteDialog != null) {
                        pasteDialog.cancel();
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the clipboard at confirm time rather than reusing shareTextCopy.
                    String copyUrl = ClipboardUtil.getClipboardText(DeMosaicActivity.this);
                    editText.setText(copyUrl);
                    if (pasteDialog != null) {
                        pasteDialog.cancel();
                    }
                }
            });
        }
    }

    /**
     * 窗口获得焦点时读取剪切板内容
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }
        // Read only while focused, since newer Android releases give clipboard data only to the
        // focused app or the default input method.
        String text = ClipboardUtil.getClipboardText(this);
        if (text != null && !text.equals("")) {
            shareTextCopy = text;
            // The first real onStart runs before focus, while shareTextCopy is still null, so this
            // call is what shows the dialog the first time; later focus changes only refresh the
            // field.
            if (isFirst){
                isFirst=false;
                onStart();
            }
        }
    }

    public void button(View view) {
        // Gates run in order: no token opens login, VIP required but not held opens recharge, and
        // only then is the link extracted.
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (MyApplication.getOpenVip() && !MyApplication.getVip()) {
            //会员没开通
            Intent intent = new Intent(DeMosaicActivity.this, RechargeVipActivity.class);
            startActivity(intent);
            return;
        }
        // UrlUtil.getUrl pulls the link out of the pasted text; an empty result stops here with a
        // toast.
        String url = UrlUtil.getUrl(editText.getText().toString());
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "未找到分享链接", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled until returnMosaicVideoInfo, stopLoading, showErrorTip or the
        // catch below re-enables it.
        button.setText("解析中...");
        button.setEnabled(false);
        WaitDialog.show(this, "提取中...");

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", "Douyin_jiance");
            map.put("app_sso_token", MyApplication.access_token);
            map.put("url", url);
            mPresenter.getMosaicVideoInfo(map);
        } catch (Exception e) {
            WaitDialog.dismiss();
            button.setText("提取");
            button.setEnabled(true);
        }
    }

    /**
     * Remembers the URL and arms the save button. Each click starts one download and hides the
     * button until message 2 or 3 brings it back, so a second download can't start from the UI
     * meanwhile.
     */
    public void saveVideo(String url) {
        this.url = url;
        save_video.setOnClickListener(view -> {
            save_hint.setVisibility(View.VISIBLE);
            downloadVideo(url);

            proBar.setVisibility(View.VISIBLE);
            save_video.setVisibility(View.GONE);
            ToastUtils.showShort("保存中...");
        });
    }


    /**
     * Runs the whole download on a new thread and talks back only through mUpdateProgressHandler.
     * When external storage isn't mounted, nothing is downloaded and no message is sent.
     */
    private void downloadVideo(String videoUrl) {
        new Thread(() -> {
            InputStream input = null;
            FileOutputStream fos = null;
            try {
                URL url = null;
                HttpURLConnection connection = null;

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                    // 获取本地存储根目录
                    String sdCardDir = "";
                    // From Build.VERSION_CODES.R on, files go under the app-specific external
                    // directory; earlier versions use the storage root. Both get an app_name
                    // subfolder, and mkdir creates only that last level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        sdCardDir = context.getExternalFilesDir(null).getPath() + "/";
                    } else {
                        sdCardDir = Environment.getExternalStorageDirectory() + "/";
                    }
                    sdCardDir += getString(R.string.app_name) + "/";
                    // 判断该缓存文件夹是否存在
                    File file = new File(sdCardDir);
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    url = new URL(videoUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    input = connection.getInputStream();
                    int total = connection.getContentLength();


                    // Timestamped name, so successive saves normally get distinct files; the
                    // handler's share step reads this field.
                    videoFile = new File(sdCardDir, System.currentTimeMillis() + ".mp4");
                    fos = new FileOutputStream(videoFile);

                    int progress = 0;
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    while (true) {
                        len = input.read(buffer);
                        progress += len;
                        // Worked example: with total 2048 and a first read of 1024, 1024/2048*100
                        // gives 50; the float division keeps the fraction before the int cast.
                        mProgress = (int) ((((float) progress) / total) * 100);
                        mUpdateProgressHandler.sendEmptyMessage(1);
                        // read returns -1 at end of stream; only then is the finish message sent
                        // and the loop left, so the -1 is never written.
                        if (len < 0) {
                            mUpdateProgressHandler.sendEmptyMessage(2);
                            fos.close();
                            input.close();
                            break;
                        }
                        fos.write(buffer, 0, len);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including opening the connection or the file, tells the main thread
                // to restore the save button.
                mUpdateProgressHandler.sendEmptyMessage(3);
            } finally {
                // Closes both streams on a failure too; a second close after the end of stream is
                // harmless.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }).start();
    }


    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void returnMosaicVideoInfo(BaseDataListBean bean) {
        // Restores the extract button, then plays the returned URL and arms saving for the same
        // URL.
        WaitDialog.dismiss();
        button.setText("提取");
        button.setEnabled(true);

        player.setVisibility(View.VISIBLE);
        // false means the player doesn't cache while playing, and null leaves it without a title.
        player.setUp(bean.getData().getUrl(), false, null);
        //开始播放
        player.startPlayLogic();
        save_video.setVisibility(View.VISIBLE);
        ToastUtils.showShort("已生成无水印视频");
        saveVideo(bean.getData().getUrl());
    }

    /**
     * The remaining OfficeContract.View callbacks are left empty because this screen doesn't use
     * them.
     */
    @Override
    public void returnOfficeList(BaseWordListBean bean) {

    }

    @Override
    public void returnImageList(BaseWordListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseDataListBean bean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeBottomList(BaseDataListBean bean) {

    }

    @Override
    public void stopLoading() {
        // Same reset as a successful reply, so the user can try again.
        WaitDialog.dismiss();
        button.setText("提取");
        button.setEnabled(true);
    }

    @Override
    public void showErrorTip(String msg) {
        // Dismisses the wait dialog and re-enables the button so another attempt can be made.
        WaitDialog.dismiss();
        button.setText("提取");
        button.setEnabled(true);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demosaic;
    }
}
