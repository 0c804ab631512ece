/*
 * Failure reasons reported when a share page yields no video url.
 */
package com.xj.dy_char.parse.error;

/** Why a share page could not be turned into a video url. */
public enum ParseError {
    HTML_CONTENT_NULL,
    VIDEO_TAG_NULL,
    OVER_TIME,
    REDIRECT_URL_NULL
}
