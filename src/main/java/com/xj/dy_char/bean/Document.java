/*
 * Immutable once constructed, so a changed file needs a new instance rather than an update.
 */
package com.xj.dy_char.bean;

/** A picked document: title, type icon resource and modification time (ms). */
public class Document {
    private final String title;
    private final int typeDrawable;
    private final long lastModifyTime;

    public Document(String title, int typeDrawable, long lastModifyTime) {
        this.title = title;
        this.typeDrawable = typeDrawable;
        this.lastModifyTime = lastModifyTime;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeDrawable() {
        return typeDrawable;
    }

    /**
     * In milliseconds, so it can be compared directly with System.currentTimeMillis() or
     * File.lastModified().
     */
    public long getLastModifyTime() {
        return lastModifyTime;
    }
}
