/*
 * greenDAO mapping between LaunchScreenEntity and LAUNCH_SCREEN_ENTITY: an autoincrement _id key
 * plus four text columns, SHOP_ID, SHORT_URL, USER_ID and URL. bindValues copies fields into
 * statement parameters 1 to 5, and readEntity copies cursor columns offset + 0 to offset + 4 back.
 * updateKeyAfterInsert stores the new row id so the entity becomes keyed.
 */
package com.pelvebex.wsyt.app.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvebex.wsyt.mvp.model.entity.LaunchScreenEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAUNCH_SCREEN_ENTITY".
*/
public class LaunchScreenEntityDao extends AbstractDao<LaunchScreenEntity, Long> {

    /**
     * Table name used by the base DAO and query builders.
     */
    public static final String TABLENAME = "LAUNCH_SCREEN_ENTITY";

    /**
     * Properties of entity LaunchScreenEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 4 match the column order in createTable and the cursor offsets in
         * readEntity. Only Ids is the primary key, mapped to _id.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        public final static Property ShopID = new Property(1, String.class, "shopID", false, "SHOP_ID");
        public final static Property ShortUrl = new Property(2, String.class, "shortUrl", false, "SHORT_URL");
        public final static Property UserID = new Property(3, String.class, "userID", false, "USER_ID");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
    }


    /**
     * No session; DaoSession uses the two-argument constructor.
     */
    public LaunchScreenEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LaunchScreenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the create run again without an error once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAUNCH_SCREEN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"SHOP_ID\" TEXT," + // 1: shopID
                "\"SHORT_URL\" TEXT," + // 2: shortUrl
                "\"USER_ID\" TEXT," + // 3: userID
                "\"URL\" TEXT);"); // 4: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAUNCH_SCREEN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LaunchScreenEntity entity) {
        // Without clearing, a null field would keep the value bound for the previous entity when
        // the statement is reused.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            // A null ids leaves _id unbound, so SQLite assigns it on insert. A set ids writes that
            // exact key.
            stmt.bindLong(1, ids);
        }
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            // Each text column binds only when non-null, at its ordinal plus one: shopID at 2
            // through url at 5.
            stmt.bindString(2, shopID);
        }
 
        String shortUrl = entity.getShortUrl();
        if (shortUrl != null) {
            stmt.bindString(3, shortUrl);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(4, userID);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LaunchScreenEntity entity) {
        // Identical binding for a raw SQLiteStatement.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String shopID = entity.getShopID();
        if (shopID != null) {
            stmt.bindString(2, shopID);
        }
 
        String shortUrl = entity.getShortUrl();
        if (shortUrl != null) {
            stmt.bindString(3, shortUrl);
        }
 
        String userID = entity.getUserID();
        if (userID != null) {
            stmt.bindString(4, userID);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LaunchScreenEntity readEntity(Cursor cursor, int offset) {
        // For a cursor whose entity columns start at offset 3, ids is read from column 3 and url
        // from column 7.
        LaunchScreenEntity entity = new LaunchScreenEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shopID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shortUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LaunchScreenEntity entity, int offset) {
        // Overwrites all five fields of the given entity from the current cursor row.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LaunchScreenEntity entity, long rowId) {
        // Stores the new row id in the entity and returns it as the key.
        entity.setIds(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LaunchScreenEntity entity) {
        // Null in, null out.
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LaunchScreenEntity entity) {
        // True once an id exists, from an explicit value or after insert.
        return entity.getIds() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated through this DAO.
        return true;
    }
    
}
