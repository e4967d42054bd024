/*
 * Maps StartUpAD objects to rows of the START_UP_AD table for greenDAO's AbstractDao, which drives
 * the methods here. bindValues fills insert and update statements, readKey and readEntity turn
 * cursor rows back into objects, and updateKeyAfterInsert stores the row id SQLite assigned. All
 * of them share one column order: the Property ordinals, the CREATE TABLE column list, the 1-based
 * bind indexes and the cursor offsets must line up. Adding or moving a column therefore means
 * changing each of them together.
 */
package com.drabenia.socialgame.joying.table.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.drabenia.socialgame.joying.table.StartUpAD;

/**
 * DAO for table "START_UP_AD": the start-up ads, each shown between its start and end time
 * (seconds).
 */
public class StartUpADDao extends AbstractDao<StartUpAD, Long> {

    /**
     * This is the table name used in the SQL below; keep it equal to the literal in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "START_UP_AD";

    /**
     * Properties of entity StartUpAD, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position, so StartTime (6) is bound at index 7 and
         * read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Imgpic = new Property(1, String.class, "imgpic", false, "IMGPIC");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        /**
         * The int and long properties map to NOT NULL columns, which is why they are bound without
         * a null check and read without isNull.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Urlid = new Property(5, int.class, "urlid", false, "URLID");
        public final static Property StartTime = new Property(6, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(7, long.class, "endTime", false, "END_TIME");
    }

    public StartUpADDao(DaoConfig config) {
        super(config);
    }

    public StartUpADDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "START_UP_AD"
        // (...), which leaves an existing table alone. With false, SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"START_UP_AD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMGPIC\" TEXT ," + // 1: imgpic
                "\"TITLE\" TEXT ," + // 2: title
                "\"ADDRESS\" TEXT ," + // 3: address
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"URLID\" INTEGER NOT NULL ," + // 5: urlid
                "\"START_TIME\" INTEGER NOT NULL ," + // 6: startTime
                "\"END_TIME\" INTEGER NOT NULL );"); // 7: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_UP_AD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StartUpAD entity) {
        // Statements are reused, so old bindings are cleared first. Otherwise a null field that is
        // skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound (NULL), so the INTEGER PRIMARY KEY AUTOINCREMENT
        // column gets a new id from SQLite on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imgpic = entity.getImgpic();
        if (imgpic != null) {
            stmt.bindString(2, imgpic);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        // Primitive fields are always bound; one that was never set goes in as 0.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getUrlid());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StartUpAD entity) {
        // These are the same bindings as the DatabaseStatement variant, here for a raw
        // SQLiteStatement; the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imgpic = entity.getImgpic();
        if (imgpic != null) {
            stmt.bindString(2, imgpic);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getUrlid());
        stmt.bindLong(7, entity.getStartTime());
        stmt.bindLong(8, entity.getEndTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset, so joined
        // queries can place the entity after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StartUpAD readEntity(Cursor cursor, int offset) {
        // Builds a new object from the eight columns in table order. The nullable id and text
        // columns become null when NULL, and the NOT NULL numbers are read directly.
        StartUpAD entity = new StartUpAD( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imgpic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // urlid
            cursor.getLong(offset + 6), // startTime
            cursor.getLong(offset + 7) // endTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StartUpAD entity, int offset) {
        // Overwrites every field of an existing object with the row's values, in the same column
        // order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgpic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setUrlid(cursor.getInt(offset + 5));
        entity.setStartTime(cursor.getLong(offset + 6));
        entity.setEndTime(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(StartUpAD entity, long rowId) {
        // Called after an insert with SQLite's row id, which is the _id value for this table.
        // Writing it back lets later update and delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StartUpAD entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StartUpAD entity) {
        // Unlike getKey, this needs a non-null entity; a null id means the entity has not been
        // inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be updated.
        return true;
    }
}
