/*
 * Bottom-sheet dialog host: the constructor wraps an empty FrameLayout in a BottomSheetDialog
 * once, subclasses add views to contentContainer, and show() displays it.
 */
package com.base.common.view.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹窗基类: subclasses inflate their content into contentContainer; show() opens it from the
 * bottom of the screen.
 */
public class BaseBottomPickerView {
    protected Context mContext;
    protected ViewGroup contentContainer;
    private final BottomSheetDialog mDialog;

    public BaseBottomPickerView(Context context) {
        this.mContext = context;
        // Subclasses add their views here; the dialog was given this container, so no further
        // setContentView is needed.
        contentContainer = new FrameLayout(context);
        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(contentContainer);
    }

    public void show() {
        mDialog.show();
    }
}
