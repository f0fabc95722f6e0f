package com.pelvebex.wsyt.mvp.model.product;

/**
 * An album API reply (get_album_themes_list.jsp); callers check its errcode on the raw JSON.
 */
public class ShopResult {
    private ShopResultVO result;

    public ShopResultVO getResult() {
        return this.result;
    }
    public void setResult(ShopResultVO result) {
        this.result = result;
    }
}
