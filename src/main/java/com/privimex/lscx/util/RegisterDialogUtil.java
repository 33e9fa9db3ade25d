/*
 * Builds a cancelable AlertDialog from the layout_dialog_register_code layout, with a text field,
 * an image, a send text view and a progress bar, and reports user actions through one onListener.
 * The Builder only supplies the Context, and the constructor inflates and wires the views at once,
 * so every setter below can be called as soon as build() returns. The usual sequence is
 * showDialog, then getDefaultView to show the spinner while an image loads, then one of the
 * setImageView overloads to replace the spinner with the loaded bitmap or a fallback drawable and
 * record whether it failed.
 */
package com.privimex.lscx.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privimex.lscx.R;
import com.privimex.lscx.widget.GeneralEditText;

import java.io.Serializable;

public class RegisterDialogUtil {
	private Context context;
	private AlertDialog dialog;
	private GeneralEditText editText;
	private boolean isError;
	private ImageView imageView;
	private ProgressBar progressBar;
	private TextView textView;
	private onListener listener;

	public RegisterDialogUtil(Builder builder) {
		this.context = builder.context;
		initAlertDialog();
	}

	private void initAlertDialog() {
		View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_register_code, null);
		editText = layout.findViewById(R.id.dialog_register_code_et_code);
		imageView = layout.findViewById(R.id.dialog_register_code_iv_image);
		textView = layout.findViewById(R.id.dialog_register_code_tv_send);
		progressBar = layout.findViewById(R.id.dialog_register_code_pro);

		dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(true);
		dialog.setView(layout);
		// Because the dialog is cancelable, a back press or a touch outside ends here; the
		// listener field is read when the event fires, so it may be set after construction.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (listener != null) listener.onCancel();
			}
		});
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field's text is passed through StringUtil.getString before it reaches the
				// listener.
				if (listener != null) listener.onTextViewClick(StringUtil.getString(editText.getText().toString()));
			}
		});
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) listener.onImageClick();
			}
		});
	}

	public void showDialog() {
		if (dialog == null) {
			return;
		}
		if (!dialog.isShowing()) {
			dialog.show();
			// Window attributes are adjusted only after show(), and only when the dialog was not
			// already showing, so repeated calls leave the size alone.
			Window window = dialog.getWindow();
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			// In landscape the screen height is used instead of the width, so the dialog is sized
			// from the other dimension. Dividing before multiplying truncates first: for a value
			// of 1085, 1085 / 10 * 8 gives 864.
			if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				layoutParams.width = AppVersion.getScreenHeight(context.getApplicationContext()) / 10 * 8;
			} else {
				layoutParams.width = AppVersion.getScreenWidth(context.getApplicationContext()) / 10 * 8;
			}
			window.setAttributes(layoutParams);
		}
	}

	/**
	 * The constructor already creates the dialog, so this normally returns that instance; it is
	 * only rebuilt if the field is null.
	 */
	public AlertDialog getDialog() {
		if (dialog == null) {
			initAlertDialog();
		}
		return dialog;
	}

	public boolean isError() {
		return isError;
	}

	/**
	 * Shows the loading spinner and hides the image without changing isError.
	 */
	public void getDefaultView() {
		progressBar.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
	}

	public void setImageView(Bitmap bitmap) {
		isError = false;
		progressBar.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageBitmap(bitmap);
	}

	/**
	 * Fallback used when loading fails: it shows the bundled default drawable and sets isError so
	 * callers can tell it apart from a real image.
	 */
	public void setImageView() {
		isError = true;
		progressBar.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.drawable.ic_default_image);
	}

	/**
	 * Replaces any earlier listener; the one listener receives all three callbacks.
	 */
	public void setOnTextViewClickListener(onListener listener){
		this.listener = listener;
	}

	public static class Builder implements Serializable {
		private Context context;

		public Builder setContext(Context context) {
			this.context = context;
			return this;
		}

		public RegisterDialogUtil build() {
			return new RegisterDialogUtil(this);
		}
	}

	/*各种监听*/
	public interface onListener {
		void onCancel();

		void onTextViewClick(String text);

		void onImageClick();
	}
}
