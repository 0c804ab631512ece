/*
 * Binds Document entries to recycler_list_select_file rows. convert reads the position, and
 * setItemValues sets the file name text and the icon drawable resource given by the document's
 * type. getDateToString formats a millisecond timestamp with a caller-supplied pattern.
 */
package com.xj.dy_char.ui.main.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.Document;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {

    private Activity activity;

    public FileListAdapter(int layoutResId, @Nullable List<Document> data, Activity activity) {
        super(R.layout.recycler_list_select_file, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Document item) {
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(final BaseViewHolder holder, Document document, final int position) {
        // The BaseViewHolder setters return the holder, so the two calls chain.
        holder.setText(R.id.tv_file_name, document.getTitle())
                .setImageResource(R.id.iv_file_icon, document.getTypeDrawable());
    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the default locale and time zone. An
     * invalid pattern throws IllegalArgumentException.
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
