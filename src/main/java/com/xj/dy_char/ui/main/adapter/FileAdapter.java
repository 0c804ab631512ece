/*
 * Binds FileItem entries to item_file rows. convert reads the adapter position and calls
 * setItemValues. setItemValues turns the item's path into a file Uri for Glide to load as the card
 * image, and fills the size, path and name text views. A single RequestOptions supplies the
 * placeholder, the logo icon on failure, and the crop.
 */
package com.xj.dy_char.ui.main.adapter;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.FileItem;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.utils.FileUtils;

import java.io.File;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {

    /**
     * Applied to every card image. The logo drawable replaces any file that Glide cannot decode as
     * an image.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false).dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_logo)
            .dontAnimate()
            .centerCrop();

    private Activity activity;
    private String type;

    public FileAdapter(int layoutResId, @Nullable List<FileItem> data, Activity activity, String type) {
        super(R.layout.item_file, data);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileItem item) {
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(final BaseViewHolder holder, FileItem data, final int position) {
        ImageView iv_cover = holder.getView(R.id.iv_item_file_card_bg);
        TextView tv_title = holder.getView(R.id.iv_item_file_title);
        TextView tv_path = holder.getView(R.id.iv_item_file_path);
        TextView tv_size = holder.getView(R.id.iv_item_file_size);
        Uri uri = Uri.fromFile(new File(data.getPath()));
        Glide.with(MyApplication.context)
                .load(uri)
                .thumbnail(0.5f)
                .apply(options).into(iv_cover);
        // The size text is whatever FileUtils.getFileSize returns for this path.
        tv_size.setText(FileUtils.getFileSize(data.getPath()));
        tv_path.setText(data.getPath());
        tv_title.setText(data.getName());
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        // Returns RecyclerView.NO_POSITION (-1) if the holder is unbound.
        return viewHolder.getAdapterPosition();
    }
}
