/*
 * Maps CollectRecordEntity objects to rows of the COLLECT_RECORD_ENTITY SQLite table and back,
 * through greenDAO's AbstractDao with a Long key held in the ids field. createTable and dropTable
 * manage the table itself, bindValues fills insert and update statements, and the two readEntity
 * methods build or refresh entities from cursor rows. All of these rely on one fixed column order,
 * given by the ordinals in Properties: column n is read at cursor offset plus n and bound at
 * statement position n plus one. Adding, removing or reordering a field means changing Properties,
 * the CREATE statement, both bindValues overloads and both readEntity methods together.
 */
package com.pelvebex.wsyt.app.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvebex.wsyt.mvp.model.entity.CollectRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long because ids can be null: a null key means the entity has no id yet, which
 * hasKey reports and bindValues handles by leaving the _id parameter unbound.
 */
public class CollectRecordEntityDao extends AbstractDao<CollectRecordEntity, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable, which spell the name out
     * rather than use this constant.
     */
    public static final String TABLENAME = "COLLECT_RECORD_ENTITY";

    /**
     * Properties of entity CollectRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position, so it is the cursor offset used in readEntity and,
         * plus one, the bind position used in bindValues. Only this property is flagged as the
         * primary key, and it maps to the _id column.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        public final static Property UserObjectId = new Property(1, String.class, "userObjectId", false, "USER_OBJECT_ID");
        public final static Property Goods_id = new Property(2, String.class, "goods_id", false, "GOODS_ID");
        public final static Property Share_time = new Property(3, String.class, "share_time", false, "SHARE_TIME");
        /**
         * Primitive boolean properties become NOT NULL INTEGER columns holding 1 or 0. bindValues
         * writes them and readEntity treats any nonzero value as true.
         */
        public final static Property Is_added = new Property(4, boolean.class, "is_added", false, "IS_ADDED");
        public final static Property ShowAddCart = new Property(5, boolean.class, "showAddCart", false, "SHOW_ADD_CART");
        public final static Property Link = new Property(6, String.class, "link", false, "LINK");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property VideoUrl = new Property(8, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Price is a primitive double, so it has no null state: it is stored in a NOT NULL REAL
         * column and is always bound with bindDouble, even when it is zero.
         */
        public final static Property Price = new Property(9, double.class, "price", false, "PRICE");
        public final static Property Is_my_album = new Property(10, boolean.class, "is_my_album", false, "IS_MY_ALBUM");
        public final static Property User_icon = new Property(11, String.class, "user_icon", false, "USER_ICON");
        /**
         * Digital_watermark and Time_stamp are primitive longs stored in NOT NULL INTEGER columns
         * and are bound directly with bindLong, with no null check.
         */
        public final static Property Digital_watermark = new Property(12, long.class, "digital_watermark", false, "DIGITAL_WATERMARK");
        public final static Property Normal = new Property(13, boolean.class, "normal", false, "NORMAL");
        public final static Property Watermark = new Property(14, String.class, "watermark", false, "WATERMARK");
        public final static Property Old_share_time = new Property(15, String.class, "old_share_time", false, "OLD_SHARE_TIME");
        public final static Property Mark_code = new Property(16, String.class, "mark_code", false, "MARK_CODE");
        public final static Property Time_stamp = new Property(17, long.class, "time_stamp", false, "TIME_STAMP");
        public final static Property Is_vip = new Property(18, boolean.class, "is_vip", false, "IS_VIP");
        public final static Property Miniapp_name = new Property(19, String.class, "miniapp_name", false, "MINIAPP_NAME");
        /**
         * ThemeType and IsTop are primitive ints: bindLong widens them to long on write, and
         * readEntity reads them back with getInt.
         */
        public final static Property ThemeType = new Property(20, int.class, "themeType", false, "THEME_TYPE");
        public final static Property Shop_name = new Property(21, String.class, "shop_name", false, "SHOP_NAME");
        public final static Property IsShowStock = new Property(22, boolean.class, "isShowStock", false, "IS_SHOW_STOCK");
        public final static Property Miniapp_path = new Property(23, String.class, "miniapp_path", false, "MINIAPP_PATH");
        public final static Property Shop_id = new Property(24, String.class, "shop_id", false, "SHOP_ID");
        public final static Property IsTop = new Property(25, int.class, "isTop", false, "IS_TOP");
        public final static Property NegativeStock = new Property(26, boolean.class, "negativeStock", false, "NEGATIVE_STOCK");
        public final static Property Time = new Property(27, String.class, "time", false, "TIME");
        public final static Property Old_time = new Property(28, String.class, "old_time", false, "OLD_TIME");
        public final static Property ShowGoodsProps = new Property(29, boolean.class, "showGoodsProps", false, "SHOW_GOODS_PROPS");
        public final static Property Imgs = new Property(30, String.class, "imgs", false, "IMGS");
        public final static Property AddedWatermarks = new Property(31, String.class, "addedWatermarks", false, "ADDED_WATERMARKS");
        public final static Property ImgsSrc = new Property(32, String.class, "imgsSrc", false, "IMGS_SRC");
    }


    /**
     * Builds the DAO from its DaoConfig alone, with no DaoSession.
     */
    public CollectRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession owns this DAO; the session is passed to AbstractDao together with the
     * config.
     */
    public CollectRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table; with false, SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals shown in the trailing comments. _id
        // is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when a row is inserted with
        // NULL there; primitive fields are NOT NULL, while String fields allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"USER_OBJECT_ID\" TEXT," + // 1: userObjectId
                "\"GOODS_ID\" TEXT," + // 2: goods_id
                "\"SHARE_TIME\" TEXT," + // 3: share_time
                "\"IS_ADDED\" INTEGER NOT NULL ," + // 4: is_added
                "\"SHOW_ADD_CART\" INTEGER NOT NULL ," + // 5: showAddCart
                "\"LINK\" TEXT," + // 6: link
                "\"TITLE\" TEXT," + // 7: title
                "\"VIDEO_URL\" TEXT," + // 8: videoUrl
                "\"PRICE\" REAL NOT NULL ," + // 9: price
                "\"IS_MY_ALBUM\" INTEGER NOT NULL ," + // 10: is_my_album
                "\"USER_ICON\" TEXT," + // 11: user_icon
                "\"DIGITAL_WATERMARK\" INTEGER NOT NULL ," + // 12: digital_watermark
                "\"NORMAL\" INTEGER NOT NULL ," + // 13: normal
                "\"WATERMARK\" TEXT," + // 14: watermark
                "\"OLD_SHARE_TIME\" TEXT," + // 15: old_share_time
                "\"MARK_CODE\" TEXT," + // 16: mark_code
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 17: time_stamp
                "\"IS_VIP\" INTEGER NOT NULL ," + // 18: is_vip
                "\"MINIAPP_NAME\" TEXT," + // 19: miniapp_name
                "\"THEME_TYPE\" INTEGER NOT NULL ," + // 20: themeType
                "\"SHOP_NAME\" TEXT," + // 21: shop_name
                "\"IS_SHOW_STOCK\" INTEGER NOT NULL ," + // 22: isShowStock
                "\"MINIAPP_PATH\" TEXT," + // 23: miniapp_path
                "\"SHOP_ID\" TEXT," + // 24: shop_id
                "\"IS_TOP\" INTEGER NOT NULL ," + // 25: isTop
                "\"NEGATIVE_STOCK\" INTEGER NOT NULL ," + // 26: negativeStock
                "\"TIME\" TEXT," + // 27: time
                "\"OLD_TIME\" TEXT," + // 28: old_time
                "\"SHOW_GOODS_PROPS\" INTEGER NOT NULL ," + // 29: showGoodsProps
                "\"IMGS\" TEXT," + // 30: imgs
                "\"ADDED_WATERMARKS\" TEXT," + // 31: addedWatermarks
                "\"IMGS_SRC\" TEXT);"); // 32: imgsSrc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity, using 1-based positions equal to the Properties
     * ordinal plus one; for example price, ordinal 9, goes to position 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectRecordEntity entity) {
        // The statement can be reused between entities, so its old values are cleared first. A
        // null field is then simply left unbound and stays NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        // A null ids leaves position 1 as NULL, so on insert SQLite generates the key; a non-null
        // ids stores the row under that key.
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String userObjectId = entity.getUserObjectId();
        if (userObjectId != null) {
            stmt.bindString(2, userObjectId);
        }
 
        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(3, goods_id);
        }
 
        String share_time = entity.getShare_time();
        if (share_time != null) {
            stmt.bindString(4, share_time);
        }
        // Booleans are stored as 1L for true and 0L for false, matching the getShort(...) != 0
        // reads in readEntity.
        stmt.bindLong(5, entity.getIs_added() ? 1L: 0L);
        stmt.bindLong(6, entity.getShowAddCart() ? 1L: 0L);
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(9, videoUrl);
        }
        // No null check is needed here or for the other primitive fields: they always bind a
        // value, as their NOT NULL columns require.
        stmt.bindDouble(10, entity.getPrice());
        stmt.bindLong(11, entity.getIs_my_album() ? 1L: 0L);
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(12, user_icon);
        }
        stmt.bindLong(13, entity.getDigital_watermark());
        stmt.bindLong(14, entity.getNormal() ? 1L: 0L);
 
        String watermark = entity.getWatermark();
        if (watermark != null) {
            stmt.bindString(15, watermark);
        }
 
        String old_share_time = entity.getOld_share_time();
        if (old_share_time != null) {
            stmt.bindString(16, old_share_time);
        }
 
        String mark_code = entity.getMark_code();
        if (mark_code != null) {
            stmt.bindString(17, mark_code);
        }
        stmt.bindLong(18, entity.getTime_stamp());
        stmt.bindLong(19, entity.getIs_vip() ? 1L: 0L);
 
        String miniapp_name = entity.getMiniapp_name();
        if (miniapp_name != null) {
            stmt.bindString(20, miniapp_name);
        }
        stmt.bindLong(21, entity.getThemeType());
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(22, shop_name);
        }
        stmt.bindLong(23, entity.getIsShowStock() ? 1L: 0L);
 
        String miniapp_path = entity.getMiniapp_path();
        if (miniapp_path != null) {
            stmt.bindString(24, miniapp_path);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(25, shop_id);
        }
        stmt.bindLong(26, entity.getIsTop());
        stmt.bindLong(27, entity.getNegativeStock() ? 1L: 0L);
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(28, time);
        }
 
        String old_time = entity.getOld_time();
        if (old_time != null) {
            stmt.bindString(29, old_time);
        }
        stmt.bindLong(30, entity.getShowGoodsProps() ? 1L: 0L);
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(31, imgs);
        }
 
        String addedWatermarks = entity.getAddedWatermarks();
        if (addedWatermarks != null) {
            stmt.bindString(32, addedWatermarks);
        }
 
        // imgsSrc is the last column, ordinal 32, so it takes position 33, the highest position
        // this method binds.
        String imgsSrc = entity.getImgsSrc();
        if (imgsSrc != null) {
            stmt.bindString(33, imgsSrc);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but written against Android's
     * SQLiteStatement. Any change to one overload must be repeated in the other, or the two paths
     * will store different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectRecordEntity entity) {
        // Clears values left from an earlier use, as in the other overload, so that null fields
        // end up NULL.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String userObjectId = entity.getUserObjectId();
        if (userObjectId != null) {
            stmt.bindString(2, userObjectId);
        }
 
        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(3, goods_id);
        }
 
        String share_time = entity.getShare_time();
        if (share_time != null) {
            stmt.bindString(4, share_time);
        }
        stmt.bindLong(5, entity.getIs_added() ? 1L: 0L);
        stmt.bindLong(6, entity.getShowAddCart() ? 1L: 0L);
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(9, videoUrl);
        }
        stmt.bindDouble(10, entity.getPrice());
        stmt.bindLong(11, entity.getIs_my_album() ? 1L: 0L);
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(12, user_icon);
        }
        stmt.bindLong(13, entity.getDigital_watermark());
        stmt.bindLong(14, entity.getNormal() ? 1L: 0L);
 
        String watermark = entity.getWatermark();
        if (watermark != null) {
            stmt.bindString(15, watermark);
        }
 
        String old_share_time = entity.getOld_share_time();
        if (old_share_time != null) {
            stmt.bindString(16, old_share_time);
        }
 
        String mark_code = entity.getMark_code();
        if (mark_code != null) {
            stmt.bindString(17, mark_code);
        }
        stmt.bindLong(18, entity.getTime_stamp());
        stmt.bindLong(19, entity.getIs_vip() ? 1L: 0L);
 
        String miniapp_name = entity.getMiniapp_name();
        if (miniapp_name != null) {
            stmt.bindString(20, miniapp_name);
        }
        stmt.bindLong(21, entity.getThemeType());
 
        String shop_name = entity.getShop_name();
        if (shop_name != null) {
            stmt.bindString(22, shop_name);
        }
        stmt.bindLong(23, entity.getIsShowStock() ? 1L: 0L);
 
        String miniapp_path = entity.getMiniapp_path();
        if (miniapp_path != null) {
            stmt.bindString(24, miniapp_path);
        }
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(25, shop_id);
        }
        stmt.bindLong(26, entity.getIsTop());
        stmt.bindLong(27, entity.getNegativeStock() ? 1L: 0L);
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(28, time);
        }
 
        String old_time = entity.getOld_time();
        if (old_time != null) {
            stmt.bindString(29, old_time);
        }
        stmt.bindLong(30, entity.getShowGoodsProps() ? 1L: 0L);
 
        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(31, imgs);
        }
 
        String addedWatermarks = entity.getAddedWatermarks();
        if (addedWatermarks != null) {
            stmt.bindString(32, addedWatermarks);
        }
 
        String imgsSrc = entity.getImgsSrc();
        if (imgsSrc != null) {
            stmt.bindString(33, imgsSrc);
        }
    }

    /**
     * Reads only the primary key, from the first of this entity's columns at the given offset; a
     * NULL _id gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CollectRecordEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column ordinals. Nullable columns go through isNull so that NULL becomes null.
        // Primitive columns are read directly, and booleans as getShort(...) != 0. The offset lets
        // the row start after other columns in the cursor; with offset 0, price is column 9 and
        // imgsSrc is column 32.
        CollectRecordEntity entity = new CollectRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userObjectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goods_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // share_time
            cursor.getShort(offset + 4) != 0, // is_added
            cursor.getShort(offset + 5) != 0, // showAddCart
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // link
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // videoUrl
            cursor.getDouble(offset + 9), // price
            cursor.getShort(offset + 10) != 0, // is_my_album
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // user_icon
            cursor.getLong(offset + 12), // digital_watermark
            cursor.getShort(offset + 13) != 0, // normal
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // watermark
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // old_share_time
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mark_code
            cursor.getLong(offset + 17), // time_stamp
            cursor.getShort(offset + 18) != 0, // is_vip
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // miniapp_name
            cursor.getInt(offset + 20), // themeType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // shop_name
            cursor.getShort(offset + 22) != 0, // isShowStock
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // miniapp_path
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // shop_id
            cursor.getInt(offset + 25), // isTop
            cursor.getShort(offset + 26) != 0, // negativeStock
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // time
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // old_time
            cursor.getShort(offset + 29) != 0, // showGoodsProps
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // imgs
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // addedWatermarks
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // imgsSrc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollectRecordEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same column mapping
        // and null handling as the constructor-based readEntity, so the same object is refreshed
        // in place instead of being replaced.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoods_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShare_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same boolean rule as on write: any nonzero stored value reads back as true.
        entity.setIs_added(cursor.getShort(offset + 4) != 0);
        entity.setShowAddCart(cursor.getShort(offset + 5) != 0);
        entity.setLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrice(cursor.getDouble(offset + 9));
        entity.setIs_my_album(cursor.getShort(offset + 10) != 0);
        entity.setUser_icon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDigital_watermark(cursor.getLong(offset + 12));
        entity.setNormal(cursor.getShort(offset + 13) != 0);
        entity.setWatermark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOld_share_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMark_code(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTime_stamp(cursor.getLong(offset + 17));
        entity.setIs_vip(cursor.getShort(offset + 18) != 0);
        entity.setMiniapp_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setThemeType(cursor.getInt(offset + 20));
        entity.setShop_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsShowStock(cursor.getShort(offset + 22) != 0);
        entity.setMiniapp_path(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setShop_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsTop(cursor.getInt(offset + 25));
        entity.setNegativeStock(cursor.getShort(offset + 26) != 0);
        entity.setTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOld_time(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setShowGoodsProps(cursor.getShort(offset + 29) != 0);
        entity.setImgs(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAddedWatermarks(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setImgsSrc(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CollectRecordEntity entity, long rowId) {
        // Copies the row id SQLite returned for the insert into ids, so an entity inserted with a
        // null key now holds its generated key, and returns that id as the key.
        entity.setIds(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CollectRecordEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CollectRecordEntity entity) {
        // True once the entity has an id, whether set by the caller or by updateKeyAfterInsert.
        // Unlike getKey, this reads from the entity directly, so the entity must not be null.
        return entity.getIds() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be updated and refreshed
        // from the database.
        return true;
    }
    
}
