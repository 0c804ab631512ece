/*
 * Robolectric tests that open the question list, the center tab's article list and the video study
 * screen, then check the rows shown and the screen each tapped row starts. The list helper waits
 * for the adapter to hold exactly the expected number of rows and then lays the RecyclerView out
 * by hand, because rows only become child views after layout. The tap helper clicks one of those
 * children and returns the next started intent. Login and VIP state are checked when a row is
 * tapped, not when the screen is built, so one screen can be tapped again after the state changes.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.MainActivity;
import com.xj.dy_char.ui.main.activity.QuestionActivity;
import com.xj.dy_char.ui.main.activity.QuestionDetailsActivity;
import com.xj.dy_char.ui.main.activity.VideoStudyActivity;
import com.xj.dy_char.ui.main.activity.WebDetailsActivity;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The question list, the center tab's articles and the video study materials. */
public class ContentListTest extends AppTest {

    /**
     * Waits until the adapter reports exactly the given number of rows, then measures and lays out
     * at 1080 by 5000 px so that every row is bound as a child view; without this layout,
     * getChildAt in tap would return null.
     */
    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * The row index counts child views, so it matches the adapter position only while every row
     * fits in the 5000 px laid out by list.
     */
    private static Intent tap(Activity activity, RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return nextStarted(activity);
    }

    /**
     * Reads the explicit component, so an implicit intent such as a chooser would throw here,
     * because getComponent is then null.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void questionFromHomeOpensItsDetails() throws Exception {
        // The same number is logged in and made VIP before MainActivity starts, so the tap below
        // passes both gates.
        login("13800060011");
        becomeVip("13800060011");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_activity_home_question).performClick();
        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class, nextStarted(main)).setup().get();
        RecyclerView list = list(questions, R.id.rv_question, 5);
        // Each question row adds its title followed by a ">" line, in adapter order.
        assertEquals("为什么作品没有流量？\n>\n作品被限流怎么办？\n>\n哪些词属于极限用语？\n>\n如何提高完播率？\n>\n直播间说什么会违规？\n>\n",
                texts(list));

        // Row 2 is the third question, whose title the details screen must show.
        Intent open = tap(questions, list, 2);
        assertEquals(QuestionDetailsActivity.class.getName(), target(open));
        QuestionDetailsActivity details = Robolectric.buildActivity(QuestionDetailsActivity.class, open).setup().get();
        View root = details.getWindow().getDecorView();
        assertEquals("哪些词属于极限用语？", text(root, R.id.tv_activity_question_title));
        // The description arrives after the screen is set up, so only its opening words are
        // awaited rather than read at once.
        waitFor(() -> text(root, R.id.tv_activity_question_desc).startsWith("“最好”“第一”"));
    }

    @Test
    public void centerArticleOpensItsPage() throws Exception {
        login("13800060012");
        becomeVip("13800060012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The center fragment's view is created after the menu click, so the RecyclerView is
        // looked up only once it exists.
        main.findViewById(R.id.rl_main_menu_pk).performClick();
        waitFor(() -> main.findViewById(R.id.rv_fragment_center) != null);
        RecyclerView list = list(main, R.id.rv_fragment_center, 4);
        assertEquals("爆款文案的三个结构\n带货视频如何避开违规词\n口播视频的节奏控制\n标题怎么写更吸引人\n", texts(list));

        Intent open = tap(main, list, 1);
        assertEquals(WebDetailsActivity.class.getName(), target(open));
        WebDetailsActivity page = Robolectric.buildActivity(WebDetailsActivity.class, open).setup().get();
        assertEquals("带货视频如何避开违规词", text(page.getWindow().getDecorView(), R.id.tv_activity_web_details_tile));
        WebView web = page.findViewById(R.id.web_activity_web_details);
        // Row 1 is the second article, so the page loads article/a2 from the test server.
        assertEquals(server.baseUrl() + "article/a2", shadowOf(web).getLastLoadedUrl());
    }

    /** Both lists: logged out goes to login, unpaid to recharge, pay switch off or VIP to the content. */
    @Test
    public void tapsFollowLoginAndVipGates() throws Exception {
        // Nothing is logged in yet, and both screens are built once and reused, so each tap below
        // checks the gate state at that moment.
        Activity questions = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        RecyclerView qList = list(questions, R.id.rv_question, 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_main_menu_pk).performClick();
        waitFor(() -> main.findViewById(R.id.rv_fragment_center) != null);
        RecyclerView cList = list(main, R.id.rv_fragment_center, 4);
        assertEquals(LoginActivity.class.getName(), target(tap(questions, qList, 0)));
        assertEquals(LoginActivity.class.getName(), target(tap(main, cList, 0)));

        login("13800060013");
        assertEquals(RechargeVipActivity.class.getName(), target(tap(questions, qList, 0)));
        assertEquals(RechargeVipActivity.class.getName(), target(tap(main, cList, 0)));

        // With the pay switch at 0, row 0 opens its content for a logged-in user who has not paid.
        MyApplication.openVip = 0;
        assertEquals(QuestionDetailsActivity.class.getName(), target(tap(questions, qList, 0)));
        assertEquals(WebDetailsActivity.class.getName(), target(tap(main, cList, 0)));
    }

    @Test
    public void videoStudyShowsFirstMaterialAsHeaderAndTheRestInList() {
        // The title extra is passed directly, as the screen reads it for its header.
        Intent open = new Intent(MyApplication.context, VideoStudyActivity.class).putExtra("title", "抖音运营课");
        VideoStudyActivity study = Robolectric.buildActivity(VideoStudyActivity.class, open).setup().get();
        View root = study.getWindow().getDecorView();
        assertEquals("抖音运营课", text(root, R.id.tv_activity_video_study_title));
        RecyclerView list = list(study, R.id.rv_activity_video_study, 3);
        // The first material fills the header views, so the list holds only the remaining three.
        assertEquals("文案检测入门", text(root, R.id.tv_activity_video_study_name));
        assertEquals("1280人观看", text(root, R.id.tv_activity_video_study_user));
        assertEquals("违规词替换技巧\n视频转文字实操\n去水印保存素材\n", texts(list));
    }
}
