/*
 * Checks the parse package by direct calls: ParserFactory picks a parser from the share link's
 * domain, and each parser turns a share page's HTML into a video url or reports a ParseError
 * through its callback. Pages come from the test server by id, so expected urls are built from its
 * base url.
 */
package com.xj.dy_char;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.xj.dy_char.parse.Parser;
import com.xj.dy_char.parse.ParserFactory;
import com.xj.dy_char.parse.callback.ParseCallback;
import com.xj.dy_char.parse.error.ParseError;
import com.xj.dy_char.parse.parser.DouYinParser;
import com.xj.dy_char.parse.parser.KuaiShouParser;
import com.xj.dy_char.parse.parser.XiGuaParser;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The parse package as calls, on the stub server's share pages. */
public class ParseTest extends AppTest {

    /** What the parser reported: the url, or "error " and the ParseError; and its return value. */
    private static String parse(Parser parser, String html) {
        // Collects whatever the callback gets; reading it right after parseHtml returns relies on
        // the callback having run by then.
        StringBuilder got = new StringBuilder();
        boolean ok = parser.parseHtml(html, new ParseCallback() {
            @Override
            public void success(String videoUrl) {
                got.append(videoUrl);
            }

            @Override
            public void error(ParseError error) {
                got.append("error ").append(error);
            }
        });
        // The boolean result must be true exactly when no error was reported; an empty result
        // counts as success.
        assertEquals(ok, !got.toString().startsWith("error "));
        return got.toString();
    }

    private static String page(String id) throws Exception {
        Request request = new Request.Builder().url(server.shareUrl(id)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void factoryPicksParserByDomain() throws Exception {
        ParserFactory factory = new ParserFactory();
        assertTrue(factory.getParser("https://v.douyin.com/iRNBho6/") instanceof DouYinParser);
        assertTrue(factory.getParser("https://v.kuaishou.com/5xmZ2k") instanceof KuaiShouParser);
        assertTrue(factory.getParser("https://www.ixigua.com/7012345678") instanceof XiGuaParser);
        assertTrue(factory.isSupportPlatform("https://www.ixigua.com/7012345678"));
        assertFalse(factory.isSupportPlatform("https://example.com/video/1"));
        // An unsupported domain makes getParser throw instead of returning a parser.
        assertThrows(Exception.class, () -> factory.getParser("https://example.com/video/1"));
    }

    @Test
    public void parsersTurnSharePagesIntoVideoUrls() throws Exception {
        String html = page("7001"), base = server.baseUrl();
        assertEquals(base + "files/7001.mp4", parse(new DouYinParser(), html));
        // The same page yields different urls per parser: DouYin gives the files path, KuaiShou
        // and XiGua the playwm path.
        assertEquals(base + "playwm/7001.mp4", parse(new KuaiShouParser(), html));
        // Drops the http: scheme from every src attribute; the XiGua parser must still produce the
        // full url.
        String schemeless = html.replace("src=\"http:", "src=\"");
        assertEquals(base + "playwm/7001.mp4", parse(new XiGuaParser(), schemeless));
    }

    @Test
    public void eachFailureIsReported() throws Exception {
        // Each failure is identified by the ParseError name that the callback passes on.
        assertEquals("error VIDEO_TAG_NULL", parse(new DouYinParser(), page("8001")));
        assertEquals("error OVER_TIME", parse(new DouYinParser(), "<video controls></video>"));
        assertEquals("error REDIRECT_URL_NULL", parse(new KuaiShouParser(), "<video src=\"/v/1.mp4\"></video>"));
    }
}
