/*
 * Checks that ShopKtModel.queryShopList pages a shop's products from the seeded replacement
 * server. The first call, with cursor 0, gives six products in a fixed order that carry the shop's
 * name. Passing the sixth product's time stamp as the cursor gives the remaining two.
 */
package com.pelvebex.wsyt;

import static org.junit.Assert.assertEquals;

import com.pelvebex.wsyt.mvp.model.kt.ShopKtModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ShopProductsTest extends TestServer {

    /**
     * Goods ids in list order, so one assertEquals checks both which products a page holds and
     * their order.
     */
    private static List<String> ids(List<ProductInfoVO> products) {
        return products.stream().map(ProductInfoVO::getGoodsId).collect(Collectors.toList());
    }

    @Test
    public void shopProductsComeFromAlbumApiNewestFirstPagedByTimeStamp() throws Exception {
        List<ProductInfoVO> first = await(ShopKtModel.INSTANCE.queryShopList("A1001", "new", 0));
        assertEquals(Arrays.asList("a1", "a2", "a3", "a4", "a5", "a6"), ids(first));
        assertEquals("小鹿女装", first.get(0).getShopName());

        // The last item's time stamp is the cursor for the next page. The answer starts after that
        // item (a7, not a6), so the cursor itself is excluded, and the page ends at a8.
        List<ProductInfoVO> next = await(ShopKtModel.INSTANCE.queryShopList("A1001", "new", first.get(5).getTimeStamp()));
        assertEquals(Arrays.asList("a7", "a8"), ids(next));
    }
}
