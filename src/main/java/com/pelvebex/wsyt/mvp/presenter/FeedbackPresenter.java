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

    /**
     * Sends all feedback fields and photos in one request. The view hears only about success, and
     * the returned AVObject is not read.
     */
    public void feedback(String qq, String weChat, String telePhone, String mType,List<String> mPhotoList) {
        mModel.issueContent(qq,weChat,telePhone,mType,mPhotoList).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<AVObject>() {
            @Override
            public void onResult(AVObject aVObject) throws Exception {
                mView.issueSuccess();
            }
        });
    }
}
