/*
 * Picks the parser for a shared link by substring-matching each configured platform's domain
 * against it, in ParsePlatformConfig order.
 */
package com.xj.dy_char.parse;

/**
 * 工厂模式，返回不同平台视频解析工具类
 */
public class ParserFactory {
    public Parser getParser(String url) throws Exception {
        for (Platform platform : ParsePlatformConfig.platforms) {
            if (isPlatform(url, platform)) {
                return platform.getParser();
            }
        }

        // No platform matched: a bare Exception with no message is thrown, so call
        // isSupportPlatform first to avoid it.
        throw new Exception();
    }

    private boolean isPlatform(String url, Platform platform){
        // A plain contains test, so the domain may appear anywhere in the string, including its
        // query.
        return url.contains(platform.getDomain());
    }

    /**
     * 判断是否为支持的视频分享平台
     * @param url
     * @return
     */
    public boolean isSupportPlatform(String url){
        for (Platform platform : ParsePlatformConfig.platforms) {
            if (isPlatform(url, platform)){
                return true;
            }
        }

        return false;
    }
}
