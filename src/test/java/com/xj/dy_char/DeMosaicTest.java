/*
 * Robolectric tests of the de-watermark screen. When the window gains focus, a share link on the
 * clipboard triggers a paste prompt. Extracting asks the test server for the clean video and plays
 * it. Saving downloads the file into app external storage and opens a share chooser through the
 * FileProvider. The tests also cover a failed save, the login and VIP gates, text without a link,
 * a page without video and the "more" page. open() builds MainActivity, taps the home tile and
 * builds the screen from the intent that tile started, so the screen gets the same extras the app
 * sends.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.DeMosaicActivity;
import com.xj.dy_char.ui.main.activity.MainActivity;
import com.xj.dy_char.ui.main.activity.MosaicMoreActivity;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** De-watermark a share link, save and share the clean video; the more page. */
public class DeMosaicTest extends AppTest {

    /**
     * The clip is the primary clip, which the screen reads when its window gains focus in open().
     */
    private static void copy(String text) {
        ((ClipboardManager) MyApplication.context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("share", text));
    }

    /** Text of the latest toast that shows its own view (utilcode's ToastUtils). */
    private static String viewToast() {
        // Returns an empty string when there is no toast or the toast has no custom view, so the
        // string comparisons inside waitFor never hit null.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? "" : texts(toast.getView()).trim();
    }

    /** Opens the screen from the home tab and gives its window focus. */
    private static ActivityController<DeMosaicActivity> open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_fragment_home_mosaic).performClick();
        Intent intent = nextStarted(main);
        // windowFocusChanged(true) is what makes the screen read the clipboard and decide whether
        // to show the paste prompt.
        return Robolectric.buildActivity(DeMosaicActivity.class, intent).setup().windowFocusChanged(true);
    }

    @Test
    public void pastedShareLinkPlaysCleanVideoThenSavesAndShares() throws Exception {
        login("13800060001");
        becomeVip("13800060001");
        // External storage must report mounted, or the save step has nowhere to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The link sits inside surrounding share text, so extraction must find it within the
        // string; 7001 is the item the server answers for.
        copy("海边日落 " + server.shareUrl("7001") + " 复制此链接，打开看视频");
        DeMosaicActivity activity = open().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming the prompt pastes the clipboard text into the input field.
        prompt.findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.editText).contains(server.shareUrl("7001")));

        activity.findViewById(R.id.button).performClick();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.detail_player);
        waitFor(() -> player.getVisibility() == View.VISIBLE);
        // The clean video is served as files/7001.mp4, and the player is shown only once that URL
        // is set.
        assertEquals(server.baseUrl() + "files/7001.mp4", player.getPlayUrl());
        assertTrue(player.isPlayStarted());
        assertEquals("已生成无水印视频", viewToast());
        TextView extract = activity.findViewById(R.id.button);
        // When extraction finishes, the button is enabled again and shows its idle label.
        assertTrue(extract.isEnabled());
        assertEquals("提取", extract.getText().toString());

        View save = activity.findViewById(R.id.save_video);
        save.performClick();
        // The in-progress toast and the save hint appear first; the chooser follows once the
        // download completes.
        waitFor(() -> "保存中...".equals(viewToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.save_hint).getVisibility());
        Intent chooser = nextStarted(activity);
        // The chooser wraps a SEND intent with a video MIME type and a content URI under the app's
        // FileProvider authority.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.xj.dy_char.fileprovider", uri.getAuthority());
        // Exactly one file lands in a folder named after the app under external files, and the
        // shared URI points at it.
        File dir = new File(activity.getExternalFilesDir(null), activity.getString(R.string.app_name));
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(uri.getPath().endsWith(saved[0].getName()));
        // ISO-8859-1 maps every byte to one character, so the marker text can be found in a binary
        // body without decoding errors.
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), "ISO-8859-1").contains("7001 clean"));
        // After a save, the button is back and the progress bar is hidden again.
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.proBar).getVisibility());

        activity.findViewById(R.id.iv_activity_demosaic_more).performClick();
        Intent more = nextStarted(activity);
        assertEquals(MosaicMoreActivity.class.getName(), more.getComponent().getClassName());
        ImageView image = Robolectric.buildActivity(MosaicMoreActivity.class, more).setup().get()
                .findViewById(R.id.iv_activity_contact_wx);
        // The more page loads its image asynchronously, so the test waits until a bitmap drawable
        // is set.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void failedSaveBringsTheSaveButtonBack() throws Exception {
        login("13800060003");
        becomeVip("13800060003");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeMosaicActivity activity = open().get();
        ((TextView) activity.findViewById(R.id.editText)).setText("海边日落 " + server.shareUrl("7001"));
        activity.findViewById(R.id.button).performClick();
        View save = activity.findViewById(R.id.save_video);
        waitFor(() -> save.getVisibility() == View.VISIBLE);

        // Stopping the server after extraction makes only the download fail; the screen must then
        // restore the save button and hide the progress bar.
        server.stop();
        save.performClick();
        waitFor(() -> "保存失败".equals(viewToast()));
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.proBar).getVisibility());
    }

    @Test
    public void gatesBadTextAndPagesWithoutVideo() throws Exception {
        // Text with no link raises no prompt, which the assertNull below confirms.
        copy("短文本");
        DeMosaicActivity activity = open().get();
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.button).performClick();
        // The same screen is tapped while logged out, then logged in without VIP, then as VIP, so
        // each gate is decided per tap.
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        login("13800060002");
        activity.findViewById(R.id.button).performClick();
        assertEquals(RechargeVipActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        becomeVip("13800060002");
        TextView field = activity.findViewById(R.id.editText);
        field.setText("复制这段话打开看看，没有链接");
        activity.findViewById(R.id.button).performClick();
        // A VIP tap on text with no share URL only toasts and starts nothing.
        assertEquals("未找到分享链接", lastToast());

        // Item 8001 is a page without a video, so extraction disables the button while it runs and
        // then re-enables it with the save button still gone.
        field.setText("图文作品 " + server.shareUrl("8001"));
        TextView extract = activity.findViewById(R.id.button);
        extract.performClick();
        assertFalse(extract.isEnabled());
        waitFor(extract::isEnabled);
        assertEquals("提取", extract.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.save_video).getVisibility());
    }
}
