/*
 * Plain holder for the one launch image that ImageModel keeps locally. ImageModel falls back to an
 * instance from the empty constructor, so a null url means there is no image to show.
 */
package com.pelvebex.wsyt.mvp.model.entity;

/**
 * The saved launch image: its url and the shop (userID) a tap on it opens.
 */
public class LaunchScreenEntity extends BaseStaticDataEntity {
    /**
     * Boxed, so null on the fallback instance.
     */
    private Long ids;
    private String shopID;
    /**
     * shortUrl and url are stored side by side; nothing here derives one from the other.
     */
    private String shortUrl;
    private String userID;
    private String url;

    public LaunchScreenEntity(Long ids, String shopID, String shortUrl, String userID, String url) {
        this.ids = ids;
        this.shopID = shopID;
        this.shortUrl = shortUrl;
        this.userID = userID;
        this.url = url;
    }

    public LaunchScreenEntity() {
    }

    public Long getIds() {
        return this.ids;
    }
    public void setIds(Long ids) {
        this.ids = ids;
    }
    public String getShopID() {
        return this.shopID;
    }
    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
    public String getShortUrl() {
        return this.shortUrl;
    }
    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
    public String getUserID() {
        return this.userID;
    }
    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
