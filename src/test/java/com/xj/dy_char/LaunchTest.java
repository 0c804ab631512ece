/*
 * Drives the app's start-up path under Robolectric against the AppTest server. The first screen
 * shows a consent dialog, agreeing stores a preference and starts the splash, and the splash
 * starts the main screen and finishes. Robolectric only records a started activity, so each test
 * builds the next screen from the intent returned by nextStarted. Server switches, a stopped
 * server or removed manifest meta-data select the branch under test. The last test covers the
 * update download, tab switching and the back key.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.InitActivity;
import com.xj.dy_char.ui.main.activity.MainActivity;
import com.xj.dy_char.ui.main.activity.SplashActivity;
import com.xj.dy_char.ui.main.fragment.CenterFragment;
import com.xj.dy_char.ui.main.fragment.HomeFragment;
import com.xj.dy_char.ui.main.fragment.MineFragment;
import com.xj.dy_char.utils.DeviceIdUtil;
import com.xj.dy_char.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command: launcher, consent dialog, splash, main screen. Prints the
 * texts each screen shows and saves a PNG of each under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

    @Test
    public void agreeGoesThroughSplashToMain() throws Exception {
        // setup() runs create, start and resume, so the consent dialog is already showing when the
        // next line asks for the latest dialog.
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        show("consent", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();
        // Agreeing must store the flag under this key, spelled as the app spells it; the false
        // default makes a missing entry fail the check.
        assertTrue(PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false));

        // The splash is built from this very intent, so whatever extras the first screen put on it
        // reach the splash.
        Intent toSplash = nextStarted(init);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        show("splash", splash.get().getWindow().getDecorView());

        Intent toMain = nextStarted(splash.get());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // With the advertising switch at the server's default the ad flag stays false;
        // adsOnShowNoAdThenMain sets the switch to "1" and expects true.
        assertFalse(MyApplication.isOpenAd);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // Runs queued main-looper work, such as pending fragment transactions, before the screen
        // is printed and drawn.
        idle();
        show("main", main.getWindow().getDecorView());
    }

    @Test
    public void declineFinishesAndAsksAgainNextTime() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();
        assertTrue(init.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false));
        // Declining finishes the screen and starts nothing, and because the flag stays unsaved the
        // dialog shows again on the next launch.
        assertEquals(null, shadowOf(init).getNextStartedActivity());
    }

    @Test
    public void adsOnShowNoAdThenMain() {
        server.setSwitch("advertisingSwitch", "1");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toMain = nextStarted(splash.get());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(MyApplication.isOpenAd);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void withoutChannelSplashStillOpensMain() {
        // Deletes the UMENG_CHANNEL entry from the application meta-data before the splash reads
        // it.
        shadowOf(MyApplication.context.getPackageManager()).getInternalMutablePackageInfo(MyApplication.context
                .getPackageName()).applicationInfo.metaData.remove("UMENG_CHANNEL");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    /** Offline, both requests fail and each error tip ends the splash: the main screen opens once. */
    @Test
    public void offlineSplashOpensMainOnce() {
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Moves the clock two seconds so the second failed request's delayed work also runs; a
        // second start of the main screen would then be caught by the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainTabsBackAndUpdateDownload() throws Exception {
        // Advertises a newer version whose download link is served by the test server, so the
        // update dialog opens and its file can be fetched.
        server.setLatestVersion(2, "1.0.1", server.baseUrl() + "files/update.apk");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The device is registered in the background, so the test polls the server until the
        // record appears; its channel is the default "official".
        waitFor(() -> server.device(DeviceIdUtil.getDeviceId(main)) != null);
        assertEquals("official", server.device(DeviceIdUtil.getDeviceId(main)).get("channelAbbreviation"));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("版本号：1.0.1", text(update.getWindow().getDecorView(), R.id.tv_dialog_activity_mine_version_name));
        update.findViewById(R.id.btn_dialog_activity_mine_version_confirm).performClick();
        // Confirming downloads into appupdate.apk in a voice folder on external storage; the
        // dialog is checked only after the file exists.
        File apk = new File(Environment.getExternalStorageDirectory() + "/voice", "appupdate.apk");
        waitFor(apk::isFile);
        assertFalse(update.isShowing());

        main.findViewById(R.id.rl_main_menu_pk).performClick();
        idle();
        // Fragments are found by their TAG constants; choosing a tab shows its fragment and hides
        // the home one.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(CenterFragment.TAG).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG).isVisible());
        main.findViewById(R.id.rl_main_menu_three).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).isVisible());

        // A single back press is consumed (true) and does not finish the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }

    private static void show(String name, android.view.View root) throws Exception {
        System.out.println("== " + name + " ==\n" + texts(root));
        screenshot(root, name);
    }
}
