/*
 * Binds each OfficeDataBean to an item_word row. convert reads the holder's adapter position and
 * passes the holder, item and position to setItemValues. setItemValues fills the view-count and
 * title text views and starts a Glide load of the cover URL with the shared options. Two
 * MediaMetadataRetriever helpers pull one frame from a network URL or a local file path, and
 * return null on failure instead of throwing.
 */
package com.xj.dy_char.ui.main.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.OfficeDataBean;
import com.xj.dy_char.global.MyApplication;

import java.util.HashMap;
import java.util.List;

public class CollegeAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    /**
     * One options object per adapter, reused by every cover load. A transparent color shows while
     * the image loads, the default icon shows if the load fails, and centerCrop scales the image
     * to fill the view and trims the overflow.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false).dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate().centerCrop();
    private Activity activity;

    public CollegeAdapter(int layoutResId, @Nullable List<OfficeDataBean> data,
                          Activity activity) {
        super(R.layout.item_word, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    /**
     * 全局的条目都回调这个方法
     */
    private void setItemValues(final BaseViewHolder holder, OfficeDataBean data, final int position) {
        ImageView iv_cover = holder.getView(R.id.iv_item_word_video);
        TextView tv_title = holder.getView(R.id.tv_item_video_college_title);
        TextView tv_scan = holder.getView(R.id.tv_item_video_college_user);
        // The click count is joined to a fixed suffix by string concatenation, so a count of 120
        // shows as "120" followed by that suffix.
        tv_scan.setText(data.getMaterialClickVolume() + "人观看");
        tv_title.setText(data.getMaterialName());
        // The application context keeps the request apart from the activity's lifecycle.
        // thumbnail(0.5f) shows a half-resolution copy of the same cover until the full image
        // arrives.
        Glide.with(MyApplication.context)
                .load(data.getMaterialCover())
                .thumbnail(0.5f)
                .apply(options).into(iv_cover);
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        // Returns RecyclerView.NO_POSITION (-1) when the holder is not bound to a current adapter
        // position.
        return viewHolder.getAdapterPosition();
    }

    /**
     * 获取网络视频第一帧
     *
     * @param url
     * @return Bitmap 返回位图
     */
    public Bitmap getNetVideoBitmap(String url) {
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Any exception from setDataSource or getFrameAtTime leaves b null, so a bad or
        // unreachable URL yields null. The empty map adds no request headers.
        try {
            //根据url获取网络视频
            retriever.setDataSource(url, new HashMap());
            b = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            // release is in finally so the retriever is freed on success and on failure. An
            // exception from release is ignored so it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }

        return b;
    }

    /**
     * 获取本地视频第一帧
     *
     * @param filePath
     * @return 视频第一帧，失败时为 null
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String filePath, int width, int height) {
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // From API level 14 up, the header-map overload is used with no headers; below
                // that the path-only overload is called. Only a RuntimeException is caught, which
                // leaves bitmap null.
                retriever.setDataSource(filePath, new HashMap());
            } else {
                retriever.setDataSource(filePath);
            }

            //获得第一帧图片
            bitmap = retriever.getFrameAtTime();

        } catch (RuntimeException e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }


}
