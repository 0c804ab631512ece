/*
 * Mutable holder for a local file's metadata, filled through setters and sortable by modification
 * time.
 */
package com.xj.dy_char.bean;

/** A local media file; natural order is newest modification first. */
public class FileItem implements Comparable<FileItem> {
    private String name;
    private String path;
    private long fileSize;
    private long lastModifyTime;
    private int duration;
    private boolean file;
    private boolean data;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int compareTo(FileItem o) {
        // The arguments are swapped to sort in descending order. An item modified at 200, compared
        // with one at 100, gives Long.compare(100, 200) = -1, so the newer item comes first.
        // Long.compare also avoids the overflow that subtracting two longs could cause. Equal
        // times compare as 0, so such items keep their relative order in a stable sort.
        return Long.compare(o.lastModifyTime, lastModifyTime);
    }
}
