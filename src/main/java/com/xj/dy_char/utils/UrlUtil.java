/*
 * Extracts the first web link from share text and resolves it by following redirects by hand, with
 * one request per hop, up to a fixed limit.
 */
package com.xj.dy_char.utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Share-text links and redirect resolution. */
public class UrlUtil {

    /**
     * The character class holds only URL-legal ASCII, so a match ends at the first space or
     * non-ASCII character; a link followed by a space and Chinese text stops before the space.
     */
    private static final Pattern LINK = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");
    private static final int MAX_REDIRECTS = 10;

    /** The first http(s) link in the share text, "" when there is none. */
    public static String getUrl(String shareText) {
        if (shareText == null) {
            return "";
        }
        Matcher m = LINK.matcher(shareText);
        return m.find() ? m.group() : "";
    }

    /** Follows 3xx Location headers and returns the final url, "" on failure. */
    public static String getRedirectUrl(String url) {
        try {
            String current = url;
            // i runs from 0 to MAX_REDIRECTS inclusive, which allows up to 11 requests. A chain
            // still redirecting after that returns "".
            for (int i = 0; i <= MAX_REDIRECTS; i++) {
                HttpURLConnection conn = (HttpURLConnection) new URL(current).openConnection();
                // Automatic following is off so that each Location header can be read and resolved
                // against the url that sent it.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10) Mobile");
                int code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                // A code outside 300–399, or a 3xx reply without Location, ends the chase and
                // returns the url that produced it.
                if (code < 300 || code >= 400 || location == null) {
                    return current;
                }
                // Resolving against the current url also handles relative Location values such as
                // /v/1.
                current = new URL(new URL(current), location).toString();
            }
        } catch (Exception e) {
            // fall through
        }
        return "";
    }
}
