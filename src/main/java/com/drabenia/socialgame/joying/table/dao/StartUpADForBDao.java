/*
 * Maps AdEntity objects to the two-column START_UP_ADFOR_B table through greenDAO's AbstractDao.
 * bindValues fills insert and update statements, readKey and readEntity rebuild objects from
 * cursor rows, and updateKeyAfterInsert copies the new row id into the entity. The Property
 * ordinals, the CREATE TABLE columns, the bind indexes (ordinal + 1) and the cursor offsets all
 * follow the order _id, IMGPIC.
 */
package com.drabenia.socialgame.joying.table.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.drabenia.socialgame.joying.table.AdEntity;

/**
 * DAO for table "START_UP_ADFOR_B": the ads shown under the start-up ad.
 */
public class StartUpADForBDao extends AbstractDao<AdEntity, Long> {

    public static final String TABLENAME = "START_UP_ADFOR_B";

    /**
     * Properties of entity AdEntity, for QueryBuilder conditions and column names.
     */
    public static class Properties {
        /**
         * Id is ordinal 0 and the primary key, bound at index 1 and read at offset + 0. Imgpic is
         * ordinal 1, bound at index 2 and read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Imgpic = new Property(1, String.class, "imgpic", false, "IMGPIC");
    }

    public StartUpADForBDao(DaoConfig config) {
        super(config);
    }

    public StartUpADForBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IMGPIC has no NOT NULL constraint, so a row can store a null image.
        db.execSQL("CREATE TABLE " + constraint + "\"START_UP_ADFOR_B\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMGPIC\" TEXT );"); // 1: imgpic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_UP_ADFOR_B\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdEntity entity) {
        // Clearing first keeps a reused statement from carrying over the previous entity's imgpic
        // when this one's is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next AUTOINCREMENT id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imgpic = entity.getImgpic();
        if (imgpic != null) {
            stmt.bindString(2, imgpic);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdEntity entity) {
        // This must stay in step with the DatabaseStatement variant above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String imgpic = entity.getImgpic();
        if (imgpic != null) {
            stmt.bindString(2, imgpic);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdEntity readEntity(Cursor cursor, int offset) {
        // Both columns are nullable, so each one is checked with isNull before it is read.
        AdEntity entity = new AdEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // imgpic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgpic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdEntity entity, long rowId) {
        // The row id returned by the insert is the _id. It is stored back so the entity can be
        // updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdEntity entity) {
        // This needs a non-null entity; false means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
