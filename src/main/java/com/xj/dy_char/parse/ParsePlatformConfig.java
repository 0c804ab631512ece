/*
 * Holds the platform order ParserFactory scans; when several domains match a link, the earlier
 * entry wins.
 */
package com.xj.dy_char.parse;

/**
 * <pre>
 *     desc   : 平台配置默认顺序
 * </pre>
 */
class ParsePlatformConfig {
    public final static Platform[] platforms = {
            Platform.DOUYIN,
            Platform.KUAISHOU,
            Platform.XIGUA,
    };
}
