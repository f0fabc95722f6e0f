/*
 * Declares the search screen's MVP pair: the model emits hot-search users and recent keywords as
 * observables and stores a new keyword, and the view takes product results, hot users and recent
 * keywords.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.product.ProductInfoVO;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

public interface SearchContract {
    interface Model extends IModel {
        Observable<List<UserVO>> getHotSearchUser();

        Observable<List<String>> getRecentSearch();

        void saveKeyword(String keyword);
    }

    interface View extends IView {
        void setSearchResult(List<ProductInfoVO> productInfoVO);

        void setHotSearchUser(List<UserVO> users);

        void setRecentSearch(List<String> keywords);
    }

}
