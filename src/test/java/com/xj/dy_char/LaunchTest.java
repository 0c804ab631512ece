package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.InitActivity;
import com.xj.dy_char.ui.main.activity.MainActivity;
import com.xj.dy_char.ui.main.activity.SplashActivity;
import com.xj.dy_char.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1, and the README's start command: launcher, consent dialog, splash, main screen. Prints the
 * texts each screen shows and saves a PNG of each under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTest {

    @Test
    public void agreeGoesThroughSplashToMain() throws Exception {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        show("consent", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();
        assertTrue(PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false));

        Intent toSplash = nextStarted(init);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup();
        show("splash", splash.get().getWindow().getDecorView());

        Intent toMain = nextStarted(splash.get());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertFalse(MyApplication.isOpenAd);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        waitFor(() -> true);
        show("main", main.getWindow().getDecorView());
    }

    @Test
    public void declineFinishesAndAsksAgainNextTime() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();
        assertTrue(init.isFinishing());
        assertFalse(PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false));
        assertEquals(null, shadowOf(init).getNextStartedActivity());
    }

    private static void show(String name, android.view.View root) throws Exception {
        System.out.println("== " + name + " ==\n" + texts(root));
        screenshot(root, name);
    }
}
