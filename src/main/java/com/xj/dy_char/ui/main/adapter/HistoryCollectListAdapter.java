/*
 * Binds BaseTextCollectBean entries to item_history_list rows laid out as a timeline.
 * setItemValues writes the title and a formatted time, and loads the item's path through Glide. It
 * then shows or hides the top and bottom connector views by comparing the row's position with the
 * list size held in dataList. getDateToString turns the stored milliseconds into text.
 */
package com.xj.dy_char.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseTextCollectBean;
import com.xj.dy_char.global.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryCollectListAdapter extends BaseQuickAdapter<BaseTextCollectBean, BaseViewHolder> {

    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false).dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate().centerCrop();
    private Activity activity;
    /**
     * Keeps the list reference given to the constructor. Only its size is read, to find the last
     * row.
     */
    private final List<BaseTextCollectBean> dataList;

    public HistoryCollectListAdapter(int layoutResId, @Nullable List<BaseTextCollectBean> data, Activity activity) {
        super(R.layout.item_history_list, data);
        this.activity = activity;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTextCollectBean item) {
        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(final BaseViewHolder holder, BaseTextCollectBean itemBean, final int position) {
        holder.setText(R.id.tv_item_main_history_title, itemBean.getTitle());
        // getTime is treated as epoch milliseconds and formatted in the default time zone.
        holder.setText(R.id.tv_item_main_history_date, getDateToString(itemBean.getTime(), "yyyy-MM-dd HH:mm:ss"));

        ImageView iv_cover = holder.getView(R.id.iv_item_history);
        // The path is passed to Glide as-is. A failed load shows icon_default_more.
        Glide.with(MyApplication.context)
                .load(itemBean.getPath())
                .thumbnail(0.5f)
                .apply(options).into(iv_cover);

        View top = holder.getView(R.id.view_item_history_top);
        View bottom = holder.getView(R.id.view_item_history_bottom);

        // With three items, row 0 hides its top connector, row 2 hides its bottom one, and row 1
        // shows both. A single item is both first and last, so this branch hides both.
        if (position == 0 && position == dataList.size() - 1) {
            top.setVisibility(View.INVISIBLE);
            bottom.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            top.setVisibility(View.INVISIBLE);
            bottom.setVisibility(View.VISIBLE);
        } else if (position == dataList.size() - 1) {
            bottom.setVisibility(View.INVISIBLE);
            top.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.VISIBLE);
            top.setVisibility(View.VISIBLE);
        }

    }

    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        // RecyclerView.NO_POSITION (-1) matches no branch above except the last, so both
        // connectors stay visible.
        return viewHolder.getAdapterPosition();
    }

    /**
     * Creates a new SimpleDateFormat per call, in the default locale and time zone.
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
