/*
 * Binds BaseLanguageInfo entries into item_language_list rows that show a name, a description and
 * an icon, and it marks the selected entry. setItemValues reads the bean's state to toggle a check
 * mark and swap the row background. It then has Glide load the icon from a drawable resource id
 * that the bean stores as a string. convert supplies the holder's adapter position, and a helper
 * formats epoch milliseconds with a given pattern.
 */
package com.xj.dy_char.ui.main.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseLanguageInfo;
import com.xj.dy_char.global.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LanguageListAdapter extends BaseQuickAdapter<BaseLanguageInfo, BaseViewHolder> {

    /**
     * No error drawable is set, so a failed load leaves the transparent placeholder in place.
     * fitCenter keeps the whole icon visible inside the view.
     */
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .placeholder(R.color.alpha_color)
            .fitCenter();
    private Activity activity;

    public LanguageListAdapter(int layoutResId, @Nullable List<BaseLanguageInfo> data, Activity activity) {
        super(R.layout.item_language_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseLanguageInfo item) {


        int position = getPosition(helper);
        setItemValues(helper, item, position);
    }

    private void setItemValues(BaseViewHolder helper, BaseLanguageInfo bean, int position) {
        helper.setText(R.id.tv_item_language_name, bean.getName());
        helper.setText(R.id.tv_item_language_desc, bean.getDesc());
        ImageView iv = helper.getView(R.id.iv_item_language);
        ImageView iv_item_language_confirm = helper.getView(R.id.iv_item_language_confirm);
        LinearLayout rl_item_language_bg = helper.getView(R.id.rl_item_language_bg);

        // State 0 means not selected: the check mark is removed from layout (GONE) and the plain
        // background is used. Any other value, for example 1, shows the check mark and the orange
        // background. Both branches set both views because rows are recycled.
        if (bean.getState() == 0) {
            iv_item_language_confirm.setVisibility(View.GONE);
            rl_item_language_bg.setBackgroundResource(R.drawable.bg_home_trans_text);
        } else {
            iv_item_language_confirm.setVisibility(View.VISIBLE);
            rl_item_language_bg.setBackgroundResource(R.drawable.bg_home_trans_text_orange);
        }
        // Both callbacks return false, so Glide still handles the result or failure in its normal
        // way. The listener changes nothing about the load.
        RequestListener requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        // Integer.valueOf throws NumberFormatException if the stored path is not a decimal number.
        // An Integer model makes Glide treat the value as an Android resource id.
        Glide.with(MyApplication.context)
                .load(Integer.valueOf(bean.getImagePath()))
                .thumbnail(0.5f)
                .apply(options)
                .listener(requestListener)
                .into(iv);


    }

    protected int getPosition(RecyclerView.ViewHolder helper) {
        return helper.getAdapterPosition();
    }

    /**
     * Formats epoch milliseconds with the default locale and time zone, building a fresh
     * SimpleDateFormat on each call.
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

}
