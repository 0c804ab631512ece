/*
 * Parses pages with the shared flow and no rewrite, so the scraped src goes straight to redirect
 * resolution.
 */
package com.xj.dy_char.parse.parser;

import com.xj.dy_char.parse.Parser;
import com.xj.dy_char.parse.callback.ParseCallback;

/**
 * <pre>
 *     desc   : 快手
 * </pre>
 */
public class KuaiShouParser implements Parser{
    @Override
    public boolean parseHtml(String content,ParseCallback callback) {
        return videoBaseParse(
                content,
                callback,
                null
        );
    }
}
