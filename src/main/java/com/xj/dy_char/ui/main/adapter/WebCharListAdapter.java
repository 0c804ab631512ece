/*
 * Binds OfficeDataBean items into item_web_char_list rows, where each row's only text is the
 * bean's catalog name. convert fetches the holder's adapter position and passes it with the item
 * to setItemValues. Two helpers read one frame from a video URL with MediaMetadataRetriever and
 * return it as a Bitmap, or null if opening or decoding fails.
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

public class WebCharListAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();
    private Activity activity;

    public WebCharListAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_web_char_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {

        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(BaseViewHolder helper, OfficeDataBean bean, int position) {
        TextView tv_item_video_college_title = helper.getView(R.id.tv_item_video_college_title);
        // This row shows the catalog name, not the material name.
        tv_item_video_college_title.setText(bean.getCatalogName());
    }

    protected int getPosition(RecyclerView.ViewHolder helper) {
        return helper.getAdapterPosition();
    }

    /**
     * The retriever opens the URL with an empty header map and returns whichever frame
     * getFrameAtTime() picks. Every exception becomes a null result. The finally block frees the
     * native retriever whether or not reading succeeded, and it ignores any error from release
     * itself.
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
     * Works like getNetVideoBitmap, except that setDataSource is chosen by SDK level and only
     * RuntimeException is caught, which leaves null.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Devices below ICE_CREAM_SANDWICH lack the overload that takes headers, so they use
            // the single-argument call. @TargetApi keeps lint quiet about the guarded branch.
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
