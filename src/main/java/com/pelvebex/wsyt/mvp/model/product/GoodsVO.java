/*
 * Plain holder for one album goods entry, with no logic: setters store any value, null included,
 * and getters hand back the stored references. Image and watermark lists stay typed here, while
 * CollectRecordEntity and ForwardRecordEntity keep fields of the same names as text.
 */
package com.pelvebex.wsyt.mvp.model.product;

import java.util.List;

/**
 * One goods entry of the album API's goods_list; field names are the API's JSON names.
 */
public class GoodsVO {
    private String goods_id;
    private String shop_id;
    private String shop_name;
    private String user_icon;
    private String title;
    private String videoUrl;
    /**
     * A double, so fractional prices carry binary rounding: for example, 0.1 + 0.2 is
     * 0.30000000000000004.
     */
    private double price;
    /**
     * The numeric time_stamp and the text time and old_time are independent; nothing here converts
     * between them.
     */
    private long time_stamp;
    private String time;
    private String old_time;
    private long digital_watermark;
    /**
     * imgs and imgsSrc are separate lists; nothing checks that they have equal length or that
     * either is non-null.
     */
    private List<String> imgs;
    private List<String> imgsSrc;
    /**
     * Boxed Integers, so an element may be null, and unboxing it to int would throw
     * NullPointerException.
     */
    private List<Integer> addedWatermarks;

    public String getGoods_id() {
        return this.goods_id;
    }
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
    public String getShop_id() {
        return this.shop_id;
    }
    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
    public String getShop_name() {
        return this.shop_name;
    }
    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
    public String getUser_icon() {
        return this.user_icon;
    }
    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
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
    public long getTime_stamp() {
        return this.time_stamp;
    }
    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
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
    public long getDigital_watermark() {
        return this.digital_watermark;
    }
    public void setDigital_watermark(long digital_watermark) {
        this.digital_watermark = digital_watermark;
    }
    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this object.
     */
    public List<String> getImgs() {
        return this.imgs;
    }
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
    public List<String> getImgsSrc() {
        return this.imgsSrc;
    }
    public void setImgsSrc(List<String> imgsSrc) {
        this.imgsSrc = imgsSrc;
    }
    public List<Integer> getAddedWatermarks() {
        return this.addedWatermarks;
    }
    /**
     * Keeps the caller's list reference, so later changes to that list are seen here too.
     */
    public void setAddedWatermarks(List<Integer> addedWatermarks) {
        this.addedWatermarks = addedWatermarks;
    }
}
