package com.xj.dy_char.parse.parser;

import com.xj.dy_char.parse.Parser;
import com.xj.dy_char.parse.callback.ParseCallback;

/**
 * <pre>
 *     desc   : 西瓜视频
 * </pre>
 */
public class XiGuaParser implements Parser{
    @Override
    public boolean parseHtml(String content,ParseCallback callback) {
        // The src is prefixed with "http:", so it must be scheme-relative, such as "//host/path".
        return videoBaseParse(
                content,
                callback,
                s->"http:"+ s
        );
    }
}
