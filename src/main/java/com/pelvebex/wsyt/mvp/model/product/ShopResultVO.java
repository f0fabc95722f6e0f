package com.pelvebex.wsyt.mvp.model.product;

import java.util.List;

/**
 * The "result" object of an album API reply.
 */
public class ShopResultVO {
    private List<GoodsVO> goods_list;

    public List<GoodsVO> getGoods_list() {
        return this.goods_list;
    }
    public void setGoods_list(List<GoodsVO> goods_list) {
        this.goods_list = goods_list;
    }
}
