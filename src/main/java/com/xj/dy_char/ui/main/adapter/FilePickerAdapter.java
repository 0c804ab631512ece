/*
 * Binds Document entries to recycler_list_select_file rows, with no separate helper. convert sets
 * the title text and the type icon for each document.
 */
package com.xj.dy_char.ui.main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.Document;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class FilePickerAdapter extends BaseQuickAdapter<Document, BaseViewHolder> {

    public FilePickerAdapter(@Nullable List<Document> data) {
        super(R.layout.recycler_list_select_file, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Document document) {
        // 获得文件最后一次修改的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The Calendar takes the last-modified milliseconds in the default time zone so they can
        // be formatted as year-month-day hour:minute:second.
        Calendar cd = Calendar.getInstance();
        cd.setTimeInMillis(document.getLastModifyTime());
        String time = sdf.format(cd.getTime());
        helper.setText(R.id.tv_file_name, document.getTitle())
                .setImageResource(R.id.iv_file_icon, document.getTypeDrawable());
    }
}
