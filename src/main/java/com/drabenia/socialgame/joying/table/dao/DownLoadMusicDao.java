/*
 * Maps BaseRecord objects to rows of DOWN_LOAD_MUSIC for greenDAO. Each value runs through one
 * chain: a Properties ordinal, the matching createTable column, bind slot ordinal plus one, and
 * cursor offset plus ordinal. A column changed in one place only shifts every later value. A new
 * row gets its key from SQLite, and updateKeyAfterInsert copies it back.
 */
package com.drabenia.socialgame.joying.table.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.drabenia.socialgame.joying.table.BaseRecord;

/**
 * DAO for table "DOWN_LOAD_MUSIC": the songs downloaded from the online music list.
 * The musicId column holds the record's createTime, which is the online song id.
 */
public class DownLoadMusicDao extends AbstractDao<BaseRecord, Long> {

    public static final String TABLENAME = "DOWN_LOAD_MUSIC";

    /**
     * Properties of entity BaseRecord, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only key property; its Long type lets a new record carry null until
         * insert assigns an id.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        /**
         * Named musicId for queries but describing BaseRecord's createTime property, which
         * bindValues and readEntity move in and out of MUSIC_ID.
         */
        public final static Property musicId = new Property(1, long.class, "createTime", false, "MUSIC_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Md5 = new Property(5, String.class, "md5", false, "MD5");
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
    }

    public DownLoadMusicDao(DaoConfig config) {
        super(config);
    }

    public DownLoadMusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a second call leave an existing table alone; without it, creating an
        // existing table fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. The two NOT NULL columns
        // are the primitive long fields, which bindValues always fills.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_MUSIC\" (" + //
                "\"RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"MUSIC_ID\" INTEGER NOT NULL ," + // 1: createTime
                "\"NAME\" TEXT ," + // 2: name
                "\"URL\" TEXT ," + // 3: url
                "\"PATH\" TEXT ," + // 4: path
                "\"MD5\" TEXT ," + // 5: md5
                "\"SIZE\" INTEGER NOT NULL );"); // 6: size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseRecord entity) {
        // The statement is reused, and null fields are skipped below, so without clearing a slot
        // would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        // A null id leaves slot 1 NULL, so on insert SQLite picks the next id, e.g. 1 in an empty
        // table.
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // Slots are ordinal plus one: createTime (ordinal 1) goes to slot 2 and size (ordinal 6)
        // to slot 7.
        stmt.bindLong(2, entity.getCreateTime());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(6, md5);
        }
        stmt.bindLong(7, entity.getSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseRecord entity) {
        // Same bindings for Android's own SQLiteStatement; this copy and the one above must stay
        // identical.
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getCreateTime());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }

        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(6, md5);
        }
        stmt.bindLong(7, entity.getSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor, so the key is read from offset
        // + 0 rather than column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BaseRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. The two long columns are read without a null
        // check because the NOT NULL schema always gives them a value.
        BaseRecord entity = new BaseRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // md5
            cursor.getLong(offset + 6) // size
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BaseRecord entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMd5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BaseRecord entity, long rowId) {
        // Copies the row id SQLite assigned back onto the entity, so hasKey turns true and a later
        // update targets this row.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BaseRecord entity) {
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseRecord entity) {
        // Calls the entity directly, so entity must not be null; a null id means the record has
        // not been inserted yet.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
