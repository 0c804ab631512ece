/*
 * RecyclerView adapter that fills each row of item_vip_introduction with the content text of one
 * OfficeDataBean. convert passes each bound row, its item and its adapter position to
 * setItemValues, which sets only that text. The class also holds two helpers that read a frame
 * from a video through MediaMetadataRetriever. Both helpers release the retriever in every case,
 * and return null when extraction fails.
 */
package com.xj.dy_char.ui.mine.adapter;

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

public class VipInfoIntroductionAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {

    //Glide请求图片选项配置
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate();

    private Activity activity;

    public VipInfoIntroductionAdapter(int layoutResId, @Nullable List<OfficeDataBean> data,
                                      Activity activity) {
        // Every row uses item_vip_introduction, whatever layout id the caller passes.
        super(R.layout.item_vip_introduction, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean itemInfo) {
        setItemValues(helper, itemInfo, getPosition(helper));
    }

    private void setItemValues(BaseViewHolder holder, final OfficeDataBean item, int position) {
        TextView tvInfo = holder.getView(R.id.tv_item_vip_introduction_info);
        // Appending "" turns the content into a String, so a null value shows as the text "null"
        // instead of throwing.
        tvInfo.setText(item.getContent() + "");
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        // May return RecyclerView.NO_POSITION (-1) while the adapter has pending changes or after
        // the holder is removed.
        return holder.getAdapterPosition();
    }

    /**
     * 获取视频的第一帧图片
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        // 构造MediaMetadataRetriever对象
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 得到视频的加载路径（网络）
            retriever.setDataSource(videoUrl, new HashMap());

            // 获取视频的第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            // Any failure yields null; the finally block still releases the retriever before the
            // return completes.
            return null;
        } finally {
            try {
                // Release errors are swallowed so they cannot replace the bitmap or the null
                // result.
                retriever.release();
            } catch (Exception e) {
            }
        }
        return bitmap;
    }

    /**
     * 获取视频的第一帧
     *
     * @param videoPath 视频路径
     * @param width     未使用
     * @param height    未使用
     * @return 第一帧图片，失败时为null
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // On API 14 and later the header-map overload is used, which accepts network URLs;
            // older versions fall back to the path-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(videoPath, new HashMap());
            } else {
                retriever.setDataSource(videoPath);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up
            }
        }

        // Null when setDataSource or getFrameAtTime threw a RuntimeException, otherwise the frame
        // the retriever returned.
        return bitmap;
    }
}
