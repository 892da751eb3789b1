package com.nortazo.floor.hundred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Floors 1 to 16: each played from its start to the next floor. */
@RunWith(RobolectricTestRunner.class)
public class Floors01To16Test {

	@Test
	public void floor1TheButtonOpensTheDoor() {
		Play play = Play.floor(1);
		play.tap(40, 480);
		play.exitTo(2);
	}
}
