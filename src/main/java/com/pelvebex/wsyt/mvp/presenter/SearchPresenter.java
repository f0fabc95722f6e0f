package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.SearchContract;
import com.pelvebex.wsyt.mvp.model.SearchModel;
import com.pelvebex.wsyt.mvp.model.kt.ShopKtModel;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {


    public SearchPresenter(SearchContract.View rootView) {
        super(new SearchModel(),rootView);
    }

    /**
     * 热搜商家
     */
    public void getHotSearchUser() {
        mModel.getHotSearchUser().compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<UserVO>>() {
            @Override
            public void onResult(List<UserVO> userVOS) throws Exception {
                mView.setHotSearchUser(userVOS);
            }
        });
    }

    /**
     * 最近搜索关键词
     */
    public void getRecentSearch() {
        mModel.getRecentSearch().compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<String>>() {
            @Override
            public void onResult(List<String> keywords) throws Exception {
                mView.setRecentSearch(keywords);
            }
        });
    }

    /**
     * 搜索商品；timeStamp 为 0 表示新的搜索，此时保存关键词(翻页不重复保存)
     */
    public void searchProduct(String keyword, long timeStamp) {
        if (timeStamp == 0L) {
            mModel.saveKeyword(keyword);
        }
        ShopKtModel.INSTANCE.searchProduct(keyword, timeStamp).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<List<ProductInfoVO>>() {
            @Override
            public void onResult(List<ProductInfoVO> productInfoVOS) throws Exception {
                mView.setSearchResult(productInfoVOS);
            }
        });
    }
}
