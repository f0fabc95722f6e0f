/*
 * greenDAO mapping between FollowerEntity and the FOLLOWER_ENTITY table, with an autoincrement _id
 * key and two text columns. bindValues writes the fields into insert and update statements, and
 * the readEntity methods rebuild them from a cursor. The key methods keep the entity's ids in step
 * with the SQLite row id.
 */
package com.pelvebex.wsyt.app.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvebex.wsyt.mvp.model.entity.FollowerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOLLOWER_ENTITY".
*/
public class FollowerEntityDao extends AbstractDao<FollowerEntity, Long> {

    /**
     * Used by the base DAO and by query code to name the table.
     */
    public static final String TABLENAME = "FOLLOWER_ENTITY";

    /**
     * Properties of entity FollowerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor column at offset + 0. The true flag marks the primary key, which
         * is stored as _id.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        public final static Property UserObjectId = new Property(1, String.class, "userObjectId", false, "USER_OBJECT_ID");
        public final static Property FollowObjectId = new Property(2, String.class, "followObjectId", false, "FOLLOW_OBJECT_ID");
    }


    /**
     * Without a session; registering in DaoSession uses the other constructor.
     */
    public FollowerEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FollowerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is harmless on an existing table; without it SQLite
        // raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOWER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"USER_OBJECT_ID\" TEXT," + // 1: userObjectId
                "\"FOLLOW_OBJECT_ID\" TEXT);"); // 2: followObjectId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOWER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowerEntity entity) {
        // Clearing first leaves each skipped parameter unbound, which SQLite stores as NULL, so a
        // null field never reuses a value from an earlier entity.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            // Statement parameters are 1-based while property ordinals are 0-based, so ids goes to
            // 1. A null ids leaves _id NULL, and SQLite's AUTOINCREMENT assigns the next row id.
            stmt.bindLong(1, ids);
        }
 
        String userObjectId = entity.getUserObjectId();
        if (userObjectId != null) {
            stmt.bindString(2, userObjectId);
        }
 
        String followObjectId = entity.getFollowObjectId();
        if (followObjectId != null) {
            stmt.bindString(3, followObjectId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowerEntity entity) {
        // The same binding as above, for a raw SQLiteStatement.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String userObjectId = entity.getUserObjectId();
        if (userObjectId != null) {
            stmt.bindString(2, userObjectId);
        }
 
        String followObjectId = entity.getFollowObjectId();
        if (followObjectId != null) {
            stmt.bindString(3, followObjectId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start, so the same reader works on cursors that
        // hold other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FollowerEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order 0, 1, 2, and a NULL column becomes a
        // null field.
        FollowerEntity entity = new FollowerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userObjectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // followObjectId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowerEntity entity, int offset) {
        // Refreshes an existing instance in place instead of creating a new one.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFollowObjectId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FollowerEntity entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so hasKey turns true after the first
        // insert.
        entity.setIds(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FollowerEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowerEntity entity) {
        // A null ids means the entity has not been stored yet.
        return entity.getIds() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows rows to be updated through this DAO.
        return true;
    }
    
}
