/*
 * Maps each supported platform to the domain its share links contain and to a page parser.
 * getParser builds a new parser on every call, so callers never share parser state.
 */
package com.xj.dy_char.parse;

import com.xj.dy_char.parse.parser.DouYinParser;
import com.xj.dy_char.parse.parser.KuaiShouParser;
import com.xj.dy_char.parse.parser.XiGuaParser;

/** Supported share platforms: the domain a link contains and the parser for its page. */
public enum Platform {
    DOUYIN("douyin.com"),
    KUAISHOU("kuaishou.com"),
    XIGUA("ixigua.com");

    private final String domain;

    Platform(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * XIGUA is handled by default, so a constant added later would also get XiGuaParser unless a
     * case is added for it.
     */
    public Parser getParser() {
        switch (this) {
            case DOUYIN:
                return new DouYinParser();
            case KUAISHOU:
                return new KuaiShouParser();
            default:
                return new XiGuaParser();
        }
    }
}
