/*
 * MVP contract for feedback: the Model sends content, contact fields and photo list, emitting the
 * saved LeanCloud AVObject; the View is told through issueSuccess.
 */
package com.pelvebex.wsyt.mvp.contract;

import cn.leancloud.AVObject;

import com.base.common.mvp.IModel;
import com.base.common.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface FeedbackContract {
    interface Model extends IModel {
        Observable<AVObject> issueContent(String content, String weChat, String phone, String nickName, List<String> photoList);
    }

    interface View extends IView {
        void issueSuccess();
    }

}
