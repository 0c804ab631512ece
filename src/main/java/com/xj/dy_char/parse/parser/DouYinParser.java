/*
 * Parses pages with the shared flow, replacing every "playwm" in the video URL with "play", so
 * .../playwm/?id=1 becomes .../play/?id=1.
 */
package com.xj.dy_char.parse.parser;

import com.xj.dy_char.parse.Parser;
import com.xj.dy_char.parse.callback.ParseCallback;

/**
 * <pre>
 *     desc   : 抖音解析
 * </pre>
 */
public class DouYinParser implements Parser {
    public boolean parseHtml(String content, ParseCallback callback) {
        return videoBaseParse(
                content,
                callback,
                s->s.replace("playwm", "play")
        );
    }
}
