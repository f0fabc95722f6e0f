/*
 * Plain data holder for one forwarded product of a user, with the same columns as
 * CollectRecordEntity but a constructor that follows field order. It has no logic: the full
 * constructor copies each argument and the empty one leaves defaults. Getters and setters read and
 * write fields without validation or conversion, so any JSON text in the list fields is stored and
 * returned exactly as given.
 */
package com.pelvebex.wsyt.mvp.model.entity;

/**
 * One forwarded (shared) product of a user; lists are kept as JSON strings, as in BrowseRecordEntity.
 */
public class ForwardRecordEntity extends BaseStaticDataEntity {
    /**
     * Boxed id, null on a record built by the empty constructor; the other numeric fields are
     * primitives and default to 0.
     */
    private Long ids;
    private String userObjectId;
    private String share_time;
    private boolean is_added;
    private boolean showAddCart;
    private String link;
    private String title;
    private String videoUrl;
    /**
     * Double arithmetic can show rounding: for example, 0.1 + 0.2 gives 0.30000000000000004, so
     * round before showing a total.
     */
    private double price;
    private boolean is_my_album;
    private String user_icon;
    /**
     * A long here and in GoodsVO, separate from the text field watermark.
     */
    private long digital_watermark;
    private boolean normal;
    private String watermark;
    private String old_share_time;
    private String mark_code;
    /**
     * The numeric time_stamp sits beside the text times time, old_time, share_time and
     * old_share_time. Each is set on its own and none is derived from another.
     */
    private long time_stamp;
    private boolean is_vip;
    private String goods_id;
    private String miniapp_name;
    private int themeType;
    private String shop_name;
    private boolean isShowStock;
    private String miniapp_path;
    private String shop_id;
    /**
     * An int rather than a boolean, defaulting to 0, so values beyond two states fit.
     */
    private int isTop;
    private boolean negativeStock;
    /**
     * time and old_time are free text; the class never compares or formats them.
     */
    private String time;
    private String old_time;
    private boolean showGoodsProps;
    /**
     * imgs, addedWatermarks and imgsSrc hold text where GoodsVO holds List<String>, List<Integer>
     * and List<String> under the same names; they are null until set.
     */
    private String imgs;
    private String addedWatermarks;
    private String imgsSrc;

    /**
     * Parameters follow field declaration order, so goods_id is nineteenth, after is_vip.
     * CollectRecordEntity takes it third, so argument lists cannot be copied between the two.
     * Neighbouring String parameters such as link and title can be swapped without a compile
     * error.
     */
    public ForwardRecordEntity(Long ids, String userObjectId, String share_time, boolean is_added, boolean showAddCart, String link, String title, String videoUrl, double price, boolean is_my_album, String user_icon, long digital_watermark, boolean normal, String watermark, String old_share_time, String mark_code, long time_stamp, boolean is_vip, String goods_id, String miniapp_name, int themeType, String shop_name, boolean isShowStock, String miniapp_path, String shop_id, int isTop, boolean negativeStock, String time, String old_time, boolean showGoodsProps, String imgs, String addedWatermarks, String imgsSrc) {
        this.ids = ids;
        this.userObjectId = userObjectId;
        this.share_time = share_time;
        this.is_added = is_added;
        this.showAddCart = showAddCart;
        this.link = link;
        this.title = title;
        this.videoUrl = videoUrl;
        this.price = price;
        this.is_my_album = is_my_album;
        this.user_icon = user_icon;
        this.digital_watermark = digital_watermark;
        this.normal = normal;
        this.watermark = watermark;
        this.old_share_time = old_share_time;
        this.mark_code = mark_code;
        this.time_stamp = time_stamp;
        this.is_vip = is_vip;
        this.goods_id = goods_id;
        this.miniapp_name = miniapp_name;
        this.themeType = themeType;
        this.shop_name = shop_name;
        this.isShowStock = isShowStock;
        this.miniapp_path = miniapp_path;
        this.shop_id = shop_id;
        this.isTop = isTop;
        this.negativeStock = negativeStock;
        this.time = time;
        this.old_time = old_time;
        this.showGoodsProps = showGoodsProps;
        this.imgs = imgs;
        this.addedWatermarks = addedWatermarks;
        this.imgsSrc = imgsSrc;
    }

    /**
     * Every field keeps its default: null objects, 0 numbers and false booleans.
     */
    public ForwardRecordEntity() {
    }

    public Long getIds() {
        return this.ids;
    }
    public void setIds(Long ids) {
        this.ids = ids;
    }
    public String getUserObjectId() {
        return this.userObjectId;
    }
    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
    public String getShare_time() {
        return this.share_time;
    }
    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }
    /**
     * Boolean getters use get plus the field name, so introspection sees the property is_added.
     */
    public boolean getIs_added() {
        return this.is_added;
    }
    public void setIs_added(boolean is_added) {
        this.is_added = is_added;
    }
    public boolean getShowAddCart() {
        return this.showAddCart;
    }
    public void setShowAddCart(boolean showAddCart) {
        this.showAddCart = showAddCart;
    }
    public String getLink() {
        return this.link;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getVideoUrl() {
        return this.videoUrl;
    }
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    public double getPrice() {
        return this.price;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public boolean getIs_my_album() {
        return this.is_my_album;
    }
    public void setIs_my_album(boolean is_my_album) {
        this.is_my_album = is_my_album;
    }
    public String getUser_icon() {
        return this.user_icon;
    }
    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }
    public long getDigital_watermark() {
        return this.digital_watermark;
    }
    public void setDigital_watermark(long digital_watermark) {
        this.digital_watermark = digital_watermark;
    }
    public boolean getNormal() {
        return this.normal;
    }
    public void setNormal(boolean normal) {
        this.normal = normal;
    }
    public String getWatermark() {
        return this.watermark;
    }
    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }
    public String getOld_share_time() {
        return this.old_share_time;
    }
    public void setOld_share_time(String old_share_time) {
        this.old_share_time = old_share_time;
    }
    public String getMark_code() {
        return this.mark_code;
    }
    public void setMark_code(String mark_code) {
        this.mark_code = mark_code;
    }
    public long getTime_stamp() {
        return this.time_stamp;
    }
    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }
    public boolean getIs_vip() {
        return this.is_vip;
    }
    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }
    /**
     * Null until set by the constructor's nineteenth argument or by this setter.
     */
    public String getGoods_id() {
        return this.goods_id;
    }
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
    public String getMiniapp_name() {
        return this.miniapp_name;
    }
    public void setMiniapp_name(String miniapp_name) {
        this.miniapp_name = miniapp_name;
    }
    public int getThemeType() {
        return this.themeType;
    }
    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }
    public String getShop_name() {
        return this.shop_name;
    }
    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
    /**
     * Introspection maps this pair to property isShowStock, matching the field.
     */
    public boolean getIsShowStock() {
        return this.isShowStock;
    }
    public void setIsShowStock(boolean isShowStock) {
        this.isShowStock = isShowStock;
    }
    public String getMiniapp_path() {
        return this.miniapp_path;
    }
    public void setMiniapp_path(String miniapp_path) {
        this.miniapp_path = miniapp_path;
    }
    public String getShop_id() {
        return this.shop_id;
    }
    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
    /**
     * Raw int, 0 by default; this class gives its values no meaning.
     */
    public int getIsTop() {
        return this.isTop;
    }
    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
    public boolean getNegativeStock() {
        return this.negativeStock;
    }
    public void setNegativeStock(boolean negativeStock) {
        this.negativeStock = negativeStock;
    }
    public String getTime() {
        return this.time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getOld_time() {
        return this.old_time;
    }
    public void setOld_time(String old_time) {
        this.old_time = old_time;
    }
    public boolean getShowGoodsProps() {
        return this.showGoodsProps;
    }
    public void setShowGoodsProps(boolean showGoodsProps) {
        this.showGoodsProps = showGoodsProps;
    }
    /**
     * Returns the stored text unparsed, or null.
     */
    public String getImgs() {
        return this.imgs;
    }
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
    /**
     * Text form of a list that GoodsVO types as List<Integer>; parse it before using the numbers.
     */
    public String getAddedWatermarks() {
        return this.addedWatermarks;
    }
    public void setAddedWatermarks(String addedWatermarks) {
        this.addedWatermarks = addedWatermarks;
    }
    public String getImgsSrc() {
        return this.imgsSrc;
    }
    /**
     * Stores whatever text it gets, with no check that it parses or that it matches imgs in
     * length.
     */
    public void setImgsSrc(String imgsSrc) {
        this.imgsSrc = imgsSrc;
    }
}
