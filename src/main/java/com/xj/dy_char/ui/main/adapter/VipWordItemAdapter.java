/*
 * Binds OfficeDataBean items into item_vip_word_item rows and sets each row's title text from the
 * material name. convert looks up the holder's adapter position and hands it, together with the
 * item, to setItemValues. Two helpers pull a single frame from a video URL with
 * MediaMetadataRetriever and return it as a Bitmap, or null when reading fails.
 */
package com.xj.dy_char.ui.main.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.OfficeDataBean;

import java.util.HashMap;
import java.util.List;

public class VipWordItemAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();
    private Activity activity;

    public VipWordItemAdapter(int layoutResId, @Nullable List<OfficeDataBean> data,Activity activity) {
        super(R.layout.item_vip_word_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {

        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(BaseViewHolder helper, OfficeDataBean bean, int position) {
        TextView tv_item_video_college_title = helper.getView(R.id.tv_item_video_college_title);
        // Only the material name is shown in this row.
        tv_item_video_college_title.setText(bean.getMaterialName());
    }

    protected int getPosition(RecyclerView.ViewHolder helper) {
        return helper.getAdapterPosition();
    }

    /**
     * An empty header map is passed, and getFrameAtTime with no time argument lets the retriever
     * choose the frame. Any exception, such as a bad URL or an unreachable host, leaves the result
     * null. release runs in finally so the native retriever is freed on both paths, and a failure
     * during release is ignored.
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
        return bitmap;
    }

    /**
     * Grabs a frame the same way as getNetVideoBitmap, but chooses the setDataSource overload by
     * API level. It catches only RuntimeException, which yields null.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The overload that takes headers exists from ICE_CREAM_SANDWICH on. @TargetApi lets
            // lint accept it inside this check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(url, new HashMap());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }

        return bitmap;
    }
}
