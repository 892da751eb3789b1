// The start on the host (not a test of the app): runs MainActivity on the phone stand-in and replays the steps of
// the system property "steps", separated by ';' (see AppDriver.step), printing what the screen shows after each.
// The offer-wall/push server stand-in runs on this machine for the while, offering the version of the system property
// "server.verId" (default 0: none newer than the app); each step's dump ends with the requests the server had.
// mvn -q test -Dtest=AppStart -Dsteps="wait 60; tap 240 400; wait 30"
package com.nortazo.floor.hundred.host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.nortazo.floor.hundred.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public final class AppStart {

	@Test
	public void run() throws Exception {
		AdServer server = new AdServer().start(0);
		server.verId = Integer.getInteger("server.verId", server.verId);
		try {
			play(server);
		} finally {
			server.stop();
		}
	}

	private static void play(AdServer server) {
		AppDriver driver = new AppDriver(MainActivity.class).start();
		System.out.print("> start\n" + driver.dump() + requests(server));
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.isBlank()) {
				driver.step(step);
				System.out.print("> " + step.trim() + "\n" + driver.dump() + requests(server));
			}
		}
	}

	private static int requestsSeen;

	/** The requests the server had since the last call, a line each. */
	private static String requests(AdServer server) {
		StringBuilder s = new StringBuilder();
		List<String> requests = server.requests();
		for (String request : requests.subList(requestsSeen, requests.size())) {
			s.append("server: ").append(request).append('\n');
		}
		requestsSeen = requests.size();
		return s.toString();
	}
}
