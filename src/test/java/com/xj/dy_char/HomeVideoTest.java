/*
 * Robolectric tests of the home tab's video-to-text flow. The upload tap opens
 * SwitchLocalFileActivity, which lists MP4s from MediaStore, here served by the fake Videos
 * provider. The picked path goes back to MainActivity as a "file" extra. Transcription writes an
 * .mp3 next to the video, and the words fill the result field. The tests cover a real
 * transcription, the login, VIP and file gates, and a silent clip whose failure toast must appear
 * even after HomeFragment is removed. Videos.rows is static and shared, so a test sets it before
 * the chooser queries.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xj.dy_char.ui.main.activity.SwitchLocalFileActivity;
import com.xj.dy_char.ui.main.fragment.HomeFragment;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Video to text from the home tab. */
public class HomeVideoTest extends HomeTabTest {
    @Test
    public void videoToTextTranscribesALocalMp4() throws Exception {
        File video = speechVideo();
        // Registering under authority "media", which MediaStore URIs use, routes the app's video
        // query to the fake provider.
        Robolectric.buildContentProvider(Videos.class).create("media");
        // The first row points at a missing file and the second has no display name; only one row
        // is shown, so missing files are dropped and the name comes from the path.
        Videos.rows = new Object[][]{{"gone.mp4", video.getParent() + "/gone.mp4"}, {null, video.getPath()}};
        login("13800000404");
        becomeVip("13800000404");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openHome();
        tap(R.id.tv_fragment_home_tab_video);
        tap(R.id.ll_fragment_home_up_video);
        Intent choose = nextStarted(main);
        assertEquals(SwitchLocalFileActivity.class.getName(), choose.getComponent().getClassName());

        SwitchLocalFileActivity files = Robolectric.buildActivity(SwitchLocalFileActivity.class, choose).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_fragment_file);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains(video.getName() + "\n" + video.getPath()));
        // The flag turns true if any cursor string is read on the main looper, so this asserts the
        // rows are read off it.
        assertFalse("the media rows are read on the main thread", Videos.readOnMain);
        list.getChildAt(0).performClick();
        assertTrue(files.isFinishing());
        // The chooser's result is handed to main by hand, because the two activities were built
        // separately.
        shadowOf(main).receiveResult(choose, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());

        waitFor(() -> "文字提取成功".equals(lastToast()));
        // The audio track is extracted next to the video under the same name with an .mp3 ending.
        assertTrue(new File(video.getPath().replace(".mp4", ".mp3")).isFile());
        String words = shown(R.id.et_activity_home_video_result);
        assertFalse(words.trim().isEmpty());
        tap(R.id.tv_fragment_video_copy);
        assertEquals(words, clipboard());
    }

    @Test
    public void videoGatesAndFileChecks() throws Exception {
        openHome();
        tap(R.id.tv_fragment_home_tab_video);
        // Logged out, even switching to the video tab opens login.
        assertEquals(LoginActivity.class.getName(), started());
        login("13800000405");
        tap(R.id.tv_fragment_home_tab_video);
        tap(R.id.ll_fragment_home_up_video);
        // Logged in without VIP, the tab opens but the upload tap opens recharge.
        assertEquals(RechargeVipActivity.class.getName(), started());

        becomeVip("13800000405");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String dir = Files.createTempDirectory("videos").toString();
        Files.writeString(new File(dir, "clip.avi").toPath(), "x");
        // Each case pairs a path with its toast: the .avi fails the format check, and the absent
        // .mp4 fails the existence check.
        String[][] cases = {{dir + "/clip.avi", "请选择MP4格式的视频"}, {dir + "/none.mp4", "视频不存在"}};
        for (String[] c : cases) {
            tap(R.id.ll_fragment_home_up_video);
            // Every pick here returns result code 1009 and a "file" extra directly, instead of
            // going through the chooser.
            shadowOf(main).receiveResult(nextStarted(main), 1009, new Intent().putExtra("file", c[0]));
            waitFor(() -> c[1].equals(lastToast()));
        }
        assertEquals("", shown(R.id.et_activity_home_video_result));
    }

    /** No speech: the server's reply has no data. The failure toast shows, also when the tab left during the upload. */
    @Test
    public void silentVideoToastsFailureAlsoWhenTheTabIsGone() throws Exception {
        // Two seconds of black frames with a silent mono track, so the server finds no speech.
        File video = new File(Files.createTempDirectory("videos").toFile(), "silent.mp4");
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=black:s=64x64:r=5", "-f", "lavfi",
                "-i", "anullsrc=r=16000:cl=mono", "-t", "2", "-c:v", "mpeg4", "-c:a", "aac", video.getPath());
        login("13800000406");
        becomeVip("13800000406");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openHome();
        tap(R.id.tv_fragment_home_tab_video);
        for (boolean leave : new boolean[]{false, true}) {
            // Reset so the first round's toast cannot satisfy the second round's wait.
            ShadowToast.reset();
            tap(R.id.ll_fragment_home_up_video);
            shadowOf(main).receiveResult(nextStarted(main), 1009, new Intent().putExtra("file", video.getPath()));
            if (leave) {
                FragmentManager fm = main.getSupportFragmentManager();
                // commitNow removes HomeFragment before the reply arrives, so the toast must come
                // from code that no longer needs the fragment.
                fm.beginTransaction().remove(fm.findFragmentByTag(HomeFragment.TAG)).commitNow();
            }
            waitFor(() -> "服务器转换失败".equals(lastToast()));
            if (!leave) {
                // The result field is checked only while the fragment is still attached.
                assertEquals("", shown(R.id.et_activity_home_video_result));
            }
        }
    }

    /** An mp4 with a few spoken English words (espeak-ng, ffmpeg). */
    private static File speechVideo() throws Exception {
        File dir = Files.createTempDirectory("videos").toFile();
        File wav = new File(dir, "speech.wav"), mp4 = new File(dir, "speech.mp4");
        // espeak-ng speaks at 130 words per minute into a WAV file; -shortest then trims the video
        // to the length of the speech.
        run("espeak-ng", "-s", "130", "-w", wav.getPath(), "one two three four five");
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=black:s=64x64:r=5", "-i", wav.getPath(),
                "-shortest", "-c:v", "mpeg4", "-c:a", "aac", mp4.getPath());
        return mp4;
    }

    /** The device's MediaStore: the video rows {display name, path}. */
    public static class Videos extends ContentProvider {
        /**
         * Each row is {display name, path}; query adds the size, a fixed date and a duration.
         */
        static Object[][] rows = {};
        /**
         * It is volatile because the cursor may be read on another thread, and |= keeps it true
         * once any read happens on main.
         */
        static volatile boolean readOnMain;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any other URI fails the test through this assertion.
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, uri);
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED,
                    MediaStore.MediaColumns.DURATION}) {
                @Override
                public String getString(int column) {
                    // Records whether this read ran on the main looper before it returns the
                    // value.
                    readOnMain |= Looper.myLooper() == Looper.getMainLooper();
                    return super.getString(column);
                }
            };
            for (Object[] row : rows) {
                // The size is the real file length, which is 0 for the missing file; the modified
                // time and duration are fixed values.
                cursor.addRow(new Object[]{row[0], row[1], new File((String) row[1]).length(), 1700000000L, 5000});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Only query returns data; the other methods are stubs.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
