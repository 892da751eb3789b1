/*
 * Broadcast receiver whose onReceive ignores every intent, so a delivery has no effect.
 */
package com.nortazo.floor.hundred.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShowReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, final Intent intent) {
	}

}
