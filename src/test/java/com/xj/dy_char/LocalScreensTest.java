/*
 * Covers screens that rely on local data or simple server pages: the agreement and privacy web
 * pages reached from the consent dialog and the login screen, the history and collect lists backed
 * by the greenDAO tables, the PC download page and the guide pager. Helpers turn a started intent
 * into a built activity, tap links embedded in styled text, force list layout so rows can be read,
 * and drive the shared confirm dialog. The database rows a test inserts are read back through the
 * same DaoSession the screens use.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.xj.dy_char.bean.BaseTextBean;
import com.xj.dy_char.bean.BaseTextCollectBean;
import com.xj.dy_char.database.greenDao.db.DaoSession;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.GuideActivity;
import com.xj.dy_char.ui.main.activity.InitActivity;
import com.xj.dy_char.ui.main.activity.MainActivity;
import com.xj.dy_char.ui.main.viewpage.MyPagerAdapter;
import com.xj.dy_char.ui.mine.activity.CollectMineActivity;
import com.xj.dy_char.ui.mine.activity.HistoryMineActivity;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.NewFileSystemActivity;
import com.xj.dy_char.ui.mine.activity.PrivateFileWebActivity;
import com.xj.dy_char.ui.mine.activity.UserFileWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.text.SimpleDateFormat;

/** The agreement pages, history and collect, the PC page and the guide. */
public class LocalScreensTest extends AppTest {

    /** Starts the intent's screen and checks that its WebView loaded the server page with that title. */
    private static void showsPage(Intent intent, Class<? extends Activity> screen, int webId, String title)
            throws Exception {
        // The intent must target the expected screen before it is built from that intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Robolectric's WebView loads nothing, so the test fetches the last requested url itself
        // and checks the page's title.
        String url = shadowOf((WebView) activity.findViewById(webId)).getLastLoadedUrl();
        assertTrue(url.startsWith(server.baseUrl()));
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<title>" + title + "</title>"));
        }
    }

    /**
     * Finds the label's first character and calls the ClickableSpan covering it, as a tap on that
     * link would; for example "《用户协议》" in the consent text starts the user agreement screen.
     */
    private static Intent clickLink(Activity activity, TextView text, String label) {
        int at = text.getText().toString().indexOf(label);
        ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        // The span starts its screen through the given activity, so the intent is read from that
        // activity.
        return nextStarted(activity);
    }

    @Test
    public void agreementAndPrivacyPagesFromConsentAndLogin() throws Exception {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_tip_desc);
        // Both agreement screens are reached twice, from the consent dialog and from the login
        // screen, and must load the same pages.
        int user = R.id.webview_activity_mine_user_web, privacy = R.id.webview_activity_mine_private;
        showsPage(clickLink(init, consent, "《用户协议》"), UserFileWebActivity.class, user, "用户协议");
        showsPage(clickLink(init, consent, "《隐私政策》"), PrivateFileWebActivity.class, privacy, "隐私政策");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_activity_login_user_web).performClick();
        showsPage(nextStarted(login), UserFileWebActivity.class, user, "用户协议");
        login.findViewById(R.id.tv_activity_login_private_web).performClick();
        showsPage(nextStarted(login), PrivateFileWebActivity.class, privacy, "隐私政策");
    }

    /**
     * Forces a measure and layout at a fixed 1080 by 2000 px so the list builds its rows before
     * texts() reads them.
     */
    private static String shown(Activity activity, int listId) {
        View list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return texts(list);
    }

    /** Taps clear, then cancel (keep) or confirm (clear) in the dialog. */
    private static void clear(Activity activity, boolean confirm) {
        activity.findViewById(R.id.tv_fragment_history_collect_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // History and collect share this dialog; its message is checked before choosing a button.
        assertEquals("确定清空吗？", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_confirm_message));
        dialog.findViewById(confirm ? R.id.tv_dialog_mine_change_out_login_confirm
                : R.id.tv_dialog_mine_change_out_login_cancel).performClick();
        // Either button closes the dialog; idle() then lets the list refresh after a clear.
        assertFalse(dialog.isShowing());
        idle();
    }

    @Test
    public void historyAndCollectListTheirRowsAndClearOnConfirm() {
        DaoSession db = MyApplication.getDaoSession();
        // A null id lets greenDAO assign one; the last argument is the time in milliseconds that
        // the row shows as a date.
        db.getBaseTextBeanDao().insert(new BaseTextBean(null, "文案检测：最好的早餐", null, 1700000000000L));
        db.getBaseTextBeanDao().insert(new BaseTextBean(null, "文案检测：关注领红包", null, 1700000100000L));
        db.getBaseTextCollectBeanDao().insert(new BaseTextCollectBean(null, "收藏：爆款文案结构", null, 1700000200000L));

        HistoryMineActivity history = Robolectric.buildActivity(HistoryMineActivity.class).setup().get();
        String rows = shown(history, R.id.rv_sort_right);
        assertTrue(rows, rows.contains("文案检测：最好的早餐") && rows.contains("文案检测：关注领红包"));
        // The time is formatted to the second in the default time zone and followed by a line
        // break, so the row's time text must match this pattern exactly.
        assertTrue(rows, rows.contains(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1700000000000L) + "\n"));
        // The history screen hides the collect list; the collect screen below does the opposite.
        assertEquals(View.GONE, history.findViewById(R.id.rv_sort_collect_right).getVisibility());
        clear(history, false);
        // Cancelling keeps both history rows.
        assertEquals(2, db.getBaseTextBeanDao().count());
        clear(history, true);
        assertEquals(0, db.getBaseTextBeanDao().count());
        // Clearing history empties only the history table; the collect row survives.
        assertEquals(1, db.getBaseTextCollectBeanDao().count());
        // An empty list shows a single placeholder row.
        assertEquals("暂无数据\n", shown(history, R.id.rv_sort_right));

        CollectMineActivity collect = Robolectric.buildActivity(CollectMineActivity.class).setup().get();
        String collected = shown(collect, R.id.rv_sort_collect_right);
        assertTrue(collected, collected.contains("收藏：爆款文案结构"));
        assertTrue(collected, collected.contains(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1700000200000L) + "\n"));
        assertEquals(View.GONE, collect.findViewById(R.id.rv_sort_right).getVisibility());
        clear(collect, true);
        assertEquals(0, db.getBaseTextCollectBeanDao().count());
        assertEquals("暂无数据\n", shown(collect, R.id.rv_sort_collect_right));
    }

    @Test
    public void pcPageCopiesTheConfiguredAddress() {
        NewFileSystemActivity pc = Robolectric.buildActivity(NewFileSystemActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) pc.getSystemService(Context.CLIPBOARD_SERVICE);
        // The address arrives from the server, so the button is clicked again on each poll until
        // the clipboard holds the configured exam.html url.
        waitFor(() -> {
            pc.findViewById(R.id.tv_new_file_down_system).performClick();
            CharSequence clip = clipboard.getPrimaryClip().getItemAt(0).getText();
            return clip != null && clip.toString().equals(server.baseUrl() + "exam.html");
        });
        assertEquals("复制下载地址，在电脑端打开安装即可使用。", lastToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void guidePagesDotsAndLastPageButtonOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(MyPagerAdapter.sum, pager.getAdapter().getCount());
        View dots = guide.findViewById(R.id.circle);
        // Renders the dot indicator into a bitmap so each dot's colour can be sampled.
        Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(drawn));
        // Dots are assumed centred with a 70 px step: for example, with three pages and a width of
        // 1080, first = (1080 - 140) / 2 = 470, giving samples at 470, 540 and 610.
        int width = dots.getWidth(), gap = 70, first = (width - (MyPagerAdapter.sum - 1) * gap) / 2;
        int chosen = pager.getCurrentItem();
        for (int i = 0; i < MyPagerAdapter.sum; i++) {
            int color = drawn.getPixel(first + gap * i, dots.getHeight() - 50);
            // The dot of the current page must be red and every other dot gray.
            assertEquals(i == chosen ? Color.RED : Color.GRAY, color);
        }

        pager.setCurrentItem(MyPagerAdapter.sum - 1);
        // The button is looked up only once the last page is in place, and the test polls until it
        // can be found.
        waitFor(() -> guide.findViewById(R.id.button) != null);
        guide.findViewById(R.id.button).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
