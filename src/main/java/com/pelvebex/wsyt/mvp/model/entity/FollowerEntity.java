/*
 * Plain holder for a follow relation, with no logic. FollowKtModel.getFollowById returns it with
 * only userObjectId set when no row matches, and with every field null when nobody is logged in.
 */
package com.pelvebex.wsyt.mvp.model.entity;

/**
 * A follow relation: the user userObjectId follows the user followObjectId.
 */
public class FollowerEntity extends BaseStaticDataEntity {
    private Long ids;
    private String userObjectId;
    /**
     * Left null by getFollowById when no follow row is found.
     */
    private String followObjectId;

    public FollowerEntity(Long ids, String userObjectId, String followObjectId) {
        this.ids = ids;
        this.userObjectId = userObjectId;
        this.followObjectId = followObjectId;
    }

    public FollowerEntity() {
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
    public String getFollowObjectId() {
        return this.followObjectId;
    }
    public void setFollowObjectId(String followObjectId) {
        this.followObjectId = followObjectId;
    }
}
