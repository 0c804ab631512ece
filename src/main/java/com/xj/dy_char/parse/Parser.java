/*
 * Defines the contract each platform parser implements, plus a shared default that pulls a video
 * link out of page HTML. videoBaseParse parses the markup with jsoup and takes the src of the
 * video tags. It lets the platform rewrite that URL through an optional ConvertUrlCallback,
 * resolves it with UrlUtil.getRedirectUrl, then reports success or a ParseError. The boolean
 * result mirrors that outcome, so callers get the answer even when the callback is null.
 */
package com.xj.dy_char.parse;

import android.text.TextUtils;

import com.xj.dy_char.parse.callback.ConvertUrlCallback;
import com.xj.dy_char.parse.callback.ParseCallback;
import com.xj.dy_char.parse.error.ParseError;
import com.xj.dy_char.utils.UrlUtil;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 *      desc   : 解析接口
 */
public interface Parser {

    /**
     * Implementations receive the fetched HTML; the bundled parsers delegate to videoBaseParse
     * with their own URL rewrite.
     */
    boolean parseHtml(String content,ParseCallback callback);

    /**
     * 解析基础方法
     * @param content
     * @param callback
     * @param convertCallback 解析前的转码操作，去水印
     * @return
     */
    default boolean videoBaseParse(String content,ParseCallback callback, ConvertUrlCallback convertCallback){
        // Every failure branch below reports at most one ParseError and returns false; the
        // callback is optional throughout.
        Document doc = Jsoup.parse(content);

        if (doc == null) {
            if (callback != null) {
                callback.error(ParseError.HTML_CONTENT_NULL);
            }
            return false;
        }

        //获取video src
        Elements elements = doc.getElementsByTag("video");
        if (elements == null || elements.isEmpty()) {
            if (callback != null) {
                callback.error(ParseError.VIDEO_TAG_NULL);
            }
            return false;
        }
        // attr reads the src of the first matched video element that has one, and gives an empty
        // string when none does.
        String videoUrl = elements.attr("src");
        // A video tag with an empty or missing src is reported as OVER_TIME.
        if (TextUtils.isEmpty(videoUrl)) {
            if (callback != null) {
                callback.error(ParseError.OVER_TIME);
            }
            return false;
        }

        // The rewrite runs before redirect resolution, so the converted URL is the one that gets
        // resolved.
        if (convertCallback != null) {
            videoUrl = convertCallback.convertUrl(videoUrl);
        }

        videoUrl = UrlUtil.getRedirectUrl(videoUrl);
        if (TextUtils.isEmpty(videoUrl)) {
            if (callback != null) {
                callback.error(ParseError.REDIRECT_URL_NULL);
            }
            return false;
        }

        if (callback != null) {
            callback.success(videoUrl);
        }

        return true;
    }
}
