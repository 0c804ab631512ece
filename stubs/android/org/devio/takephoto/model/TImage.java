// Stand-in for org.devio.takephoto.model.TImage: a picked image's file path.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    private TImage(String path) {
        this.originalPath = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
