/*
 * Binds BaseTextBean records into item_history_list timeline rows, each showing a title, a
 * formatted timestamp and an image that Glide loads from the bean's path. convert reads the
 * holder's adapter position and passes it with the bean to setItemValues. setItemValues compares
 * that position with the size of the list given to the constructor to decide which connector lines
 * above and below the row are drawn, so the first and last rows close off the timeline.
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
import com.xj.dy_char.bean.BaseTextBean;
import com.xj.dy_char.global.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends BaseQuickAdapter<BaseTextBean, BaseViewHolder> {

    /**
     * Glide options shared by every row: a transparent placeholder while loading, a default icon
     * if the load fails, no fade-in, and center-crop so the image fills its view.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .error(R.drawable.icon_default_more)
            .dontAnimate()
            .centerCrop();
    private Activity activity;
    /**
     * This is the list reference handed to the base adapter, and its size marks which row is the
     * last.
     */
    private final List<BaseTextBean> dataList;

    public HistoryListAdapter(int layoutResId, @Nullable List<BaseTextBean> data, Activity activity) {
        super(R.layout.item_history_list, data);
        this.activity = activity;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseTextBean item) {


        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(BaseViewHolder helper, BaseTextBean bean, int position) {
        helper.setText(R.id.tv_item_main_history_title, bean.getTitle());
        // getTime is read as epoch milliseconds.
        helper.setText(R.id.tv_item_main_history_date, getDateToString(bean.getTime(), "yyyy-MM-dd HH:mm:ss"));
        ImageView iv = helper.getView(R.id.iv_item_history);
        // thumbnail(0.5f) shows a half-resolution copy of the same image first, then swaps in the
        // full one.
        Glide.with(MyApplication.context)
                .load(bean.getPath())
                .thumbnail(0.5f)
                .apply(options)
                .into(iv);

        // Hide the timeline connectors at the ends of the list
        View view_item_history_top = helper.getView(R.id.view_item_history_top);
        View view_item_history_bottom = helper.getView(R.id.view_item_history_bottom);
        // Every branch sets both connectors because row views are recycled and can keep the
        // visibility of an earlier row. With three items, position 0 hides the top line, position
        // 2 hides the bottom line and position 1 shows both. A single item is both first and last,
        // so both lines are hidden.
        if (position == 0 && position == dataList.size() - 1) {
            view_item_history_top.setVisibility(View.INVISIBLE);
            view_item_history_bottom.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            view_item_history_top.setVisibility(View.INVISIBLE);
            view_item_history_bottom.setVisibility(View.VISIBLE);
        } else if (position == dataList.size() - 1) {
            view_item_history_bottom.setVisibility(View.INVISIBLE);
            view_item_history_top.setVisibility(View.VISIBLE);
        } else {
            view_item_history_bottom.setVisibility(View.VISIBLE);

            view_item_history_top.setVisibility(View.VISIBLE);
        }

    }

    protected int getPosition(RecyclerView.ViewHolder helper) {
        return helper.getAdapterPosition();
    }

    /**
     * SimpleDateFormat here uses the device's default locale and time zone, and a new formatter is
     * built on each call. For example, 0 with "yyyy-MM-dd HH:mm:ss" gives 1970-01-01 00:00:00 when
     * the zone is UTC.
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

}
