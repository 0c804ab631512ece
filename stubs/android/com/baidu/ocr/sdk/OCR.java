// Stand-in for com.baidu.ocr.sdk.OCR: recognition by Debian's tesseract (chi_sim+eng) on a background thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OCR {
    public static final int ERROR_IMAGE = 216201;
    public static final int ERROR_ENGINE = 282000;

    private static OCR instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Answers at once with a local token: recognition needs no account here. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        // context is unused and nothing is checked, while Baidu's SDK fetches the token from its
        // server and can answer with an error.
        AccessToken token = new AccessToken("local-tesseract");
        mainHandler.post(() -> listener.onResult(token));
    }

    /**
     * Only the image file of params is read, so detectDirection has no effect, unlike Baidu's
     * service, which honours it.
     */
    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) {
        File image = params.getImageFile();
        new Thread(() -> {
            try {
                GeneralResult result = new GeneralResult(recognize(image));
                mainHandler.post(() -> listener.onResult(result));
            } catch (OCRError e) {
                mainHandler.post(() -> listener.onError(e));
            }
        }, "ocr-tesseract").start();
    }

    public void release() {
    }

    private static List<String> recognize(File image) {
        if (image == null || !image.isFile() || !image.canRead()) {
            throw new OCRError(ERROR_IMAGE, "图片文件不存在或无法读取");
        }
        String text;
        int exit;
        try {
            Process process = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
            text = readAll(process.getInputStream());
            exit = process.waitFor();
        } catch (IOException e) {
            throw new OCRError(ERROR_ENGINE, "识别失败：" + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new OCRError(ERROR_ENGINE, "识别被中断");
        }
        if (exit != 0) {
            throw new OCRError(ERROR_IMAGE, "图片无法识别");
        }
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\\r?\\n")) {
            // tesseract spaces out Chinese characters; join them back
            line = line.replaceAll("(?<=[\\u4e00-\\u9fff，。！？、])\\s+(?=[\\u4e00-\\u9fff，。！？、])", "").trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
