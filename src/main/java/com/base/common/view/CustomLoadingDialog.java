/*
 * Shows a cancelable loading dialog in its own style, with content inflated from a loading layout
 * when the dialog is constructed and stretched to fill the window.
 */
package com.base.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.base.common_base.R;

public class CustomLoadingDialog extends Dialog{
	private Context context;
	private OnBtnListener listener;

	public CustomLoadingDialog(Context context) {
		super(context,R.style.loading_dialog);
		this.context = context;
		initView();
	}

	private void initView(){
		View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		// Being cancelable lets the back key close the dialog without any caller action.
		setCancelable(true);
		setContentView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public void setBtnListener(OnBtnListener listener){
		this.listener = listener;
	}

	public void setMessage(String string){

	}

	public interface OnBtnListener{
		void btnListener(View view);
	}

}
