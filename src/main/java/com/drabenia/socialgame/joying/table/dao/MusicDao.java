/*
 * Maps ExtendedRecord objects to rows of the MUSIC table as the download table does, with three
 * more NOT NULL columns after size: status, ratio and priority. Each value passes through a
 * Properties ordinal, a createTable column, a bind slot (ordinal plus one) and a cursor offset. A
 * column change therefore has to be made in Properties, createTable, both bindValues and both
 * readEntity methods. DevOpenHelper only recreates tables when the schema version rises, so an
 * existing database keeps its old MUSIC layout until SCHEMA_VERSION changes.
 */
package com.drabenia.socialgame.joying.table.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.drabenia.socialgame.joying.table.ExtendedRecord;

/**
 * DAO for table "MUSIC": the background music play list.
 * The musicId column holds the record's createTime, which is the song id.
 */
public class MusicDao extends AbstractDao<ExtendedRecord, Long> {

    public static final String TABLENAME = "MUSIC";

    /**
     * Properties of entity ExtendedRecord, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Key property; its Long type allows null until the first insert.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "RECORD_ID");
        /**
         * Property createTime of ExtendedRecord, kept in column MUSIC_ID; queries on the song id
         * use this property.
         */
        public final static Property musicId = new Property(1, long.class, "createTime", false, "MUSIC_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Md5 = new Property(5, String.class, "md5", false, "MD5");
        public final static Property Size = new Property(6, long.class, "size", false, "SIZE");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        /**
         * ratio is the only double column and is stored as REAL, so it is read back as a double
         * rather than a long.
         */
        public final static Property Ratio = new Property(8, double.class, "ratio", false, "RATIO");
        /**
         * status and priority are ints on the entity but go into INTEGER columns through bindLong,
         * which widens them without loss.
         */
        public final static Property Priority = new Property(9, int.class, "priority", false, "PRIORITY");
    }

    public MusicDao(DaoConfig config) {
        super(config);
    }

    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint means creating a table that already exists fails with an SQL error;
        // DaoMaster's onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" + //
                "\"RECORD_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"MUSIC_ID\" INTEGER NOT NULL ," + // 1: createTime
                "\"NAME\" TEXT ," + // 2: name
                "\"URL\" TEXT ," + // 3: url
                "\"PATH\" TEXT ," + // 4: path
                "\"MD5\" TEXT ," + // 5: md5
                "\"SIZE\" INTEGER NOT NULL ," + // 6: size
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"RATIO\" REAL NOT NULL ," + // 8: ratio
                "\"PRIORITY\" INTEGER NOT NULL );"); // 9: priority
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The quoted name must match the one in createTable exactly for the drop to remove that
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExtendedRecord entity) {
        // The statement is reused across entities, so clearing keeps a skipped null field from
        // inheriting the previous entity's value.
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        // A null id leaves slot 1 NULL, so SQLite assigns the key on insert.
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
        // Slot numbers are the Properties ordinals plus one: status (ordinal 7) binds to slot 8,
        // ratio (8) to 9, priority (9) to 10.
        stmt.bindLong(8, entity.getStatus());
        // bindDouble keeps the fraction; a long binding would store 0.75 as 0.
        stmt.bindDouble(9, entity.getRatio());
        stmt.bindLong(10, entity.getPriority());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExtendedRecord entity) {
        // Same bindings for Android's SQLiteStatement; both versions must change together.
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
        stmt.bindLong(8, entity.getStatus());
        stmt.bindDouble(9, entity.getRatio());
        stmt.bindLong(10, entity.getPriority());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this DAO read its columns from a cursor that starts with other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExtendedRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Reading offset + 8 with getInt instead of getDouble would
        // drop the ratio's fraction.
        ExtendedRecord entity = new ExtendedRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // md5
            cursor.getLong(offset + 6), // size
            cursor.getInt(offset + 7), // status
            cursor.getDouble(offset + 8), // ratio
            cursor.getInt(offset + 9) // priority
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExtendedRecord entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor form
        // above.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMd5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.getLong(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setRatio(cursor.getDouble(offset + 8));
        entity.setPriority(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExtendedRecord entity, long rowId) {
        // Stores the assigned row id on the entity, so hasKey becomes true and later updates
        // target this row; e.g. the third id-less insert into a fresh table gets 3.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExtendedRecord entity) {
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExtendedRecord entity) {
        // Dereferences entity directly, so it must not be null; getKey above returns null for a
        // null entity instead.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows of this entity.
        return true;
    }
}
