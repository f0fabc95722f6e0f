/*
 * Declares a presenter for the empty contract, with no constructor or members of its own.
 */
package com.pelvebex.wsyt.mvp.presenter;

import com.base.common.mvp.BasePresenter;
import com.pelvebex.wsyt.mvp.contract.EmptyContract;

public class EmptyPresenter extends BasePresenter<EmptyContract.Model, EmptyContract.View> {


}
