package com.pelvebex.wsyt.mvp.model.vo;

import java.util.List;
import java.util.Objects;

/**
 * A user (shop) of the server's _User table, as ConvertUtils maps it. The my* fields are the
 * user's own edits and win over the shop's fields where both are shown.
 */
public class UserVO {
    private String objectId;
    private String username;
    private String nickName;
    private String userIcon;
    private String wechatIcon;
    private String shopID;
    private String shopDesc;
    private int rank;
    private String shortUrl;
    private String longUrl;
    private String latestGoods;
    private String totalGoods;
    private String followNum;
    private String popularNum;
    private String phoneNumber;
    private String wechatNumber;
    private String mainType;
    private String subType;
    private String service;
    private String vipLevel;
    private List<String> windowImageArray;
    private String myNickName;
    private String myAvatarIcon;
    private String myshopDesc;
    private String myWechatNum;
    private String myPhoneNum;
    private String myQQNum;

    public String getObjectId() {
        return this.objectId;
    }
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getNickName() {
        return this.nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getUserIcon() {
        return this.userIcon;
    }
    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
    public String getWechatIcon() {
        return this.wechatIcon;
    }
    public void setWechatIcon(String wechatIcon) {
        this.wechatIcon = wechatIcon;
    }
    public String getShopID() {
        return this.shopID;
    }
    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
    public String getShopDesc() {
        return this.shopDesc;
    }
    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }
    public int getRank() {
        return this.rank;
    }
    public void setRank(int rank) {
        this.rank = rank;
    }
    public String getShortUrl() {
        return this.shortUrl;
    }
    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
    public String getLongUrl() {
        return this.longUrl;
    }
    public void setLongUrl(String longUrl) {
        this.longUrl = longUrl;
    }
    public String getLatestGoods() {
        return this.latestGoods;
    }
    public void setLatestGoods(String latestGoods) {
        this.latestGoods = latestGoods;
    }
    public String getTotalGoods() {
        return this.totalGoods;
    }
    public void setTotalGoods(String totalGoods) {
        this.totalGoods = totalGoods;
    }
    public String getFollowNum() {
        return this.followNum;
    }
    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }
    public String getPopularNum() {
        return this.popularNum;
    }
    public void setPopularNum(String popularNum) {
        this.popularNum = popularNum;
    }
    public String getPhoneNumber() {
        return this.phoneNumber;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    public String getWechatNumber() {
        return this.wechatNumber;
    }
    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }
    public String getMainType() {
        return this.mainType;
    }
    public void setMainType(String mainType) {
        this.mainType = mainType;
    }
    public String getSubType() {
        return this.subType;
    }
    public void setSubType(String subType) {
        this.subType = subType;
    }
    public String getService() {
        return this.service;
    }
    public void setService(String service) {
        this.service = service;
    }
    public String getVipLevel() {
        return this.vipLevel;
    }
    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
    public List<String> getWindowImageArray() {
        return this.windowImageArray;
    }
    public void setWindowImageArray(List<String> windowImageArray) {
        this.windowImageArray = windowImageArray;
    }
    public String getMyNickName() {
        return this.myNickName;
    }
    public void setMyNickName(String myNickName) {
        this.myNickName = myNickName;
    }
    public String getMyAvatarIcon() {
        return this.myAvatarIcon;
    }
    public void setMyAvatarIcon(String myAvatarIcon) {
        this.myAvatarIcon = myAvatarIcon;
    }
    public String getMyshopDesc() {
        return this.myshopDesc;
    }
    public void setMyshopDesc(String myshopDesc) {
        this.myshopDesc = myshopDesc;
    }
    public String getMyWechatNum() {
        return this.myWechatNum;
    }
    public void setMyWechatNum(String myWechatNum) {
        this.myWechatNum = myWechatNum;
    }
    public String getMyPhoneNum() {
        return this.myPhoneNum;
    }
    public void setMyPhoneNum(String myPhoneNum) {
        this.myPhoneNum = myPhoneNum;
    }
    public String getMyQQNum() {
        return this.myQQNum;
    }
    public void setMyQQNum(String myQQNum) {
        this.myQQNum = myQQNum;
    }

    /**
     * Two users are the same shop when their objectIds match, whichever query they came from.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserVO)) return false;
        return Objects.equals(objectId, ((UserVO) o).objectId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(objectId);
    }
}
