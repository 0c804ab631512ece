/*
 * Exercises the mine tab and the account screens against the AppTest server: login, register,
 * password reset, settings, feedback, contact and the VIP pages. Tests type into fields and click
 * through helpers that first drain the main looper, then poll with waitFor until a server reply
 * shows up as a toast, a text or a finished screen. Account state lives in MyApplication
 * (access_token, isVip) and in the token preference, and tests check both along with the server's
 * own records. Lifecycle restarts make screens fetch the user info again after the server state
 * changes.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.MainActivity;
import com.xj.dy_char.ui.mine.activity.ContactActivity;
import com.xj.dy_char.ui.mine.activity.ForgetPasswordActivity;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.MyVipInfoActivity;
import com.xj.dy_char.ui.mine.activity.QuestionActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;
import com.xj.dy_char.ui.mine.activity.RegisterActivity;
import com.xj.dy_char.ui.mine.activity.SystemSettingActivity;
import com.xj.dy_char.ui.mine.activity.UserVipIntroductionWebActivity;
import com.xj.dy_char.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;


/** The mine tab, account screens, feedback, contact and VIP. */
public class MineTest extends AppTest {

    /** Clicks like a user: ButterKnife drops a click that comes before the last one is done. */
    private static void click(View view) {
        idle();
        view.performClick();
    }

    /**
     * Clicks and returns the started screen's short class name without its package path, so
     * ".ui.mine.activity.LoginActivity" becomes "LoginActivity".
     */
    private static String opens(Activity from, View view) {
        click(view);
        return nextStarted(from).getComponent().getShortClassName().replace(".ui.mine.activity.", "");
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Logs in straight to the server with the password passed through getToken, as the app sends
     * it; the tests read "200" as accepted and "500" as refused.
     */
    private static String loginCode(String phone, String password) throws Exception {
        return post("getLoginInfo", "phonenumber", phone, "password", MyApplication.getToken(password),
                "isEncrypt", "1").get("code").getAsString();
    }

    /**
     * Drives the activity through the stop and restart callbacks so its resume-time work, such as
     * fetching user info, runs again.
     */
    private static void restart(ActivityController<?> c) {
        c.pause().stop().restart().start().resume();
    }

    @Test
    public void mineTabShowsAccountAndOpensEachEntry() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main.findViewById(R.id.rl_main_menu_three));
        // The mine fragment's views exist only after the tab switch has run.
        waitFor(() -> main.findViewById(R.id.tv_fragment_mine_username) != null);
        View root = main.findViewById(R.id.fl_root);
        View name = root.findViewById(R.id.tv_fragment_mine_username), vip = root.findViewById(R.id.ll_mine_private_vip);
        // Logged out, the name shows the login prompt, and both the name and the VIP row lead to
        // the login screen.
        assertEquals("立即登录", text(root, R.id.tv_fragment_mine_username));
        assertEquals("LoginActivity", opens(main, name));
        assertEquals("LoginActivity", opens(main, vip));
        assertEquals("SystemSettingActivity", opens(main, root.findViewById(R.id.ll_fragment_mine_system)));
        assertEquals("QuestionActivity", opens(main, root.findViewById(R.id.ll_mine_recommend)));
        assertEquals("ContactActivity", opens(main, root.findViewById(R.id.ll_mine_contact_qrcode)));
        assertEquals("PrivateFileWebActivity", opens(main, root.findViewById(R.id.ll_mine_private_web)));
        assertEquals("UserFileWebActivity", opens(main, root.findViewById(R.id.ll_mine_user_web)));

        // Back from login: the pay switch off hides the VIP row; on, it shows it and, for a non-VIP, opens recharge.
        login("13800000008");
        // The pay switch is read when the screen resumes, so each change is followed by a restart.
        server.setSwitch("paySwitch", "0");
        restart(c);
        waitFor(() -> vip.getVisibility() == View.GONE && text(root, R.id.tv_fragment_mine_username).equals("13800000008"));
        // A logged-in user without VIP shows "-" as the description.
        assertEquals("-", text(root, R.id.tv_fragment_mine_desc));
        server.setSwitch("paySwitch", "1");
        restart(c);
        waitFor(() -> vip.getVisibility() == View.VISIBLE);
        // On, a non-VIP tap on the VIP row opens recharge.
        assertEquals("RechargeVipActivity", opens(main, vip));
        // Paid on the server: the next user-info reply brings the expiry line and the VIP page.
        server.markPaid("13800000008");
        // The restart fetches user info again, which now carries the expiry date and sets isVip to
        // 1.
        restart(c);
        waitFor(() -> text(root, R.id.tv_fragment_mine_desc).startsWith("会员到期时间：20"));
        assertEquals(1, MyApplication.isVip);
        // A VIP's tap on the same row opens the VIP info page instead.
        assertEquals("MyVipInfoActivity", opens(main, vip));

        // Tapping the head logo opens the logout confirmation; confirming resets the name and
        // clears the token.
        click(root.findViewById(R.id.iv_plus_fragment_mine_head_logo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm));
        assertEquals("立即登录", text(root, R.id.tv_fragment_mine_username));
        assertEquals("", MyApplication.access_token);
        // The "x" default tells an entry stored as empty apart from a missing one.
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", "x"));
        assertEquals("退出成功", lastToast());
    }

    @Test
    public void registerChecksAgreementAndPasswordsAndShowsServerReply() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_activity_register_phone, "13800000009");
        type(reg, R.id.et_activity_register_password, "abc123");
        type(reg, R.id.et_activity_register_repassword, "abc124");
        // The agreement checkbox is checked first: the unchecked box stops the request before the
        // passwords are compared.
        click(reg.findViewById(R.id.btn_activity_register_confirm));
        assertEquals("请勾选同意相关隐私政策和用户协议", lastToast());
        click(reg.findViewById(R.id.cb_activity_login));
        click(reg.findViewById(R.id.btn_activity_register_confirm));
        // Mismatched passwords are refused locally, before any request.
        assertEquals("两次的密码不同", lastToast());
        type(reg, R.id.et_activity_register_repassword, "abc123");
        click(reg.findViewById(R.id.btn_activity_register_confirm));
        // Registration replies asynchronously; on success the screen finishes itself.
        waitFor(reg::isFinishing);
        assertEquals("注册成功", lastToast());
        // The new account can log in on the server with the registered password.
        assertEquals("200", loginCode("13800000009", "abc123"));

        RegisterActivity again = open(RegisterActivity.class);
        type(again, R.id.et_activity_register_phone, "13800000009");
        type(again, R.id.et_activity_register_password, "x");
        type(again, R.id.et_activity_register_repassword, "x");
        click(again.findViewById(R.id.cb_activity_login));
        click(again.findViewById(R.id.btn_activity_register_confirm));
        // A second registration of the same phone gets the server's reply as a toast, and the
        // screen stays open.
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginStoresTokenFetchesUserInfoAndShowsWrongPassword() throws Exception {
        String pw = MyApplication.getToken("pw1");
        // Registers through the server directly, with the password hashed the same way as in the
        // app.
        post("getRegisterInfo", "phonenumber", "13800000010", "password", pw, "repassword", pw, "isEncrypt", "1");
        server.markPaid("13800000010");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_activity_login_phone, "13800000010");
        type(login, R.id.et_activity_login_password, "pw2");
        click(login.findViewById(R.id.btn_activity_login_confirm));
        assertEquals("请勾选同意相关隐私政策和用户协议", lastToast());
        click(login.findViewById(R.id.cb_activity_login));
        click(login.findViewById(R.id.btn_activity_login_confirm));
        // A wrong password leaves the token empty.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertEquals("", MyApplication.access_token);
        // The spaces around " pw1 " are trimmed, so this login succeeds.
        type(login, R.id.et_activity_login_password, " pw1 ");
        click(login.findViewById(R.id.btn_activity_login_confirm));
        waitFor(login::isFinishing);
        String token = PreferenceUtils.getString(MyApplication.context, "token", "");
        // The stored token is the one the server issued for this phone, and the same value is held
        // in memory.
        assertEquals("13800000010", server.phoneOfToken(token));
        assertEquals(token, MyApplication.access_token);
        // Login also fetches user info, which carries the VIP status set by markPaid.
        assertEquals(1, MyApplication.isVip);
        // The login screen is finishing, yet its buttons still start the register and reset
        // screens.
        assertEquals("RegisterActivity", opens(login, login.findViewById(R.id.btn_activity_login_reg_confirm)));
        assertEquals("ForgetPasswordActivity", opens(login, login.findViewById(R.id.tv_activity_login_forget_password)));
    }

    @Test
    public void forgetPasswordNeedsTheSentCode() throws Exception {
        login("13800000011");
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class);
        View root = f.getWindow().getDecorView(), get = f.findViewById(R.id.btn_activity_forget_get_verify_code);
        click(f.findViewById(R.id.cb_activity_login));
        // With the checkbox ticked but the fields empty, the submit is refused locally.
        click(f.findViewById(R.id.btn_activity_forget_confirm));
        assertEquals("必须输入选项不可以为空", lastToast());
        type(f, R.id.et_activity_forget_phone, "12345");
        click(get);
        // An invalid phone number fails on the server, and the code button stays clickable.
        waitFor(() -> "获取失败".equals(lastToast()));
        assertTrue(get.isClickable());

        type(f, R.id.et_activity_forget_phone, "13800000011");
        click(get);
        // Once a code is sent, the button counts down and cannot be clicked.
        waitFor(() -> text(root, R.id.btn_activity_forget_get_verify_code).startsWith("重新获取5"));
        assertFalse(get.isClickable());
        // Sixty simulated seconds end the countdown, restoring the label and the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(root, R.id.btn_activity_forget_get_verify_code));
        assertTrue(get.isClickable());

        String code = server.lastVerifyCode("13800000011");
        type(f, R.id.et_activity_forget_password, "newpw");
        // Picks a six-digit code that surely differs from the one the server sent.
        type(f, R.id.et_activity_forget_verify_code, code.equals("000000") ? "000001" : "000000");
        click(f.findViewById(R.id.btn_activity_forget_confirm));
        waitFor(() -> "修改失败".equals(lastToast()));
        // A failed reset keeps the user logged in.
        assertFalse(MyApplication.access_token.isEmpty());
        type(f, R.id.et_activity_forget_verify_code, code);
        click(f.findViewById(R.id.btn_activity_forget_confirm));
        waitFor(f::isFinishing);
        assertEquals("修改密码成功 请重新登陆", lastToast());
        // A successful reset clears the token in memory and in preferences, and only the new
        // password is accepted.
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", "x"));
        assertEquals("200", loginCode("13800000011", "newpw"));
        assertEquals("500", loginCode("13800000011", "secret1"));
    }

    @Test
    public void settingsLogsOutLocallyAndDeletesTheAccount() throws Exception {
        SystemSettingActivity out = open(SystemSettingActivity.class);
        assertEquals("1.0.0", text(out.getWindow().getDecorView(), R.id.tv_fragment_mine_version));
        // Logged out, both the logout and delete buttons are hidden.
        assertEquals(View.GONE, out.findViewById(R.id.btn_activity_set_out_login).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.btn_activity_set_delete_user).getVisibility());

        login("13800000012");
        SystemSettingActivity set = open(SystemSettingActivity.class);
        click(set.findViewById(R.id.btn_activity_set_out_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm));
        assertTrue(set.isFinishing());
        assertEquals("", MyApplication.access_token);
        assertEquals("", PreferenceUtils.getString(MyApplication.context, "token", "x"));
        // Logging out is local: the account still logs in with its old password, "secret1".
        assertEquals("200", loginCode("13800000012", "secret1"));

        login("13800000012");
        SystemSettingActivity del = open(SystemSettingActivity.class);
        click(del.findViewById(R.id.btn_activity_set_delete_user));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm));
        waitFor(del::isFinishing);
        assertEquals("账号已注销", lastToast());
        assertEquals("", MyApplication.access_token);
        // Deleting the account makes the server refuse that login.
        assertEquals("500", loginCode("13800000012", "secret1"));
    }

    @Test
    public void feedbackChecksTheMailAndIsStored() throws Exception {
        login("13800000013");
        QuestionActivity q = open(QuestionActivity.class);
        type(q, R.id.et_activity_mine_question_contacts, "user@example.com");
        click(q.findViewById(R.id.btn_activity_login_confirm));
        // The description is checked even though the mail address is valid.
        waitFor(() -> "问题描述不能为空".equals(lastToast()));
        type(q, R.id.et_activity_mine_question_desc, "检测结果不准");
        type(q, R.id.et_activity_mine_question_contacts, "user.example.com");
        click(q.findViewById(R.id.btn_activity_login_confirm));
        // A malformed address is refused locally, so nothing reaches the server.
        assertEquals("邮箱地址不规范", lastToast());
        assertEquals(0, server.feedbackCount());
        type(q, R.id.et_activity_mine_question_contacts, " user@example.com ");
        click(q.findViewById(R.id.btn_activity_login_confirm));
        // Spaces around the address are trimmed; the server stores the plain address with the
        // logged-in phone.
        waitFor(q::isFinishing);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        Map<String, String> f = server.feedback().get(0);
        assertEquals(List.of("检测结果不准", "user@example.com", "13800000013"),
                List.of(f.get("problemDescription"), f.get("contactEmail"), f.get("phonenumber")));
    }

    @Test
    public void contactLoadsTheQrImage() {
        ImageView qr = open(ContactActivity.class).findViewById(R.id.iv_activity_contact_wx);
        // Polls until the loaded image is set and reports an intrinsic width of 240.
        waitFor(() -> qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() == 240);
    }

    @Test
    public void vipInfoShowsUserExpiryAndRightsOrTheirDefaults() throws Exception {
        login("13800000014");
        server.markPaid("13800000014");
        // setRights installs the test's rights and returns the ones it replaced; the finally block
        // puts them back for the check below and for other tests.
        String[] rights = server.setRights();
        try {
            MyVipInfoActivity v = open(MyVipInfoActivity.class);
            View root = v.getWindow().getDecorView();
            RecyclerView grid = v.findViewById(R.id.rv_my_vip_recharge_tips);
            waitFor(() -> text(root, R.id.tv_my_vip_username).equals("13800000014") && grid.getChildCount() == 4);
            assertTrue(text(root, R.id.tv_my_vip_date).startsWith("会员有效期至：20"));
            assertEquals(1, MyApplication.isVip);
            // texts() joins each right's text with a line break, in grid order.
            assertEquals("去广告\n专属客服\n全功能随意用\n功能持续更新\n", texts(grid));
            assertEquals("RechargeVipActivity", opens(v, v.findViewById(R.id.btn_my_vip_recharge_one)));
        } finally {
            server.setRights(rights);
        }
        RecyclerView grid = open(MyVipInfoActivity.class).findViewById(R.id.rv_my_vip_recharge_tips);
        // With the rights restored, the grid shows as many items as the restored list holds.
        waitFor(() -> grid.getChildCount() == rights.length);
    }

    /** On this screen the rights grid starts less than a row above the page's bottom edge. */
    @Test
    @Config(qualifiers = "h620dp")
    public void rechargeOrdersAPlanAndStaysUnpaid() throws Exception {
        // create() alone stops the lifecycle early, so the plans that would be fetched later are
        // never there.
        RechargeVipActivity none = Robolectric.buildActivity(RechargeVipActivity.class).create().get();
        click(none.findViewById(R.id.btn_activity_recharge_buy_confirm)); // no plans loaded yet
        assertEquals("需要选择一个套餐", lastToast());

        login("13800000015");
        RechargeVipActivity r = open(RechargeVipActivity.class);
        View root = r.getWindow().getDecorView();
        RecyclerView rights = r.findViewById(R.id.rv_recharge_tips);
        // The first plan is selected by default, showing its price, and four rights are shown at
        // first.
        waitFor(() -> text(root, R.id.tv_activity_recharge_money).equals("18") && rights.getChildCount() == 4);
        assertEquals("13800000015", text(root, R.id.tv_activity_recharge_name));
        // The plan cards list name, currency sign, price, crossed-out price and duration in this
        // order.
        assertTrue(texts(root).contains("季度会员\n¥\n38\n¥ 90\n93天全部功能\n年度会员\n¥\n88\n"));
        click(r.findViewById(R.id.iv_recharge_more_tips));
        // The more button expands the list to eight rights, and a second tap collapses it to four.
        waitFor(() -> rights.getAdapter().getItemCount() == 8);
        idle();
        assertEquals(8, rights.getChildCount()); // every right laid out, not only the rows that fit the page
        click(r.findViewById(R.id.iv_recharge_more_tips));
        idle();
        assertEquals(4, rights.getChildCount());

        click(r.findViewById(R.id.ll_activity_recharge_money_two));
        assertEquals("38", text(root, R.id.tv_activity_recharge_money));
        // Ordering the second plan with the default payment type creates one server order that
        // stays unpaid.
        click(r.findViewById(R.id.btn_activity_recharge_buy_confirm));
        waitFor(() -> server.orderCount() == 1);
        click(r.findViewById(R.id.ll_activity_recharge_money_three));
        click(r.findViewById(R.id.ll_mine_pay_ali));
        click(r.findViewById(R.id.btn_activity_recharge_buy_confirm));
        // The Alipay route passes the order to PayTask, whose failure status comes back in the
        // toast.
        waitFor(() -> "支付失败4000".equals(lastToast()));
        List<Map<String, String>> orders = server.orders();
        // The first order was placed for plan 2 with wx, on the default channel, and is still
        // unpaid.
        assertEquals(List.of("2", "wx", "official", "UNPAID"), List.of(orders.get(0).get("planId"),
                orders.get(0).get("payType"), orders.get(0).get("channelAbbreviation"), orders.get(0).get("status")));
        assertEquals(List.of("3", "ali"), List.of(orders.get(1).get("planId"), orders.get(1).get("payType")));
        // The order info given to PayTask names the second order.
        assertTrue(PayTask.lastOrderInfo.contains(orders.get(1).get("orderNo")));
        assertEquals(0, MyApplication.isVip);
        // Neither order makes the user a member, locally or on the server.
        assertFalse(server.isMember("13800000015"));

        assertEquals("UserVipIntroductionWebActivity", opens(r, r.findViewById(R.id.tv_activity_enter_vip_web)));
        WebView page = open(UserVipIntroductionWebActivity.class).findViewById(R.id.webview_activity_mine_user_web);
        // The intro screen loads vip.html from the test server.
        assertEquals(server.baseUrl() + "vip.html", shadowOf(page).getLastLoadedUrl());
    }
}
