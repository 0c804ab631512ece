/*
 * Shared base for Robolectric tests that drive the app against a local stub server. Before each
 * test it starts a fresh server, publishes its address in the api.host system property and resets
 * the static VIP flags; after each test it stops the server. The helpers call the server directly
 * to prepare accounts and drive the main looper until a condition holds. They also read back
 * started intents, toasts, visible texts and screenshots. Queued main-thread work runs only when a
 * helper idles the looper, so a test expecting a UI change after a server reply must go through
 * waitFor.
 */
package com.xj.dy_char;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.SplashActivity;
import com.xj.dy_char.utils.PreferenceUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the app's tests: the stub server on a free loopback port, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so the static helpers can reach it. It is replaced in every startServer, so it always
     * refers to the current test's server.
     */
    protected static StubServer server;

    /**
     * A fresh stub server for each test, and the app's VIP state as at its start. ButterKnife turns
     * clicks back on by a main-looper task; a test ending before it runs would leave them off.
     */
    @Before
    public void startServer() {
        // Port 0 lets the server take any free port, so repeated runs do not clash; its address
        // comes from baseUrl.
        server = StubServer.start(0);
        System.setProperty("api.host", server.baseUrl());
        // These MyApplication fields are static and outlive a single test, so each test resets
        // them to not-VIP with the VIP offer open.
        MyApplication.isVip = 0;
        MyApplication.openVip = 1;
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what is due on the main looper now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the stub server's form API directly (test setup, not through the app). */
    protected static JsonObject post(String method, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // keyValues alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        // baseUrl is followed directly by app/, so it must end with a slash.
        Request request = new Request.Builder().url(server.baseUrl() + "app/" + method).post(form.build()).build();
        // try-with-resources closes the response. A reply that is not a JSON object makes
        // getAsJsonObject throw.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers the phone on the stub server (if new), logs in and leaves the app holding the token. */
    protected static String login(String phone) throws IOException {
        // Registration and login use the same password value. Registering a known phone is sent
        // anyway and its reply ignored, so login works for both new and existing phones.
        String password = MyApplication.getToken("secret1");
        post("getRegisterInfo", "phonenumber", phone, "password", password, "repassword", password, "isEncrypt", "1");
        JsonObject reply = post("getLoginInfo", "phonenumber", phone, "password", password, "isEncrypt", "1");
        // Reads data.app_sso_token from the login reply, and throws here when a failed login
        // returns no such field.
        MyApplication.access_token = reply.getAsJsonObject("data").get("app_sso_token").getAsString();
        // Also stored in the token preference, so code that reads preferences rather than the
        // static field sees the same login.
        PreferenceUtils.putString(MyApplication.context, "token", MyApplication.access_token);
        return MyApplication.access_token;
    }

    /** Marks the user paid on the stub server; the app learns it from the user-info reply of its splash. */
    protected static void becomeVip(String phone) {
        server.markPaid(phone);
        // setup takes the splash through create, start and resume, so its startup requests are
        // sent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> MyApplication.isVip == 1);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 30 s. */
    protected static void waitFor(BooleanSupplier done) {
        // Wall-clock deadline. Each pass advances the looper's clock by 100 ms of scheduled work,
        // then sleeps 20 ms of real time so replies from other threads can post back.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idleFor moves the looper clock forward, so postDelayed tasks fire without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent nextStarted(Activity activity) {
        // Waits until some activity start is recorded, then removes it, so the next call sees the
        // start after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        // Throws when the id is missing under root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under the view, one line each. */
    protected static String texts(View view) {
        // A view that is not visible hides its whole subtree, even children marked visible. The
        // walk is depth-first in child order, and empty TextViews add nothing.
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Saves the view as target/screens/NAME.png (a true picture in native graphics mode). */
    protected static void screenshot(View view, String name) throws Exception {
        View root = view.getRootView();
        // A root that has not been laid out has size 0. Clamping each side to at least 1 keeps
        // createBitmap from throwing on a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the test run's working directory, and a screenshot with the same
        // name is overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
