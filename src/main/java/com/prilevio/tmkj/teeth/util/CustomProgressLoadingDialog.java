/*
 * Shows one app-wide loading dialog held in a static field. Each createDialog overload sets the
 * background flag and funnels into the listener overload, which dismisses any dialog still shown,
 * inflates the loading layout, applies the flag and message, and shows the new dialog.
 * dismissProgressDialog closes it and clears the field.
 */
package com.prilevio.tmkj.teeth.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;

public class CustomProgressLoadingDialog extends Dialog {
	public static CustomProgressDialog mprogress;
	private static final String LinearLayout = null;
	private static CustomProgressDialog customProgressDialog = null;
	/**
	 * Read by the listener overload; calling that overload directly reuses whatever value the last
	 * call left.
	 */
	private static boolean mIsShowBg=true;

	private Context context = null;

	public CustomProgressLoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CustomProgressLoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static void createDialog(Context context, String msg, boolean isCancel) {
		mIsShowBg=true;
		createDialog(context, msg, isCancel, null);
	}
	public static void createDialog(Context context, String msg, boolean isCancel, boolean isShowBg) {
		mIsShowBg=isShowBg;
		createDialog(context, msg, isCancel, null);
	}
	public static void createDialog(Context context, String msg, boolean isCancel, DialogInterface.OnCancelListener listener) {
		// Dismissing first keeps a single dialog on screen before the field is replaced.
		dismissProgressDialog();
		customProgressDialog = new CustomProgressDialog(context, R.style.CustomProgressDialogTranslucent);

		View view =LayoutInflater.from(context).inflate(R.layout.custom_dialog_loading_pg, null);
		if(!mIsShowBg){
			((LinearLayout)view.findViewById(R.id.layout_main_bg)).setBackgroundColor(context.getResources().getColor(R.color.transparent));
		}
		customProgressDialog.setContentView(view);
		customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		customProgressDialog.setCanceledOnTouchOutside(true);
		// setCancelable runs after setCanceledOnTouchOutside, so isCancel also decides whether a
		// touch outside cancels.
		customProgressDialog.setCancelable(isCancel);

		// Without a caller listener, cancelling still clears the static reference through
		// dismissProgressDialog.
		if (listener == null) {
			customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					CustomProgressLoadingDialog.dismissProgressDialog();
				}
			});
		} else {
			customProgressDialog.setOnCancelListener(listener);
		}
		// msg must not be null; an empty message leaves the layout's text as inflated.
		if (!msg.isEmpty()) {
			setMessage(msg, view);
		}
		try {
			// An exception from show is printed and swallowed, and the field still holds the
			// dialog.
			customProgressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void dismissProgressDialog() {
		if (customProgressDialog != null) {
			customProgressDialog.dismiss();
			customProgressDialog = null;
		}
	}	

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (customProgressDialog == null)
			return;
	}

	public CustomProgressDialog setTitile(String strTitle) {
		return customProgressDialog;
	}

	public static void setMessage(String strMessage, View view) {

		TextView tvMsg = (TextView) view.findViewById(R.id.dialog_textView);
		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back dismisses the shared static dialog, and the key is then passed on to Dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismissProgressDialog();
		}

		return super.onKeyDown(keyCode, event);

	}

}
