/*
 * Shows a confirmation dialog built from a layout with a title, a message, positive and negative
 * buttons and a divider between the buttons. All views are looked up in the constructor, so
 * setters work before the dialog is shown. Callers normally go through Builder, which fills in
 * texts, colors and listeners on one dialog instance and then shows it. A positive click runs its
 * listener and dismisses only when isDismissDialog is true. A negative click runs its listener and
 * always dismisses.
 */
package com.base.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.common_base.R;

/**
 * @description: 对话框
 */
public class CommonDialog extends Dialog {
    /**
     * Read at click time, so the three-argument constructor can set it after initListener has
     * already attached the handlers; false keeps the dialog open after the positive button.
     */
    private boolean isDismissDialog = true;
    private TextView contentTv, alertTitle;
    private Button positiveBtn, negativeBtn;
    private Context context;
    private OnPositiveListener onPositiveListener;
    private OnNegativeListener onNegativeListener;
    /**
     * Divider between the two buttons; setView makes it visible when both buttons are visible.
     */
    private View view1;

    /**
     * initView must run first, because initListener attaches handlers to the buttons that initView
     * looks up; reversing the order would hit null buttons.
     */
    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
        initListener();
    }

    /**
     * Private, so outside callers set listeners through Builder.setPositiveStr and
     * Builder.setNegativeStr.
     */
    private void setOnPositiveListener(OnPositiveListener onPositiveListener) {
        this.onPositiveListener = onPositiveListener;
    }

    private void setNegativeListener(OnNegativeListener onNegativeListener) {
        this.onNegativeListener = onNegativeListener;
    }

    public CommonDialog(Context context) {
        this(context, R.style.myDialogTheme);
    }

    public CommonDialog(Context context, int theme, boolean isDismissDialog) {
        this(context, theme);
        this.isDismissDialog = isDismissDialog;
    }

    private void initListener() {
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositiveListener != null) {
                    onPositiveListener.onPositiveListener(v);
                }
                if (isDismissDialog) {
                    CommonDialog.this.dismiss();
                }
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNegativeListener != null) {
                    onNegativeListener.onNegativeListener(v);
                }
                CommonDialog.this.dismiss();
            }
        });
    }

    private void initView() {
        View mDialogView = View.inflate(context, R.layout.layout_dialog, null);
        contentTv = (TextView) mDialogView.findViewById(R.id.message);
        alertTitle = (TextView) mDialogView.findViewById(R.id.alertTitle);
        positiveBtn = (Button) mDialogView.findViewById(R.id.btn_positive);
        negativeBtn = (Button) mDialogView.findViewById(R.id.btn_negative);
        view1 = mDialogView.findViewById(R.id.view1);
        // MATCH_PARENT layout params make the content fill the window the theme gives the dialog.
        setContentView(mDialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Besides gravity, applies fixed styling: 10 px side padding on the message, and text sizes in
     * sp of 16 for the message and positive button and 18 for the title.
     */
    public void setMessageGravity(int gravity) {
        contentTv.setGravity(gravity);
        contentTv.setPadding(10, 0, 10, 0);
        contentTv.setTextSize(16);
        alertTitle.setTextSize(18);
        positiveBtn.setTextSize(16);
    }

    /**
     * A null string, or a missing message view, is ignored, leaving earlier text and visibility
     * unchanged.
     */
    public void setContent(String str) {
        if (contentTv != null && str != null) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(str);
        }
    }

    public void setContent(SpannableString ss) {
        if (contentTv != null && ss != null) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(ss);
        }
    }

    /**
     * Called by Builder.show just before showing, so it sees the button visibility set by
     * setPositiveStr and setNegativeStr; it only ever turns the divider on.
     */
    private void setView() {
        if (positiveBtn.getVisibility() == View.VISIBLE && negativeBtn.getVisibility() == View.VISIBLE) {
            view1.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String str) {
        if (alertTitle != null && str != null) {
            alertTitle.setVisibility(View.VISIBLE);
            alertTitle.setText(str);
        }
    }

    /**
     * Makes the button visible even for a null string, which TextView shows as empty text.
     */
    public void setPositiveContent(String str) {
        if (positiveBtn != null) {
            positiveBtn.setVisibility(View.VISIBLE);
            positiveBtn.setText(str);
        }
    }

    public void setNegativeContent(String str) {
        if (negativeBtn != null) {
            negativeBtn.setVisibility(View.VISIBLE);
            negativeBtn.setText(str);
        }
    }

    /**
     * 取消按钮的文本颜色
     */
    public void setNegativeColor(int color) {
        // Zero is treated as unset, so a color value of 0 leaves the current text color unchanged.
        if (color != 0) {
            negativeBtn.setTextColor(color);
        }
    }

    /**
     * 确定按钮的文本颜色
     */
    public void setPositiveColor(int color) {
        if (color != 0) {
            positiveBtn.setTextColor(color);
        }
    }

    public interface OnPositiveListener {
        void onPositiveListener(View view);
    }

    public interface OnNegativeListener {
        void onNegativeListener(View view);
    }

    /**
     * Wraps one CommonDialog created in the constructor; each setter forwards to it and returns
     * this for chaining, and show returns that same instance.
     */
    public static class Builder {
        private CommonDialog dialog;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            dialog = new CommonDialog(context, R.style.myDialogTheme);
        }

        /**
         * 可设置点击确定按钮后是否关闭dialog的构造函数
         */
        public Builder(Context context, boolean isDismissDialog) {
            this.context = context;
            dialog = new CommonDialog(context, R.style.myDialogTheme, isDismissDialog);
        }

        public Builder setCancelable(boolean cancel) {
            dialog.setCancelable(cancel);
            return this;
        }

        public Builder setMsg(String str) {
            dialog.setContent(str);
            return this;
        }

        public Builder setMsg(int res) {
            dialog.setContent(context.getResources().getString(res));
            return this;
        }

        public Builder setTitle(String str) {
            dialog.setTitle(str);
            return this;
        }

        public Builder setTitle(int res) {
            dialog.setTitle(context.getResources().getString(res));
            return this;
        }

        /**
         * A null listener leaves any listener set earlier in place, while the button is still
         * shown with msg.
         */
        public Builder setPositiveStr(String msg, OnPositiveListener onPositiveListener) {
            dialog.setPositiveContent(msg);
            if (null != onPositiveListener) {
                dialog.setOnPositiveListener(onPositiveListener);
            }
            return this;
        }

        public Builder setNegativeStr(String msg, OnNegativeListener onNegativeListener) {
            dialog.setNegativeContent(msg);
            if (null != onNegativeListener) {
                dialog.setNegativeListener(onNegativeListener);
            }
            return this;
        }

        public Builder setNegativeColor(int color) {
            dialog.setNegativeColor(color);
            return this;
        }

        public Builder setPositiveColor(int color) {
            dialog.setPositiveColor(color);
            return this;
        }

        /**
         * The divider is updated here before showing, so calling the dialog's own show directly
         * skips that step.
         */
        public CommonDialog show() {
            dialog.setView();
            dialog.show();
            return dialog;
        }

        /**
         * Dismisses only if the dialog is currently showing, and returns the dialog either way.
         */
        public CommonDialog dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return dialog;
        }
    }
}
