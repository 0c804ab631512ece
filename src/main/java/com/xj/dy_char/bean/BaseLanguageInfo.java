/*
 * Immutable value for one row of a language list, set once through the constructor and only read
 * afterwards.
 */
package com.xj.dy_char.bean;

/** A language row: name, description, icon resource id (as text) and selected state (0 = off). */
public class BaseLanguageInfo {
    private final String name;
    private final String desc;
    /**
     * Holds a resource id in text form, so a reader must parse it to an int before use.
     */
    private final String imagePath;
    private final int state;

    public BaseLanguageInfo(String name, String desc, String imagePath, int state) {
        this.name = name;
        this.desc = desc;
        this.imagePath = imagePath;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getState() {
        return state;
    }
}
