/*
 * greenDAO entity for one row of BASE_TEXT_COLLECT_BEAN, mapped by BaseTextCollectBeanDao; it has
 * the same four fields as BaseTextBean but lives in its own table.
 */
package com.xj.dy_char.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A collected text kept in the collect table. */
@Entity
public class BaseTextCollectBean {
    /**
     * Null until the row is inserted, after which the DAO stores the generated rowid here; a
     * non-null id makes the DAO's hasKey report the bean as saved.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String path;
    private long time;

    public BaseTextCollectBean(Long id, String title, String path, long time) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.time = time;
    }

    public BaseTextCollectBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
