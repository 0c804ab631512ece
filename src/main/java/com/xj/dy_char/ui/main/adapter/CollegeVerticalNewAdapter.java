/*
 * Binds office material rows into a list item: it sets the title text and loads the cover through
 * Glide with one set of request options shared by every row. convert reads the holder's adapter
 * position and passes it on to setItemValues. Two helpers each pull one frame from a video with
 * MediaMetadataRetriever. Both block while the source is read, swallow every error and return null
 * when nothing was decoded, so callers must check for null and keep them off the main thread.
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

/**
 * Binds OfficeDataBean rows into R.layout.item_word_vertical_new, showing only the cover and the
 * material name.
 */
public class CollegeVerticalNewAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {
    /**
     * Shared by all rows: a transparent color while loading, a default icon on failure, and a
     * center-cropped cover.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false).dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate().centerCrop();
    private Activity activity;

    public CollegeVerticalNewAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_word_vertical_new, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is still
        // pending.
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(final BaseViewHolder holder, OfficeDataBean data, final int position) {
        // Both ids must exist in item_word_vertical_new, because getView looks them up in the
        // row's holder.
        ImageView iv_cover = holder.getView(R.id.iv_item_word_video);
        TextView tv_title = holder.getView(R.id.tv_item_video_college_title);
        tv_title.setText(data.getMaterialName());
        // The application context keeps the request alive after the activity stops.
        // thumbnail(0.5f) shows a half-size image first.
        Glide.with(MyApplication.context)
                .load(data.getMaterialCover())
                .thumbnail(0.5f)
                .apply(options).into(iv_cover);
    }

    /**
     * Overridable hook. By default it reports the holder's position in the adapter, which can
     * differ from its layout position while item animations run.
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    /**
     * Fetches a frame from a video URL, blocking the calling thread while the source is read.
     * Returns null on any failure.
     */
    public Bitmap getNetVideoBitmap(String url) {
        // Starts as null, so any failure before a frame is decoded returns null.
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // For a remote url this call does network I/O on the calling thread. The empty map
            // sends no extra request headers.
            retriever.setDataSource(url, new HashMap());
            // With no time argument the retriever picks a representative frame, and the result is
            // null when it cannot decode one.
            b = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            try {
                // Releasing in finally frees native resources even after a failure. An error here
                // is dropped so the result still returns.
                retriever.release();
            } catch (Exception ex) {
            }
        }

        return b;
    }

    /**
     * Returns a frame from a local video file, or null if the file cannot be read.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String filePath, int width, int height) {
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Only RuntimeException is caught below. setDataSource reports an unreadable path with
        // IllegalArgumentException, which is one, and bitmap then stays null.
        try {
            //根据文件路径获取缩略图
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The header-map overload exists from API 14. Older devices use the plain path
                // overload.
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
