/*
 * Centered dialog over a background dimmed to 0.8 that shows one of 65 consecutive raw drawables,
 * chosen by the constructor's number. Tapping the image or the area outside it closes the dialog.
 * Its context comes from GameSettings.activity, which must be set first.
 */
package com.nortazo.floor.hundred.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nortazo.floor.hundred.R;
import com.nortazo.floor.hundred.settings.GameSettings;

public final class FloorImageDialog extends Dialog {

	private ImageView imageView;
	private int x;

	public FloorImageDialog(int x) {
		super(GameSettings.activity, 2131165184);
		this.x = x;
		this.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		wl.gravity = Gravity.CENTER;
		// 这句设置了dialog的背景，参数是0到1,0是全透明，1是全背景
		wl.dimAmount = 0.8f;
		getWindow().setAttributes(wl);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_show);
		imageView = (ImageView) findViewById(R.id.showiv);
		// An x from 1 to 65 selects R.raw.jc_01 + x - 1, so x = 3 gives jc_01 + 2, while any other
		// x passes 0. The sum works only if the generated IDs for those drawables are consecutive.
		imageView.setBackgroundDrawable(GameSettings.activity.getResources()
				.getDrawable(
						x > 0 && x <= 65 ? R.raw.jc_01 + x - 1
								: 0));
		imageView.setOnClickListener(new DismissClickListener(this));
	}

}
