package com.pelvebex.wsyt.mvp.model.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A product as the lists show it. itemType is one of GoodsItemType; a GOODS_PICTURE_SINGLE row
 * also carries the single-picture products that share it in productInfos.
 */
public class ProductInfoVO implements MultiItemEntity {
    private int itemType;
    private String goodsId;
    private String shopId;
    private String shopName;
    private String userIcon;
    private String title;
    private String videoUrl;
    private double price;
    private Long timeStamp;
    private String time;
    private String oldTime;
    private List<String> imgs;
    private List<String> imgsSrc;
    private List<ProductInfoVO> productInfos;

    @Override
    public int getItemType() {
        return this.itemType;
    }
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    public String getGoodsId() {
        return this.goodsId;
    }
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public String getShopId() {
        return this.shopId;
    }
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    public String getShopName() {
        return this.shopName;
    }
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    public String getUserIcon() {
        return this.userIcon;
    }
    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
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
    public Long getTimeStamp() {
        return this.timeStamp;
    }
    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getTime() {
        return this.time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getOldTime() {
        return this.oldTime;
    }
    public void setOldTime(String oldTime) {
        this.oldTime = oldTime;
    }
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
    public List<ProductInfoVO> getProductInfos() {
        return this.productInfos;
    }
    public void setProductInfos(List<ProductInfoVO> productInfos) {
        this.productInfos = productInfos;
    }
}
