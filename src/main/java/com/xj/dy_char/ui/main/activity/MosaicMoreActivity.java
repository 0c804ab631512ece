/*
 * Shows one remote image whose address comes from the config value "more_mosaic", requested
 * through FilePresenter in initView. The presenter's reply reaches returnConfigDataInfo, which
 * loads the address into imageView with Glide. The back icon closes the screen. getInitImageScale
 * separately works out a scale that fits a local image file to the screen width.
 */
package com.xj.dy_char.ui.main.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.mine.contract.FileContract;
import com.xj.dy_char.ui.mine.model.FileModel;
import com.xj.dy_char.ui.mine.presenter.FilePresenter;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.HashMap;

public class MosaicMoreActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View {

    @BindView(R.id.iv_activity_contact_wx)
    ImageView imageView;

    /**
     * Shows alpha_color while loading and keeps the memory cache on.
     */
    RequestOptions options = new RequestOptions().
            skipMemoryCache(false).dontAnimate().placeholder(R.color.alpha_color);

    @Override
    public int getLayoutId() {
        return R.layout.activity_mosaic_more;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }


    @Override
    public void initView() {
        // White status bar with dark icons, matching this light screen.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        HashMap<String, Object> params = new HashMap<>();
        params.put("appCode", "Douyin_jiance");
        // configKey picks which server config value is returned; here it is the image address.
        params.put("configKey", "more_mosaic");
        mPresenter.getConfigDataInfo(params);
    }

    @Override
    public void returnConfigDataInfo(BaseDataListBean mBaseDataListBean) {
        // A null config value leaves imageView untouched.
        if (mBaseDataListBean.getData().getConfigValue() != null) {
            String imageUrl = mBaseDataListBean.getData().getConfigValue();
            // thumbnail(0.5f) shows a half-size version first; the application context keeps the
            // load tied to the app rather than to this activity's lifecycle.
            Glide.with(MyApplication.context).load(imageUrl).thumbnail(0.5f).apply(options).into(imageView);
        }


    }

    @Override
    public void returnUpFile(BaseDataListBean mBaseDataListBean) {

    }

    /**
     * Returns screenWidth / bitmapWidth in almost every case, so the image fills the screen width.
     * Example: on a 1080x1920 screen a 540x800 image gives 2.0 and a 2160x3840 image gives 0.5. It
     * stays 1 when the width matches the screen, or when the width is smaller and the height
     * exactly equals the screen height.
     */
    public float getInitImageScale(String imagePath) {
        // 实例化位图对象
        Bitmap mBitmap = BitmapFactory.decodeFile(imagePath);
        WindowManager mWindowManager = getWindowManager();
        // 获取屏幕宽
        int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        // 获取屏幕高
        int screenHeight = mWindowManager.getDefaultDisplay().getHeight();
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        //至此，获取了图片的尺寸和手机屏幕的尺寸。
        float scale = 1;
        if (bitmapWidth > screenWidth && bitmapHeight > screenHeight) {
            //如果图片尺寸大于手机屏幕尺寸，就缩小图片
            // 计算缩放比
            scale = (screenWidth * 1.0f / bitmapWidth);
        } else if (bitmapWidth < screenWidth && bitmapHeight < screenHeight) {
            //如果图片尺寸小，就放大图片
            // 计算缩放比
            scale = (screenWidth * 1.0f / bitmapWidth);
        } else if (bitmapWidth <= screenWidth && bitmapHeight > screenHeight) {
            //如果图片的宽比手机屏幕窄，并且图片的高比手机屏幕长
            // 计算缩放比
            scale = screenWidth * 1.0f / bitmapWidth;
        } else if (bitmapWidth > screenWidth && bitmapHeight <= screenHeight) {
            //如果图片的宽比手机屏幕宽，并且图片的高比手机屏幕矮
            // 计算缩放比
            scale = screenWidth * 1.0f / bitmapWidth;
        }
        return scale;
    }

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
