/*
 * Hook that rewrites a scraped video URL before redirect resolution.
 */
package com.xj.dy_char.parse.callback;

/**
 *     desc   : url转换回调
 */
public interface ConvertUrlCallback {
    String convertUrl(String url);
}
