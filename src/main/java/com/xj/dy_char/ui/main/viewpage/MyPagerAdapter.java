/*
 * Supplies the pages of a fragment pager, one page per entry in IMAGES, with each page a
 * MyFragment that shows that entry's drawable. The last page uses a layout with a button that
 * opens MainActivity and finishes the activity stored through setForActivity. The page count and
 * the dot count that Circle reads both come from IMAGES, so adding an image changes both.
 */
package com.xj.dy_char.ui.main.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xj.dy_char.R;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.MainActivity;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so every adapter and fragment shares the last activity passed to setForActivity. It
     * must be set before the button on the last page is tapped.
     */
    private static Activity activity;

    private static final int[] IMAGES = new int[]{R.drawable.icon_back};

    /**
     * With one image sum is 1, and that single page is also the last one, so it shows the button
     * layout.
     */
    public static int sum = IMAGES.length;

    public MyPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void setForActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getForActivity() {
        return activity;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment that carries only its page index.
        return MyFragment.newInstance(position);
    }

    public static class MyFragment extends Fragment {
        private int mBaseIndex;

        /**
         * Shows a placeholder colour while loading, crops the image to fill the view and turns off
         * the transition animation.
         */
        RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate().placeholder(R.color.alpha_color)
                .centerCrop();//设置占位图

        static MyFragment newInstance(int index) {
            MyFragment tabFragment = new MyFragment();
            tabFragment.setBaseIndex(index);
            return tabFragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Index IMAGES.length-1 picks the button layout, and every lower index gets the plain
            // image layout.
            if (getBaseIndex () == IMAGES.length - 1) return initForButton(inflater);
            else return showImages (inflater);
        }

        public void setBaseIndex(int mBaseIndex) {
            this.mBaseIndex = mBaseIndex;
        }

        public int getBaseIndex() {
            return mBaseIndex;
        }

        public View initForButton(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.item_two, null);
            Button button = view.findViewById(R.id.button);

            ImageView imageView = view.findViewById(R.id.imageView);

            // thumbnail(0.5f) shows a half-size version of the same drawable before the full one
            // is ready.
            Glide.with(MyApplication.context).load(IMAGES[getBaseIndex()]).thumbnail(0.5f).apply(options).into(imageView);

//跳转点击事件
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored activity is used both to start MainActivity and to finish itself,
                    // so the pager screen is closed once the button is tapped.
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    activity.finish();
                }
            });
            return view;
        }

        public View showImages(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.item_one, null);

            ImageView imageView = view.findViewById(R.id.imageView);

            Glide.with(MyApplication.context).load(IMAGES[getBaseIndex()]).thumbnail(0.5f).apply(options).into(imageView);
            return view;
        }
    }
}
