package com.xj.dy_char.ui.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.xj.dy_char.R;
import com.xj.dy_char.ui.main.fragment.FileLocalFragment;
import com.xj.dy_char.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a ViewPager with one FileLocalFragment page for each entry of arrTabTitle1.
 */
public class SwitchLocalFileActivity extends BaseActivity{
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * arrTabTitle1 and arrTabTitleKey1 are read at the same index, so the key array must be at
     * least as long as the title array.
     */
    private String[] arrTabTitle1 = {"Video"};
    private String[] arrTabTitleKey1 = {"video"};
    List<String> channelNames = new ArrayList<>();
    List<Fragment> mNewsFragmentList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_file_local;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.main_top);
        initTabTitle1();
    }

    @OnClick(R.id.iv_activity_switch_back)
    public void clickBack()
    {
        finish();
    }

    private void initTabTitle1() {
        try {
            // A non-empty channelNames means the pages were already built. Skipping here keeps a
            // second call from adding duplicate pages.
            if (channelNames.size() != 0 || arrTabTitle1.length == 0 || arrTabTitleKey1.length == 0) {
                // tabs already built or nothing to build
            } else {
                for (int i = 0; i < arrTabTitle1.length; i++) {
                    channelNames.add(arrTabTitle1[i]);
                    mNewsFragmentList.add(createListFragments(arrTabTitleKey1[i]));
                }
                // An existing adapter is refilled rather than replaced.
                if (fragmentAdapter == null) {
                    fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mNewsFragmentList, channelNames);
                } else {
                    fragmentAdapter.setFragments(getSupportFragmentManager(), mNewsFragmentList, channelNames);
                }
                mViewPager.setAdapter(fragmentAdapter);
                mViewPager.setCurrentItem(0);
                fragmentAdapter.notifyDataSetChanged();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private FileLocalFragment createListFragments(String type) {
        FileLocalFragment mNewsFragment = new FileLocalFragment();
        Bundle bundle = new Bundle();
        // Passing the key through the arguments Bundle keeps it when the fragment manager
        // recreates the fragment.
        bundle.putString("type", type);
        mNewsFragment.setArguments(bundle);
        return mNewsFragment;
    }
}
