/*
 * Fetches a launch-screen entity through the ImageModel singleton. Nothing is passed to the view.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.base.BSchedulers;
import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.app.ErrorHandleSubscriber;
import com.pelvebex.wsyt.mvp.contract.MainContract;
import com.pelvebex.wsyt.mvp.model.MainModel;
import com.pelvebex.wsyt.mvp.model.entity.LaunchScreenEntity;
import com.pelvebex.wsyt.mvp.model.kt.ImageModel;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {


    public MainPresenter(MainContract.View rootView) {
        super(new MainModel(),rootView);
    }


    public void getOneLaunchScreen() {
        // Only the io transformer is applied, and onResult is empty. The model call itself is the
        // whole effect, so no work needs the main thread.
        ImageModel.INSTANCE.getAndSaveLaunchScreen().compose(BSchedulers.io()).subscribe(new ErrorHandleSubscriber<LaunchScreenEntity>() {
            @Override
            public void onResult(LaunchScreenEntity launchScreenEntity) throws Exception {

            }
        });
    }
}
