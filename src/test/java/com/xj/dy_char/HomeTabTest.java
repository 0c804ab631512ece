/*
 * Base class for the home-tab tests, all working on one MainActivity kept in the main field.
 * openHome() must run first, because tap, shown, started and clipboard all read that field. Each
 * tap is followed by idling the looper, so debounced clicks and posted work finish before the next
 * step.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.xj.dy_char.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The home tab of MainActivity, opened and tapped as a user would. */
public abstract class HomeTabTest extends AppTest {
    protected MainActivity main;

    protected MainActivity openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Work posted during setup runs before the first tap.
        idle();
        return main;
    }

    /** Taps a view; the looper then runs so ButterKnife's debounce lets the next tap through. */
    protected void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    protected String shown(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    protected String started() {
        return nextStarted(main).getComponent().getClassName();
    }

    protected String clipboard() {
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so it throws if nothing was copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The latest toast's text, also of a toast with its own view (utilcode's ToastUtils). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts without their own view fall back to lastToast.
        return toast == null || toast.getView() == null ? lastToast() : texts(toast.getView()).trim();
    }

    protected static void run(String... cmd) throws Exception {
        // The command line is the failure message; inheritIO sends the tool's output to the test
        // log, and waitFor blocks until the process exits.
        assertEquals(String.join(" ", cmd), 0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }
}
