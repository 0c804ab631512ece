/*
 * Robolectric tests of the home tab's text check and photo check. They use native graphics and a
 * 1000dp tall screen so that screenshots render the real layout. check() types text, taps start
 * and waits for the found-word count. coloured() counts the highlight spans in the result field.
 * The word groups are toggled by tapping their rows, and a toggle only affects the next check. The
 * photo test feeds the pick result a PNG drawn by ffmpeg, so the text is read from a real image.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** The home tab's text check and photo check; screens under target/screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
public class HomeCheckTest extends HomeTabTest {
    /** Group one (违禁词) finds 稳赚 and 减肥, group two (敏感词) 点赞 and 关注, group three (极限词) 全网最低. */
    private static final String TEXT = "全网最低价，点赞关注，稳赚不赔还能减肥";

    /**
     * The wait only proves a new result when found differs from the count already shown; every
     * call below expects a different value from the one before it.
     */
    private void check(String text, String found) {
        ((EditText) main.findViewById(R.id.et_activity_home_check)).setText(text);
        tap(R.id.tv_fragment_start_check);
        waitFor(() -> found.equals(shown(R.id.tv_fragment_check_char_count)));
    }

    /** How many words the result field shows in colour. */
    private int coloured() {
        CharSequence shown = ((TextView) main.findViewById(R.id.tv_activity_home_check_result)).getText();
        // A plain string, as before the first look, gives 0; otherwise each highlighted word is
        // one ForegroundColorSpan.
        return shown instanceof Spanned ? ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class).length : 0;
    }

    @Test
    public void textCheckCountsHighlightsReplacesAndCopies() throws Exception {
        login("13800000401");
        becomeVip("13800000401");
        openHome();
        check(TEXT, "5");
        // The total count is the input's character count, not the number of words found.
        assertEquals(TEXT.length() + "", shown(R.id.tv_fragment_all_char_count));
        assertEquals("检测完成，请点击查看详细结果", toast());

        tap(R.id.tv_fragment_replace_all_check);
        TextView result = main.findViewById(R.id.tv_activity_home_check_result);
        assertEquals(TEXT, result.getText().toString());
        // Five spans match the five words named on TEXT: 稳赚, 减肥, 点赞, 关注 and 全网最低.
        assertEquals(5, coloured());
        screenshot(result, "home_text_check");

        // group two off: counted and replaced without it from the next check on
        tap(R.id.ll_fragment_check_char_two);
        // Switching group two off leaves the shown count at 5 until the next check, which drops 点赞
        // and 关注 and gives 3.
        assertEquals("5", shown(R.id.tv_fragment_check_char_count));
        check(TEXT, "3");
        tap(R.id.tv_fragment_replace_pinyin);
        // Only the words still found turn into pinyin, so the group-two words stay Chinese; a
        // second tap restores the text and the label flips back.
        assertEquals("quanwangzuidi价，点赞关注，wenzhuan不赔还能jianfei", result.getText().toString());
        assertEquals("替换为文字", shown(R.id.tv_fragment_replace_pinyin));
        tap(R.id.tv_fragment_replace_pinyin);
        assertEquals(TEXT, result.getText().toString());

        tap(R.id.tv_fragment_replace_copy);
        // The copied text is HTML with each found word wrapped in a red font tag; the clipboard
        // text is the failure message.
        assertTrue(clipboard(), clipboard().contains("<font color='#FF0000'>全网最低</font>"));
        tap(R.id.tv_fragment_clear_check);
        assertEquals("", shown(R.id.et_activity_home_check) + shown(R.id.tv_activity_home_check_result));
        // Both counts are joined, so "00" means each count was reset to 0.
        assertEquals("00", shown(R.id.tv_fragment_all_char_count) + shown(R.id.tv_fragment_check_char_count));
    }

    @Test
    public void textCheckGatesAndGroupCounts() throws Exception {
        openHome();
        tap(R.id.tv_fragment_start_check);
        // Logged out, the start button opens login instead of checking.
        assertEquals(LoginActivity.class.getName(), started());

        login("13800000402");
        tap(R.id.tv_fragment_start_check);
        assertEquals("检测文本不能为空", toast());
        // groups one and three off, then one back on: only the selected groups count
        tap(R.id.ll_fragment_check_char_one);
        tap(R.id.ll_fragment_check_char_three);
        // With only group two on, 2 means 点赞 and 关注.
        check(TEXT, "2");
        tap(R.id.ll_fragment_check_char_two);
        check(TEXT, "0");
        tap(R.id.ll_fragment_check_char_one);
        // Only group one is on, so 稳赚 and 减肥 give 2 even with 第一 added.
        check(TEXT + "，第一", "2");

        // the first look is free, the second asks a non-VIP to pay; so do pinyin and copy
        assertEquals(0, coloured());
        tap(R.id.tv_fragment_replace_all_check);
        assertEquals(TEXT + "，第一", shown(R.id.tv_activity_home_check_result));
        // The first look is free and colours six words, more than the two counted.
        assertEquals(6, coloured());
        tap(R.id.tv_fragment_replace_all_check);
        assertEquals(RechargeVipActivity.class.getName(), started());
        tap(R.id.tv_fragment_replace_pinyin);
        assertEquals(RechargeVipActivity.class.getName(), started());
        tap(R.id.tv_fragment_replace_copy);
        assertEquals(RechargeVipActivity.class.getName(), started());
        // A refused pinyin tap leaves its label unchanged.
        assertEquals("替换成拼音", shown(R.id.tv_fragment_replace_pinyin));
    }

    @Test
    public void photoCheckReadsThePickedImage() throws Exception {
        login("13800000403");
        // The read permission lets the photo tap open the picker instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openHome();
        tap(R.id.tv_fragment_home_tab_photo);
        tap(R.id.ll_fragment_home_up_photo);
        Intent pick = nextStarted(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file is an ffmpeg PNG, so the text is read from pixels; 3 counts 全网最低, 点赞 and
        // 关注.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("全网最低价，点赞关注"))));
        waitFor(() -> "3".equals(shown(R.id.tv_fragment_check_char_count)));
        // The reader may return ASCII commas, so they are converted before the text is compared;
        // the read text ends with a newline.
        assertEquals("全网最低价，点赞关注\n", shown(R.id.et_activity_home_check).replace(',', '，'));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_fragment_char).getVisibility());
        screenshot(main.findViewById(R.id.tv_fragment_home_tab_photo), "home_photo_check");

        // an unreadable file answers through onError, whose message is checked in its place
        File bad = File.createTempFile("bad", ".png");
        // The file has a .png name but text content, so decoding fails.
        Files.writeString(bad.toPath(), "not an image");
        tap(R.id.tv_fragment_home_tab_photo);
        // This tap uses tv_fragment_home_up_photo rather than the ll_ id used above; it starts the
        // picker too.
        tap(R.id.tv_fragment_home_up_photo);
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bad)));
        waitFor(() -> "图片无法识别".equals(shown(R.id.et_activity_home_check)));
    }

    /** A PNG with the line in black on white, drawn by ffmpeg in the font "WenQuanYi Zen Hei". */
    private static File image(String line) throws Exception {
        // One white 640 by 120 frame with the line drawn in black; run fails the test if ffmpeg
        // exits non-zero, and the font must be installed on the host.
        File file = File.createTempFile("photo", ".png");
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=white:s=640x120", "-frames:v", "1", "-vf",
                "drawtext=font='WenQuanYi Zen Hei':fontsize=40:fontcolor=black:x=30:y=40:text='" + line + "'", file.getPath());
        return file;
    }
}
