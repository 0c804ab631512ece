/*
 * Does for BaseTextCollectBean and the BASE_TEXT_COLLECT_BEAN table what greenDAO needs.
 * Properties gives the ordinal and column name of each field, and createTable and dropTable build
 * and remove the table. bindValues copies a bean into a prepared statement, and readKey and the
 * readEntity methods rebuild it from a cursor row. All of them assume the same column order: id,
 * title, path and time at ordinals 0 to 3. updateKeyAfterInsert runs after an insert so the bean
 * learns its generated id.
 */
package com.xj.dy_char.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xj.dy_char.bean.BaseTextCollectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "BASE_TEXT_COLLECT_BEAN", in greenDAO generator style. */
public class BaseTextCollectBeanDao extends AbstractDao<BaseTextCollectBean, Long> {

    public static final String TABLENAME = "BASE_TEXT_COLLECT_BEAN";

    /** Properties of entity BaseTextCollectBean; read by DaoConfig through reflection. */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset the read methods use; true flags the key, which is
         * kept in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public BaseTextCollectBeanDao(DaoConfig config) {
        super(config);
    }

    public BaseTextCollectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // If ifNotExists is false and the table exists, execSQL throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_TEXT_COLLECT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT," +
                "\"PATH\" TEXT," +
                "\"TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_TEXT_COLLECT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseTextCollectBean entity) {
        // Needed because the statement is reused across entities: a field that is null now would
        // otherwise be written with the value bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving a null id unbound makes the key NULL on insert, so SQLite assigns the next
        // AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // Bound unconditionally, because time is a primitive long and the column is NOT NULL.
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseTextCollectBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BaseTextCollectBean readEntity(Cursor cursor, int offset) {
        // Column offset+3 is read without a null check, relying on its NOT NULL constraint.
        return new BaseTextCollectBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getLong(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, BaseTextCollectBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseTextCollectBean entity, long rowId) {
        // Stores the new rowid, which equals _id for this INTEGER PRIMARY KEY, in the bean and
        // returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseTextCollectBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BaseTextCollectBean entity) {
        // Needs a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
