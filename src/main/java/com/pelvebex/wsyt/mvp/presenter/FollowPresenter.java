/*
 * Manages follows. It loads the followed and recommended user lists, follows a batch of ids, and
 * toggles a single follow. The batch path fans out one request per id and joins all their answers
 * into a single signal for the view. The single path first looks up a stored FollowerEntity to
 * choose between follow and unfollow, then reloads the follow list.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.base.common.util.StringUtils;
import com.pelvebex.wsyt.R;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.app.utils.CommonToast;
import com.pelvebex.wsyt.mvp.contract.FollowContract;
import com.pelvebex.wsyt.mvp.model.FollowModel;
import com.pelvebex.wsyt.mvp.model.entity.FollowerEntity;
import com.pelvebex.wsyt.mvp.model.kt.FollowKtModel;
import com.pelvebex.wsyt.mvp.model.vo.UserVO;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FollowPresenter extends BasePresenter<FollowContract.Model, FollowContract.View> {


    public FollowPresenter(FollowContract.View rootView) {
        super(new FollowModel(),rootView);
    }


    public void getFollowList() {
        // No scheduler transformer is applied here. The view callback runs on whatever thread the
        // model's observable delivers on.
        mModel.getFollowList()
                .subscribe(new ErrorHandleSubscriber<List<UserVO>>() {
                    @Override
                    public void onResult(List<UserVO> userVOS) throws Exception {
                        mView.setFollowUser(userVOS);
                    }
                });
    }

    public void followUsers(List<String> followList) {

        // With no ids nothing would ever emit, so this returns before building a stream that never
        // ends. A null list throws here.
        if(followList.size()==0){
            return;
        }

        Observable.create(emitter -> {
            // the stream ends once every id has answered, with a result or an error
            AtomicInteger answered = new AtomicInteger();
            for (int i = 0; i < followList.size(); i++) {
                // All requests are subscribed at once, so they can answer in any order. The
                // AtomicInteger keeps the count exact when answers arrive on different threads.
                mModel.followUser(followList.get(i)).subscribe(new ErrorHandleSubscriber<JSONObject>() {
                    @Override
                    public void onResult(JSONObject entity) throws Exception {
                        // Only the answer that brings the count up to the list size emits and
                        // completes. For three ids, the first two answers do nothing and the third
                        // triggers followAll once.
                        if(answered.incrementAndGet() ==followList.size()){
                            emitter.onNext("");
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // a failed follow counts as an answer
                        onNext(null);
                    }
                });
            }
        }).compose(BSchedulers.io2main()).subscribe(new ErrorHandleSubscriber<Object>() {
            @Override
            public void onResult(Object o) throws Exception {
                mView.followAll();
            }
        });

    }

    public void followUser(String followId,boolean isFollAll) {

        // A non-empty follow object id on the stored record selects unfollow; otherwise the
        // request is a follow. Both branches map back to the entity fetched before the request.
        // The subscriber therefore sees the old state.
        FollowKtModel.INSTANCE.getFollowById(followId).flatMap(entity -> {
            if(StringUtils.isNotEmpty(entity.getFollowObjectId()))
                return mModel.unfollowUser(followId).map(responseData -> entity);
            else
                return mModel.followUser(followId).map(jsonObject -> entity);
        }).subscribe(new ErrorHandleSubscriber<FollowerEntity>() {
            @Override
            public void onResult(FollowerEntity entity) throws Exception {

                // Batch callers skip the toast and the reload. A single call picks its toast from
                // the state before the request, then refreshes the follow list.
                if(!isFollAll){
                    if(StringUtils.isNotEmpty(entity.getFollowObjectId())){
                        CommonToast.showToast(R.string.text_shop_unfollow_btn_cancel);
                    }else {
                        CommonToast.showToast(R.string.text_shop_unfollow_btn_follow);
                    }
                    getFollowList();
                }
            }
        });
    }

    public void getRecommendList() {

        mModel.getRecommendList()
                .subscribe(new ErrorHandleSubscriber<List<UserVO>>() {
            @Override
            public void onResult(List<UserVO> userVOS) throws Exception {
                mView.setRecommendUser(userVOS);
            }
        });

    }
}
