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
 * Hosts a ViewPager with one FileLocalFragment page for each entry of arrTabTitle.
 */
public class SwitchLocalFileActivity extends BaseActivity{
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private BaseFragmentAdapter fragmentAdapter;
    /**
     * arrTabTitle and arrTabTitleKey are read at the same index, so the key array must be at
     * least as long as the title array.
     */
    private String[] arrTabTitle = {"Video"};
    private String[] arrTabTitleKey = {"video"};
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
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
        initTabTitle();
    }

    @OnClick(R.id.iv_activity_switch_back)
    public void clickBack()
    {
        finish();
    }

    private void initTabTitle() {
        try {
            // A non-empty tabTitles means the pages were already built. Skipping here keeps a
            // second call from adding duplicate pages.
            if (tabTitles.size() != 0 || arrTabTitle.length == 0 || arrTabTitleKey.length == 0) {
                // tabs already built or nothing to build
            } else {
                for (int i = 0; i < arrTabTitle.length; i++) {
                    tabTitles.add(arrTabTitle[i]);
                    mFragmentList.add(createListFragment(arrTabTitleKey[i]));
                }
                // An existing adapter is refilled rather than replaced.
                if (fragmentAdapter == null) {
                    fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragmentList, tabTitles);
                } else {
                    fragmentAdapter.setFragments(getSupportFragmentManager(), mFragmentList, tabTitles);
                }
                mViewPager.setAdapter(fragmentAdapter);
                mViewPager.setCurrentItem(0);
                fragmentAdapter.notifyDataSetChanged();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private FileLocalFragment createListFragment(String type) {
        FileLocalFragment fragment = new FileLocalFragment();
        Bundle bundle = new Bundle();
        // Passing the key through the arguments Bundle keeps it when the fragment manager
        // recreates the fragment.
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
