/*
 * Backs the search screen: hot-search users come from HomeShopListModel, while recent keywords are
 * both read and written through the same ShopKtModel singleton.
 */
package com.pelvebex.wsyt.mvp.model;

import com.base.common.mvp.BaseModel;
import com.pelvebex.wsyt.mvp.contract.SearchContract;
import com.pelvebex.wsyt.mvp.model.kt.HomeShopListModel;
import com.pelvebex.wsyt.mvp.model.kt.ShopKtModel;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 搜索界面 Model 实现类
 * </pre>
 */
public class SearchModel extends BaseModel implements SearchContract.Model {

    /**
     * 获取热搜用户
     */
    @Override
    public Observable<List<UserVO>> getHotSearchUser() {
        return HomeShopListModel.INSTANCE.getHotSearchUser();
    }

    /**
     * 获取最近搜索关键词
     */
    @Override
    public Observable<List<String>> getRecentSearch() {
        return ShopKtModel.INSTANCE.getKeyword();
    }

    @Override
    public void saveKeyword(String keyword) {
        // The void return gives the caller no completion or failure signal, and the keyword is
        // forwarded with no null or empty check.
        ShopKtModel.INSTANCE.saveKeyword(keyword);
    }
}
