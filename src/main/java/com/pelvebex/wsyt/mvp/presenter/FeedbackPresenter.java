/*
 * Submits feedback through the FeedbackModel: text, contact fields, a nickname and a list of photo
 * strings. It tells the view once the saved object comes back.
 */
package com.pelvebex.wsyt.mvp.presenter;

import cn.leancloud.AVObject;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.FeedbackContract;
import com.pelvebex.wsyt.mvp.model.FeedbackModel;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {


    public FeedbackPresenter(FeedbackContract.View rootView) {
        super(new FeedbackModel(),rootView);
    }

    public void feedback(String content, String weChat, String phone, String nickName,List<String> photoList) {
        // The returned AVObject is ignored, and only its arrival matters. issueSuccess is called
        // only from onResult, never from the error path.
        mModel.issueContent(content,weChat,phone,nickName,photoList).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<AVObject>() {
            @Override
            public void onResult(AVObject aVObject) throws Exception {
                mView.issueSuccess();
            }
        });
    }
}
