/*
 * Maps SDK result codes 0, 1, 2 and 3 onto FloorResultQuery.floorResult values 3, 2, 4 and 1, and
 * any other code changes nothing. Code 0 also asks the Telrilin SDK to run its UI step on
 * GameSettings.activity, so that field must be set before a result arrives.
 */
package com.nortazo.floor.hundred.settings;

import com.telrilin.OnResultListener;

final class FloorResultListener implements
		OnResultListener {

	@Override
	public final void onResult(int result) {
		switch (result) {
		case 0:
			FloorResultQuery.floorResult = 3;
			com.telrilin.TelrilinSdk.getInstance(GameSettings.activity).runOnUi(GameSettings.activity);
			break;
		case 1:
			FloorResultQuery.floorResult = 2;
			break;
		case 2:
			FloorResultQuery.floorResult = 4;
			break;
		case 3:
			FloorResultQuery.floorResult = 1;
			break;
		}
	}

}
