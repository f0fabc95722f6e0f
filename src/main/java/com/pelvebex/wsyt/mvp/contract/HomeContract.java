/*
 * The model supplies a UserVO list and a ShopCategoryVO list, each as an RxJava Observable, and
 * the view has one setter per list, so each emitted list has a matching setter.
 */
package com.pelvebex.wsyt.mvp.contract;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;
import com.pelvebex.wsyt.mvp.model.vo.ShopCategoryVO;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {
    interface Model extends IModel {
        Observable<List<UserVO>> getUserList();

        Observable<List<ShopCategoryVO>> getShopCategoryList();
    }

    interface View extends IView {
        void setAllUserList(List<UserVO> list);

        void setShopCategoryList(List<ShopCategoryVO> list);
    }

}
