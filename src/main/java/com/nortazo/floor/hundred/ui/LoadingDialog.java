/*
 * Full-screen dialog that shows the dialog_loading layout. MainActivity shows it at startup and
 * closes it through dismissLoading.
 */
package com.nortazo.floor.hundred.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.nortazo.floor.hundred.R;

public final class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.dialog_load);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		// The back key cannot close it, so only code can dismiss it.
		this.setCancelable(false);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_loading);
	}

}
