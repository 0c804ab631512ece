/*
 * Sets up a full-screen, titleless guide screen in which a ViewPager shows pages from
 * MyPagerAdapter while a Circle indicator follows the selected page. onCreate applies the window
 * settings first, then inflates the layout, looks up both views, attaches the page listener and
 * finally sets the adapter.
 */
package com.xj.dy_char.ui.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.xj.dy_char.R
import com.xj.dy_char.ui.main.viewpage.Circle
import com.xj.dy_char.ui.main.viewpage.MyPagerAdapter

class GuideActivity : FragmentActivity() {
    /**
     * These fields are null until onCreate assigns them, and later code relies on that with !!.
     */
    private var activity: Activity? = null
    private var mAdapter: MyPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var circle: Circle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or Android throws, so this call
        // comes first.
        initActivity()
        setContentView(R.layout.activity_guide)
        activity = this
        viewPager = findViewById(R.id.viewPager)
        circle = findViewById(R.id.circle)
        // This dereferences viewPager with !!, so it must follow the findViewById call above.
        scrollPager()
        mAdapter = MyPagerAdapter(supportFragmentManager)
        mAdapter!!.setForActivity(activity)
        viewPager!!.setAdapter(mAdapter)
    }

    // Full screen without a title bar
    private fun initActivity() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // Keeps the page indicator in step with the selected page
    private fun scrollPager() {
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                circle!!.choose(position);
            }
        });
    }

}
