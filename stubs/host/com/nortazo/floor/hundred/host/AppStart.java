// The start on the host (not a test of the app): runs MainActivity on the phone stand-in and replays the steps of
// the system property "steps", separated by ';' (see AppDriver.step), printing what the screen shows after each.
// The offer-wall/push server stand-in runs on this machine for the while.
// mvn -q test -Dtest=AppStart -Dsteps="wait 60; tap 240 400; wait 30"
package com.nortazo.floor.hundred.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.nortazo.floor.hundred.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public final class AppStart {

	@Test
	public void run() throws Exception {
		AdServer server = new AdServer().start(0);
		try {
			play();
		} finally {
			server.stop();
		}
	}

	private static void play() {
		AppDriver driver = new AppDriver(MainActivity.class).start();
		System.out.print("> start\n" + driver.dump());
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.isBlank()) {
				driver.step(step);
				System.out.print("> " + step.trim() + "\n" + driver.dump());
			}
		}
	}
}
