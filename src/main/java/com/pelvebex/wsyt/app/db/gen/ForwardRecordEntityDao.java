/*
 * Maps ForwardRecordEntity objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a Long held in the "_id" column. The ordinals in Properties, the column order in
 * createTable, the 1-based bind indexes in both bindValues methods and the cursor offsets in
 * readKey and both readEntity methods all follow one numbering: property n is read from column
 * offset+n and bound at index n+1. Adding, removing or reordering a column therefore means
 * changing every one of these places together. Writes go from entity to statement through
 * bindValues, reads go from cursor to entity through readEntity, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.pelvebex.wsyt.app.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvebex.wsyt.mvp.model.entity.ForwardRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FORWARD_RECORD_ENTITY".
*/
public class ForwardRecordEntityDao extends AbstractDao<ForwardRecordEntity, Long> {

    /**
     * Bare table name without quotes; createTable and dropTable spell the same name inline in
     * quotes, so a rename has to change all three.
     */
    public static final String TABLENAME = "FORWARD_RECORD_ENTITY";

    /**
     * Properties of entity ForwardRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument); its column is "_id" rather
         * than a name derived from the field. Ordinal 0 is why readKey and readEntity read the key
         * at offset+0 and bindValues binds it at index 1.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        public final static Property UserObjectId = new Property(1, String.class, "userObjectId", false, "USER_OBJECT_ID");
        public final static Property Share_time = new Property(2, String.class, "share_time", false, "SHARE_TIME");
        public final static Property Is_added = new Property(3, boolean.class, "is_added", false, "IS_ADDED");
        public final static Property ShowAddCart = new Property(4, boolean.class, "showAddCart", false, "SHOW_ADD_CART");
        public final static Property Link = new Property(5, String.class, "link", false, "LINK");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property VideoUrl = new Property(7, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Ordinal 8 gives a worked case of the numbering: the value is bound at index 9 and, when
         * offset is 0, read back from cursor column 8.
         */
        public final static Property Price = new Property(8, double.class, "price", false, "PRICE");
        public final static Property Is_my_album = new Property(9, boolean.class, "is_my_album", false, "IS_MY_ALBUM");
        public final static Property User_icon = new Property(10, String.class, "user_icon", false, "USER_ICON");
        /**
         * Declared with the primitive long, so this column is NOT NULL and is always bound, unlike
         * the String properties, which may be left unbound and stored as NULL.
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
         * An int property, so it is bound with bindLong and read with getInt instead of the 1/0
         * boolean encoding used for the boolean properties.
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
     * Passes the table configuration straight to AbstractDao; this form takes no session.
     */
    public ForwardRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form but also hands daoSession to AbstractDao.
     */
    public ForwardRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because bindValues binds by
        // position and readEntity reads by position. Primitive-backed columns are NOT NULL while
        // TEXT columns accept NULL, matching the null checks in bindValues. AUTOINCREMENT on "_id"
        // lets SQLite choose the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"FORWARD_RECORD_ENTITY\" (" +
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
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORWARD_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement, through greenDAO's Database abstraction, with one entity's
     * values. Bind indexes are 1-based, one more than the Properties ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ForwardRecordEntity entity) {
        // Statements are reused across entities and the nullable fields below are skipped when
        // null rather than bound as NULL, so without clearing, a previous entity's value would
        // stay bound in that slot and be written again.
        stmt.clearBindings();
 
        // A null id is left unbound, so "_id" is NULL on insert and SQLite assigns the next key;
        // updateKeyAfterInsert then stores that key in the entity.
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        // Each String is bound only when non-null; an unbound parameter is written as SQL NULL
        // after clearBindings, which readEntity turns back into null.
        String userObjectId = entity.getUserObjectId();
        if (userObjectId != null) {
            stmt.bindString(2, userObjectId);
        }
 
        String share_time = entity.getShare_time();
        if (share_time != null) {
            stmt.bindString(3, share_time);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, which readEntity
        // decodes with getShort(...) != 0.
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
        // Price is a primitive double and is always bound into the REAL column; a default 0.0 is
        // stored as 0.0, never NULL.
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindLong(10, entity.getIs_my_album() ? 1L: 0L);
 
        String user_icon = entity.getUser_icon();
        if (user_icon != null) {
            stmt.bindString(11, user_icon);
        }
        // Primitive long, bound on every call; index 12 corresponds to ordinal 11.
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
        // Always bound, so a zero value is stored as 0 rather than NULL.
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
        // The int is widened to long for binding; readEntity reads it back with getInt, which is
        // exact for any value that started as an int.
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
        // Same int-to-long widening as above, read back with getInt at offset+25.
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
 
        // Index 33 is the last parameter, matching the 33 columns of the table.
        String imgsSrc = entity.getImgsSrc();
        if (imgsSrc != null) {
            stmt.bindString(33, imgsSrc);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, but on Android's SQLiteStatement; the
     * two must stay identical in order, indexes and null handling, or rows written through one
     * path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ForwardRecordEntity entity) {
        // Cleared for the same reason as in the other bindValues: skipped nullable slots must not
        // keep values from a previous entity.
        stmt.clearBindings();
 
        // Leaving a null id unbound lets SQLite pick the key on insert.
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
        // True becomes 1 and false becomes 0, the encoding readEntity expects.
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
        // Primitive long, always bound.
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
        // Always bound; zero is stored as 0.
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
        // int widened to long, read back with getInt.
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
        // int widened to long, read back with getInt.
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
 
        // Last parameter, index 33.
        String imgsSrc = entity.getImgsSrc();
        if (imgsSrc != null) {
            stmt.bindString(33, imgsSrc);
        }
    }

    /**
     * Reads only the key column at the given offset; a NULL "_id" gives null rather than 0,
     * because getLong on a NULL column would not reveal that the key is missing.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Example: with offset 5, the key comes from cursor column 5, and this entity's last
        // column, imgsSrc, would be at column 37.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ForwardRecordEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 33 columns starting at offset, in the constructor's
        // argument order, which must match the Properties ordinals. Nullable columns are checked
        // with isNull first so they become null instead of a default value, while NOT NULL columns
        // are read directly as primitives. A boolean column holding 1 gives true and 0 gives
        // false.
        ForwardRecordEntity entity = new ForwardRecordEntity(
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
        // The caller receives a new instance; it is not the same object as any entity passed to
        // the in-place readEntity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ForwardRecordEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset, including the key,
        // using the same decoding rules as the constructing readEntity; a column that is NULL sets
        // the field to null rather than leaving its old value.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShare_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero stored value reads as true, so 2 or -1 would also decode to true.
        entity.setIs_added(cursor.getShort(offset + 3) != 0);
        entity.setShowAddCart(cursor.getShort(offset + 4) != 0);
        entity.setLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NOT NULL REAL column, read without an isNull check.
        entity.setPrice(cursor.getDouble(offset + 8));
        entity.setIs_my_album(cursor.getShort(offset + 9) != 0);
        entity.setUser_icon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDigital_watermark(cursor.getLong(offset + 11));
        entity.setNormal(cursor.getShort(offset + 12) != 0);
        entity.setWatermark(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOld_share_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMark_code(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTime_stamp(cursor.getLong(offset + 16));
        entity.setIs_vip(cursor.getShort(offset + 17) != 0);
        entity.setGoods_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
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
        // Last column, offset+32, so this method consumes exactly 33 cursor columns starting at
        // offset.
        entity.setImgsSrc(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ForwardRecordEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; for an INTEGER PRIMARY KEY this is
        // also the "_id" value. Writing it into the entity makes a later update or delete of the
        // same object target that row. Example: inserting with ids null gets rowId 7 from SQLite,
        // so the entity's ids becomes 7 and 7 is returned as the key.
        entity.setIds(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ForwardRecordEntity entity) {
        // A null entity yields a null key instead of throwing; a non-null entity that has not been
        // inserted also yields null.
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ForwardRecordEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so the entity passed in must not
        // be null. A result of false means the entity has no id yet.
        return entity.getIds() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type are updateable, which fits how this
        // DAO writes into entities through updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
    
}
