/*
 * Stores BrowseRecordEntity objects as rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id held in the entity's ids field. Properties, createTable, both bindValues
 * methods and both readEntity methods list the same 33 columns in the same order. For each column,
 * the Property ordinal equals the cursor offset used when reading and is one less than the
 * parameter index used when binding. On insert, the base class binds the entity, runs the
 * statement and hands the new row id to updateKeyAfterInsert, which writes it back into the
 * entity. Adding, removing or reordering a column means changing all of these places together, or
 * values land in the wrong columns.
 */
package com.pelvebex.wsyt.app.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvebex.wsyt.mvp.model.entity.BrowseRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSE_RECORD_ENTITY".
*/
public class BrowseRecordEntityDao extends AbstractDao<BrowseRecordEntity, Long> {

    /**
     * Table name that createTable and dropTable also repeat as a literal, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "BROWSE_RECORD_ENTITY";

    /**
     * Properties of entity BrowseRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key property mapped to the "_id" column; its ordinal 0 is why readKey and
         * readEntity take the id from offset + 0 and the binders put it in parameter 1.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        public final static Property UserObjectId = new Property(1, String.class, "userObjectId", false, "USER_OBJECT_ID");
        public final static Property Share_time = new Property(2, String.class, "share_time", false, "SHARE_TIME");
        /**
         * Boolean properties such as this one are stored as INTEGER NOT NULL columns holding 1 or
         * 0, and they are read back as true for any nonzero value.
         */
        public final static Property Is_added = new Property(3, boolean.class, "is_added", false, "IS_ADDED");
        public final static Property ShowAddCart = new Property(4, boolean.class, "showAddCart", false, "SHOW_ADD_CART");
        public final static Property Link = new Property(5, String.class, "link", false, "LINK");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property VideoUrl = new Property(7, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * The double price maps to a REAL NOT NULL column and is bound with bindDouble, so it is
         * never null.
         */
        public final static Property Price = new Property(8, double.class, "price", false, "PRICE");
        public final static Property Is_my_album = new Property(9, boolean.class, "is_my_album", false, "IS_MY_ALBUM");
        public final static Property User_icon = new Property(10, String.class, "user_icon", false, "USER_ICON");
        /**
         * This long maps to INTEGER NOT NULL and is bound without a null check, because a
         * primitive cannot be null.
         */
        public final static Property Digital_watermark = new Property(11, long.class, "digital_watermark", false, "DIGITAL_WATERMARK");
        public final static Property Normal = new Property(12, boolean.class, "normal", false, "NORMAL");
        public final static Property Watermark = new Property(13, String.class, "watermark", false, "WATERMARK");
        public final static Property Old_share_time = new Property(14, String.class, "old_share_time", false, "OLD_SHARE_TIME");
        public final static Property Mark_code = new Property(15, String.class, "mark_code", false, "MARK_CODE");
        public final static Property Time_stamp = new Property(16, long.class, "time_stamp", false, "TIME_STAMP");
        public final static Property Is_vip = new Property(17, boolean.class, "is_vip", false, "IS_VIP");
        public final static Property Goods_id = new Property(18, String.class, "goods_id", false, "GOODS_ID");
        public final static Property Miniapp_name = new Property(19, String.class, "miniapp_name", false, "MINIAPP_NAME");
        /**
         * The int themeType is widened to long when bound and read back with getInt, so stored
         * values outside int range would not survive the round trip.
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
        /**
         * Last property: ordinal 32 makes 33 columns in all, which matches bind parameter 33 and
         * cursor offset 32 in the methods below.
         */
        public final static Property ImgsSrc = new Property(32, String.class, "imgsSrc", false, "IMGS_SRC");
    }


    /**
     * Builds the DAO from a DaoConfig alone; both constructors only pass their arguments to
     * AbstractDao.
     */
    public BrowseRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the session on to the base class.
     */
    public BrowseRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so calling
        // it again on an existing table does nothing; with false, SQLite reports an error if the
        // table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT. The INTEGER
        // PRIMARY KEY AUTOINCREMENT id lets SQLite assign ids in increasing order and keeps it
        // from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSE_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"USER_OBJECT_ID\" TEXT," + // 1: userObjectId
                "\"SHARE_TIME\" TEXT," + // 2: share_time
                "\"IS_ADDED\" INTEGER NOT NULL ," + // 3: is_added
                "\"SHOW_ADD_CART\" INTEGER NOT NULL ," + // 4: showAddCart
                "\"LINK\" TEXT," + // 5: link
                "\"TITLE\" TEXT," + // 6: title
                "\"VIDEO_URL\" TEXT," + // 7: videoUrl
                "\"PRICE\" REAL NOT NULL ," + // 8: price
                "\"IS_MY_ALBUM\" INTEGER NOT NULL ," + // 9: is_my_album
                "\"USER_ICON\" TEXT," + // 10: user_icon
                "\"DIGITAL_WATERMARK\" INTEGER NOT NULL ," + // 11: digital_watermark
                "\"NORMAL\" INTEGER NOT NULL ," + // 12: normal
                "\"WATERMARK\" TEXT," + // 13: watermark
                "\"OLD_SHARE_TIME\" TEXT," + // 14: old_share_time
                "\"MARK_CODE\" TEXT," + // 15: mark_code
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 16: time_stamp
                "\"IS_VIP\" INTEGER NOT NULL ," + // 17: is_vip
                "\"GOODS_ID\" TEXT," + // 18: goods_id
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
        // With ifExists false, dropping a table that is missing raises an SQLite error; with true
        // it is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSE_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowseRecordEntity entity) {
        // The statement may be reused for many entities, and null fields below are simply not
        // bound. Clearing first makes those skipped parameters NULL. Without it, inserting an
        // entity with title "a" and then one with a null title would store "a" for both.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which makes SQLite assign a new id to the INTEGER
        // PRIMARY KEY column on insert.
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String userObjectId = entity.getUserObjectId();
        if (userObjectId != null) {
            stmt.bindString(2, userObjectId);
        }
 
        String share_time = entity.getShare_time();
        if (share_time != null) {
            stmt.bindString(3, share_time);
        }
        // Booleans are written as 1L or 0L; readEntity turns them back with getShort != 0.
        stmt.bindLong(4, entity.getIs_added() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowAddCart() ? 1L: 0L);
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(8, videoUrl);
        }
        // Parameter 9 is the REAL price column; it is bound on every call because the getter
        // returns a primitive.
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindLong(10, entity.getIs_my_album() ? 1L: 0L);
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(11, user_icon);
        }
        // The long is bound as it is; parameter 12 lines up with ordinal 11.
        stmt.bindLong(12, entity.getDigital_watermark());
        stmt.bindLong(13, entity.getNormal() ? 1L: 0L);
 
        String watermark = entity.getWatermark();
        if (watermark != null) {
            stmt.bindString(14, watermark);
        }
 
        String old_share_time = entity.getOld_share_time();
        if (old_share_time != null) {
            stmt.bindString(15, old_share_time);
        }
 
        String mark_code = entity.getMark_code();
        if (mark_code != null) {
            stmt.bindString(16, mark_code);
        }
        stmt.bindLong(17, entity.getTime_stamp());
        stmt.bindLong(18, entity.getIs_vip() ? 1L: 0L);
 
        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(19, goods_id);
        }
 
        String miniapp_name = entity.getMiniapp_name();
        if (miniapp_name != null) {
            stmt.bindString(20, miniapp_name);
        }
        // The int themeType is widened to long for parameter 21, and isTop is handled the same way
        // at parameter 26.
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
 
        // imgsSrc is the last parameter, 33, matching ordinal 32 and the final column in
        // createTable.
        String imgsSrc = entity.getImgsSrc();
        if (imgsSrc != null) {
            stmt.bindString(33, imgsSrc);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, parameter for parameter, but for Android's
     * SQLiteStatement. Each change to one overload must be copied to the other, or rows written
     * through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowseRecordEntity entity) {
        // Clearing is needed here for the same reason: skipped null strings must end up as NULL
        // and not keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id left unbound lets SQLite generate the key, just as in the other overload.
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String userObjectId = entity.getUserObjectId();
        if (userObjectId != null) {
            stmt.bindString(2, userObjectId);
        }
 
        String share_time = entity.getShare_time();
        if (share_time != null) {
            stmt.bindString(3, share_time);
        }
        stmt.bindLong(4, entity.getIs_added() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowAddCart() ? 1L: 0L);
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(8, videoUrl);
        }
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindLong(10, entity.getIs_my_album() ? 1L: 0L);
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(11, user_icon);
        }
        stmt.bindLong(12, entity.getDigital_watermark());
        stmt.bindLong(13, entity.getNormal() ? 1L: 0L);
 
        String watermark = entity.getWatermark();
        if (watermark != null) {
            stmt.bindString(14, watermark);
        }
 
        String old_share_time = entity.getOld_share_time();
        if (old_share_time != null) {
            stmt.bindString(15, old_share_time);
        }
 
        String mark_code = entity.getMark_code();
        if (mark_code != null) {
            stmt.bindString(16, mark_code);
        }
        stmt.bindLong(17, entity.getTime_stamp());
        stmt.bindLong(18, entity.getIs_vip() ? 1L: 0L);
 
        String goods_id = entity.getGoods_id();
        if (goods_id != null) {
            stmt.bindString(19, goods_id);
        }
 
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
     * Reads only the key column at offset + 0 and returns null when that column is NULL in the
     * row, without building a whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 33 columns that start at offset. The offset lets the entity's
     * columns sit at any position in a wider cursor: with offset 5, ids comes from column 5 and
     * imgsSrc from column 37.
     */
    @Override
    public BrowseRecordEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column order. Nullable columns go through isNull, so
        // NULL becomes a Java null; primitive columns are read directly, and booleans come from
        // getShort != 0, so a stored 1 gives true and 0 gives false.
        BrowseRecordEntity entity = new BrowseRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userObjectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // share_time
            cursor.getShort(offset + 3) != 0, // is_added
            cursor.getShort(offset + 4) != 0, // showAddCart
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // link
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoUrl
            cursor.getDouble(offset + 8), // price
            cursor.getShort(offset + 9) != 0, // is_my_album
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // user_icon
            cursor.getLong(offset + 11), // digital_watermark
            cursor.getShort(offset + 12) != 0, // normal
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // watermark
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // old_share_time
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mark_code
            cursor.getLong(offset + 16), // time_stamp
            cursor.getShort(offset + 17) != 0, // is_vip
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // goods_id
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
        // The new entity is returned without being linked to any cache; any caching is left to the
        // base class that calls this.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity with the row at offset, which the base class
     * can use to refresh an object in place and not allocate a new one.
     */
    @Override
    public void readEntity(Cursor cursor, BrowseRecordEntity entity, int offset) {
        // The id is copied, and a NULL key column sets ids to null, after which hasKey reports
        // false for this entity.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShare_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The boolean rule matches the constructor path: any nonzero stored value, not only 1,
        // reads as true.
        entity.setIs_added(cursor.getShort(offset + 3) != 0);
        entity.setShowAddCart(cursor.getShort(offset + 4) != 0);
        entity.setLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.getDouble(offset + 8));
        entity.setIs_my_album(cursor.getShort(offset + 9) != 0);
        entity.setUser_icon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Longs and doubles are read without an isNull check because their columns are NOT NULL.
        entity.setDigital_watermark(cursor.getLong(offset + 11));
        entity.setNormal(cursor.getShort(offset + 12) != 0);
        entity.setWatermark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOld_share_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMark_code(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTime_stamp(cursor.getLong(offset + 16));
        entity.setIs_vip(cursor.getShort(offset + 17) != 0);
        entity.setGoods_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMiniapp_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The int columns themeType and isTop use getInt, which mirrors the widening done when
        // they are bound.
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
        // The last setter, at offset + 32, reads the same final column as the last argument of the
        // constructor path.
        entity.setImgsSrc(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Storing it in ids ties the object to
     * its row; for example, the first insert into an empty table returns 1, so ids becomes 1 and
     * later updates and deletes find that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(BrowseRecordEntity entity, long rowId) {
        entity.setIds(rowId);
        // Returns the same rowId boxed as a Long, so the base class can use it as this entity's
        // key.
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose ids is not set yet.
     */
    @Override
    public Long getKey(BrowseRecordEntity entity) {
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    /**
     * True once ids is set, for example after updateKeyAfterInsert; the base class can use this to
     * tell stored entities from new ones.
     */
    @Override
    public boolean hasKey(BrowseRecordEntity entity) {
        return entity.getIds() != null;
    }

    /**
     * Returning true lets the base class run update operations on this table; it is possible
     * because each row has a primary key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
