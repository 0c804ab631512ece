/*
 * Fills item_play_count rows with a running number. convert passes each holder's adapter position
 * to setItemValues, which shows it as a 1-based count, so the label comes from the position alone.
 */
package com.xj.dy_char.ui.main.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.OfficeDataBean;

import java.util.List;

public class PlayCountHorizontalAdapter extends BaseQuickAdapter<OfficeDataBean, BaseViewHolder> {

    private Activity activity;

    public PlayCountHorizontalAdapter(int layoutResId, @Nullable List<OfficeDataBean> data, Activity activity) {
        super(R.layout.item_play_count, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeDataBean item) {


        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(BaseViewHolder helper, OfficeDataBean bean, int position) {
        TextView tv_item_play_count = helper.getView(R.id.tv_item_play_count);
        // Adapter positions start at 0, so the first row reads "1" and the fifth reads "5".
        // Concatenating with "" turns the int into text.
        tv_item_play_count.setText((position +1)+"");
    }

    protected int getPosition(RecyclerView.ViewHolder helper) {
        return helper.getAdapterPosition();
    }
}
