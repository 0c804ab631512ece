/*
 * Shows a web page, named by the intent's title and url extras, in an in-app WebView with
 * JavaScript on. downFile downloads a file through DownloadUtil. On success it has the media
 * scanner index the file and opens the system share sheet for it through a FileProvider URI. On
 * failure it shows a toast.
 */
package com.xj.dy_char.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.xj.dy_char.R;
import com.xj.dy_char.utils.StatusBarUtil;
import com.xj.dy_char.utils.down.DownloadUtil;

import gdut.bsx.share2.Share2;

import java.io.File;

public class WebDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_activity_pdf_down)
    ImageView ivDown;
    @BindView(R.id.tv_activity_web_details_tile)
    TextView tvTitle;
    @BindView(R.id.web_activity_web_details)
    WebView webView;
    private String title;
    private String type;
    private String url;
    private String down_path;
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_details;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_activity_login_back)
    public void clickBack()
    {
        finish();
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        down_path = getIntent().getStringExtra("down_path");
        // The download icon starts hidden, and nothing in initView shows it.
        ivDown.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient(){

            // Loading the link in this same view and returning true keeps navigation inside the
            // app instead of handing links to an outside browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Null extras are skipped: with no title the layout's own text stays, and with no url the
        // page stays blank.
        if(title != null)
        {
            tvTitle.setText(title);
        }
        if(url != null)
        {
            webView.loadUrl(url);
        }
    }

    private void downFile(String path, final String saveFilePath, String dirPath)
    {
        DownloadUtil.get().download(this, path, saveFilePath, dirPath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // Both callbacks are posted to the main thread, so the toasts, the broadcast and
                // the share sheet run there whichever thread DownloadUtil calls from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(saveFilePath); //下载文件名称
                        // The scan broadcast lets the media store pick up the new file so other
                        // apps can list it.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        Toast.makeText(WebDetailsActivity.this, "下载成功" + saveFilePath, Toast.LENGTH_SHORT).show();
                        if(saveFilePath != null && !saveFilePath.equals(""))
                        {
                            // The share target gets a content URI from the provider registered
                            // under the package name plus ".fileprovider", not a raw file path.
                            Uri fileUri = FileProvider.getUriForFile(WebDetailsActivity.this,
                                    WebDetailsActivity.this.getPackageName() + ".fileprovider",
                                    new File(saveFilePath));
                            Share2.Builder builder = new Share2.Builder(WebDetailsActivity.this);
                            //定制分享数据类型
                            Share2 share2 = builder.setContentType("*/*")
                                    .setShareFileUri(fileUri)
                                    .build();

                            share2.shareBySystem();
                        }
                        else {
                            ToastUitl.showShort("没有导出任何文件或者导出失败");
                        }
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WebDetailsActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
