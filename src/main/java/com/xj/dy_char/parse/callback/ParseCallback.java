/*
 * Receives either the final video URL or the ParseError that stopped parsing.
 */
package com.xj.dy_char.parse.callback;

import com.xj.dy_char.parse.error.ParseError;

/**
 *      desc   : 解析回调
 */
public interface ParseCallback {

    void success(String videoUrl);

    void error(ParseError error);
}
