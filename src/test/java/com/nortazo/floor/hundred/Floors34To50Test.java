package com.nortazo.floor.hundred;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Floors 34 to 50: each played from its start to the next floor, and the wrong moves their code checks. Where a floor
 * is random, the state it made is read from the scene.
 */
@RunWith(RobolectricTestRunner.class)
public class Floors34To50Test {

	@Test
	public void eachFloorReleasesItsLastVisitWhenShownAgain() {
		Play.assertEachRevisitReleases(34, 50);
	}

	@Test
	public void floor34SetTheCombination() {
		Play play = floor(34);
		tapTimes(play, 55, 408, 8);
		tapTimes(play, 172, 382, 6);
		tapTimes(play, 294, 304, 5);
		tapTimes(play, 420, 377, 7);
		play.frames(200);
		play.exitTo(35);
	}

	@Test
	public void floor35TurnEachRingHome() {
		Play play = floor(35);
		Object scene = play.driver.screen();
		int[] start = Play.field(scene, "dialStart");
		int[] segments = Play.field(scene, "dialSegments");
		int[] order = Play.field(scene, "buttonOrder");
		boolean pressed = false;
		for (int dial = 0; dial < 4; dial++) {
			while (start[dial] % segments[dial] != 0) {
				pressDial(play, order, dial);
				pressed = true;
			}
		}
		for (int i = 0; !pressed && i < segments[3]; i++) {
			pressDial(play, order, 3);
		}
		play.frames(380);
		play.exitTo(36);
	}

	@Test
	public void floor36SwitchesOnAndOff() {
		Play play = floor(36);
		play.tap(154, 617);
		play.tap(345, 617);
		play.tap(217, 463);
		play.tap(288, 463);
		play.frames(200);
		play.exitTo(37);
	}

	@Test
	public void floor37TapTheNumbersInOrder() {
		Play play = revealed37();
		int[] order = Play.field(play.driver.screen(), "order");
		for (int tile : order) {
			tapTile37(play, tile);
		}
		play.frames(60);
		play.exitTo(38);
	}

	@Test
	public void floor37WrongTileStartsANewReveal() {
		Play play = revealed37();
		Object scene = play.driver.screen();
		int[] order = Play.field(scene, "order");
		tapTile37(play, order[0]);
		tapTile37(play, order[2]);
		assertEquals(0, (int) Play.field(scene, "tapIndex"));
		waitFor(play, () -> (int) Play.field(scene, "revealedCount") < 9, 120);
	}

	@Test
	public void floor38TurnTheTilesInOrder() {
		Play play = floor(38);
		float[][] tiles = { { 432, 395 }, { 432, 650 }, { 41, 480 }, { 41, 650 }, { 432, 566 }, { 432, 480 },
				{ 41, 395 }, { 41, 566 } };
		int[] turns = { 3, 1, 3, 3, 2, 1, 2, 1 };
		for (int i = 0; i < tiles.length; i++) {
			tapTimes(play, tiles[i][0], tiles[i][1], turns[i]);
		}
		play.frames(60);
		play.exitTo(39);
	}

	@Test
	public void floor38TileOutOfOrderResets() {
		Play play = floor(38);
		Object scene = play.driver.screen();
		int[] turns = Play.field(scene, "tileRotations");
		play.tap(432, 395);
		assertEquals(1, turns[0]);
		play.tap(41, 480);
		assertArrayEquals(new int[8], turns);
		assertEquals(0, (int) Play.field(scene, "currentTile"));
	}

	@Test
	public void floor39StopTheWheelsUpsideDown() {
		Play play = floor(39);
		play.tap(171, 451);
		play.driver.tilt(0, -10, 0);
		play.tap(435, 503);
		play.frames(60);
		play.exitTo(40);
	}

	@Test
	public void floor39ButtonRefusedWhileWheelsSpin() {
		Play play = floor(39);
		play.tap(171, 451);
		play.tap(435, 503);
		play.frames(90);
		assertTrue(Play.field(play.driver.screen(), "unlocked"));
		Actor[] doors = Play.field(play.driver.screen(), "doorActors");
		assertEquals(1f, doors[0].getScaleX(), 0f);
		assertFalse(play.arrowShown());
	}

	@Test
	public void floor40AllLightsWithinASecond() {
		Play play = floor(40);
		tapLights40(play, 0, 5);
		play.frames(300);
		play.exitTo(41);
	}

	@Test
	public void floor40ALightGoesOutAfterASecond() {
		Play play = floor(40);
		tapLights40(play, 0, 1);
		play.frames(75);
		tapLights40(play, 1, 5);
		Object scene = play.driver.screen();
		boolean[] lit = Play.field(scene, "litFlags");
		assertFalse(lit[0]);
		assertTrue(lit[4]);
		assertFalse(Play.field(scene, "allLit"));
	}

	@Test
	public void floor41FingersPickTheSymbol() {
		Play play = floor(41);
		int[][] handAndTaps = { { 1, 0, 3 }, { 1, 1, 1 }, { 2, 3, 4 }, { 1, 4, 5 }, { 1, 5, 2 } };
		for (int[] step : handAndTaps) {
			tapTimes(play, 241, 258, step[0]);
			tapTimes(play, step[1] % 2 == 0 ? 58 : 433, new float[] { 620, 507, 390 }[step[1] / 2], step[2]);
		}
		play.frames(180);
		play.exitTo(42);
	}

	@Test
	public void floor41SymbolIgnoresTheWrongHand() {
		Play play = floor(41);
		play.tap(241, 258);
		play.tap(433, 620);
		int[] states = Play.field(play.driver.screen(), "symbolStates");
		assertEquals(0, states[1]);
		play.tap(58, 620);
		assertEquals(1, states[0]);
	}

	@Test
	public void floor42ReelsThenShakeThenPieces() {
		Play play = floor(42);
		play.drag(57, 341, 238, 288);
		play.drag(407, 348, 126, 286);
		play.drag(240, 398, 352, 289);
		assertTrue(Play.field(play.driver.screen(), "finished"));
		play.driver.shake();
		play.frames(150);
		play.drag(408, 212, 218, 379);
		play.drag(13, 334, 105, 338);
		play.drag(22, 203, 324, 304);
		play.frames(60);
		play.exitTo(43);
	}

	@Test
	public void floor42ReelOutOfOrderGoesBack() {
		Play play = floor(42);
		play.drag(407, 348, 126, 286);
		Object scene = play.driver.screen();
		Actor[] reels = Play.field(scene, "slotActors");
		assertTrue(Play.field(reels[2], "busy"));
		play.frames(70);
		assertEquals(0, (int) Play.field(scene, "placedCount"));
		assertEquals(357f, reels[2].getX(), 0.5f);
		assertEquals(278f, reels[2].getY(), 0.5f);
	}

	@Test
	public void floor43ShakeLeverStars() {
		Play play = floor(43);
		play.driver.shake();
		assertEquals(1, (int) Play.field(play.driver.screen(), "puzzleState"));
		play.tap(47, 480);
		play.frames(2);
		Object scene = play.driver.screen();
		Actor[] stars = Play.field(scene, "stars");
		boolean[] lit = Play.field(scene, "litFlags");
		for (int taps = 0; taps < 8; taps++) {
			for (int i = 0; i < stars.length; i++) {
				if (!lit[i]) {
					play.tap(stars[i].getX() + 20, stars[i].getY() + 20);
					break;
				}
			}
		}
		assertEquals(3, (int) Play.field(scene, "puzzleState"));
		play.frames(60);
		play.exitTo(44);
	}

	@Test
	public void floor43StarsMissedResetTheDoor() {
		Play play = floor(43);
		play.driver.shake();
		play.tap(47, 480);
		play.frames(170);
		Object scene = play.driver.screen();
		assertEquals(0, (int) Play.field(scene, "puzzleState"));
		assertTrue(((Actor) Play.field(scene, "door")).isVisible());
	}

	@Test
	public void floor44EightRoundsOfMatchingFood() {
		Play play = floor(44);
		Object scene = play.driver.screen();
		Actor[] items = Play.field(scene, "smallItems");
		play.frames(5);
		for (int round = 0; round < 8; round++) {
			waitFor(play, () -> items[0].isVisible(), 240);
			play.frames(2);
			int food = Play.field(scene, "puzzleState");
			int[] shown = Play.field(scene, "hitCounts");
			for (int i = 0; i < 8; i++) {
				if (shown[i] == food) {
					tapItem44(play, i);
				}
			}
			assertEquals(round + 1, (int) Play.field(scene, "sequenceIndex"));
		}
		play.frames(60);
		play.exitTo(45);
	}

	@Test
	public void floor44AWrongItemLightsNothing() {
		Play play = floor(44);
		play.frames(5);
		Object scene = play.driver.screen();
		int food = Play.field(scene, "puzzleState");
		int[] shown = Play.field(scene, "hitCounts");
		boolean[] touched = Play.field(scene, "touched");
		for (int i = 0; i < 8; i++) {
			if (shown[i] != food) {
				tapItem44(play, i);
				assertTrue(touched[i]);
				break;
			}
		}
		for (int i = 0; i < 8; i++) {
			if (shown[i] == food) {
				tapItem44(play, i);
			}
		}
		assertEquals(0, (int) Play.field(scene, "sequenceIndex"));
		assertFalse(Play.field(scene, "finished"));
	}

	@Test
	public void floor45PressTheSequence() {
		Play play = floor(45);
		for (int key : new int[] { 0, 5, 8, 10, 3, 4, 7 }) {
			pressKey45(play, key);
		}
		play.frames(150);
		play.exitTo(46);
	}

	@Test
	public void floor45WrongKeyRestarts() {
		Play play = floor(45);
		pressKey45(play, 0);
		pressKey45(play, 5);
		assertEquals(2, (int) Play.field(play.driver.screen(), "progress"));
		pressKey45(play, 1);
		assertEquals(0, (int) Play.field(play.driver.screen(), "progress"));
	}

	@Test
	public void floor46BindersIntoTheBoxInOrder() {
		Play play = floor(46);
		for (int binder = 0; binder < 6; binder++) {
			dropBinder46(play, binder);
		}
		play.frames(380);
		play.exitTo(47);
	}

	@Test
	public void floor46WrongOrderReturnsTheBinders() {
		Play play = floor(46);
		Object scene = play.driver.screen();
		for (int binder : new int[] { 1, 0, 2, 3, 4 }) {
			dropBinder46(play, binder);
		}
		assertEquals(5, (int) Play.field(scene, "progress"));
		dropBinder46(play, 5);
		assertEquals(0, (int) Play.field(scene, "progress"));
		for (Actor binder : (Actor[]) Play.field(scene, "slots")) {
			assertTrue(binder.isVisible());
		}
	}

	@Test
	public void floor47JigsawThenKeyOnThePadlock() {
		Play play = floor(47);
		play.drag(30, 434, 256, 536);
		play.drag(30, 434, 174, 426);
		play.drag(30, 434, 256, 426);
		play.drag(30, 434, 168, 320);
		play.drag(408, 434, 236, 763);
		play.drag(408, 434, 199, 667);
		play.drag(408, 434, 253, 667);
		play.drag(408, 434, 216, 536);
		float[][] laidBefore = { { 256, 426 }, { 174, 426 }, { 256, 536 }, { 216, 536 }, { 253, 667 }, { 199, 667 },
				{ 236, 763 } };
		for (float[] piece : laidBefore) {
			play.tap(piece[0], piece[1]);
		}
		assertEquals(8, (int) Play.field(play.driver.screen(), "placedCount"));
		play.frames(160);
		play.tap(238, 228);
		play.frames(40);
		play.tap(180, 50);
		play.tap(240, 466);
		play.frames(60);
		play.exitTo(48);
	}

	@Test
	public void floor47PieceOutOfOrderDoesNotSnap() {
		Play play = floor(47);
		play.drag(30, 434, 256, 536);
		Object scene = play.driver.screen();
		Actor fourth = Play.<Actor[]>field(scene, "pieces")[4];
		assertEquals(226f, fourth.getX(), 0.5f);
		assertTrue(fourth.isTouchable());
		assertEquals(0, (int) Play.field(scene, "placedCount"));
	}

	@Test
	public void floor48SixChecksOfTheWheels() {
		Play play = floor(48);
		for (int[] check : new int[][] { { 0, 1 }, { 1, 2 }, { 0, 2 }, { 0, 2 }, { 1, 2 }, { 0, 1 } }) {
			check48(play, check);
		}
		assertEquals(6, (int) Play.field(play.driver.screen(), "step"));
		play.frames(200);
		play.exitTo(49);
	}

	@Test
	public void floor48ButtonPressedTwiceOnTheLastCheck() {
		Play play = floor(48);
		for (int[] check : new int[][] { { 0, 1 }, { 1, 2 }, { 0, 2 }, { 0, 2 }, { 1, 2 } }) {
			check48(play, check);
		}
		play.tap(96, 267);
		play.tap(238, 267);
		play.tap(69, 523);
		play.tap(69, 523);
		play.frames(200);
		play.exitTo(49);
	}

	@Test
	public void floor48WrongCheckRestarts() {
		Play play = floor(48);
		check48(play, new int[] { 0, 1 });
		assertEquals(1, (int) Play.field(play.driver.screen(), "step"));
		check48(play, new int[] { 0, 1 });
		assertEquals(0, (int) Play.field(play.driver.screen(), "step"));
	}

	@Test
	public void floor49ShiftTheNotesIntoOrder() {
		Play play = floor(49);
		for (char end : "RLLRLL".toCharArray()) {
			play.tap(end == 'L' ? 105 : 393, 253);
			play.frames(100);
		}
		play.exitTo(50);
	}

	@Test
	public void floor49MiddleNoteDoesNotMove() {
		Play play = floor(49);
		play.tap(249, 253);
		play.frames(100);
		int[] places = Play.field(play.driver.screen(), "selected");
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, places);
	}

	@Test
	public void floor50CodeShownUpsideDown() {
		Play play = floor(50);
		assertFalse(play.driver.dump().contains("data/scene50a/bg2.png"));
		play.driver.tilt(0, -10, 0);
		assertTrue(play.driver.dump().contains("data/scene50a/bg2.png"));
		for (int digit : new int[] { 1, 0, 1, 3 }) {
			pressDigit50(play, digit);
		}
		play.frames(60);
		play.exitTo(51);
	}

	@Test
	public void floor50WrongDigitRestarts() {
		Play play = floor(50);
		pressDigit50(play, 1);
		pressDigit50(play, 0);
		assertEquals(2, (int) Play.field(play.driver.screen(), "sequenceIndex"));
		pressDigit50(play, 5);
		assertEquals(0, (int) Play.field(play.driver.screen(), "sequenceIndex"));
	}

	/** Goes to floor n and checks its room: background, the two guide buttons and the two inventory slots. */
	private static Play floor(int n) {
		Play play = Play.floor(n);
		String shown = play.driver.dump();
		for (String texture : new String[] { "data/scene" + n + "a/bg.jpg", "data/jiaocheng.png", "data/gohome.png" }) {
			assertTrue(texture + " in\n" + shown, shown.contains(texture));
		}
		assertEquals(shown, 2, play.driver.actors().stream()
				.filter(a -> a.texture.equals("(pixmap)") && a.y == 0 && (a.x == 120 || a.x == 360)).count());
		return play;
	}

	private static void tapTimes(Play play, float x, float y, int times) {
		for (int i = 0; i < times; i++) {
			play.tap(x, y);
		}
	}

	/** Presses the button that shows the ring, wherever the last shuffle put it. */
	private static void pressDial(Play play, int[] order, int dial) {
		for (int i = 0; i < order.length; i++) {
			if (order[i] == dial) {
				play.tap(97 + 100 * i, 268);
				return;
			}
		}
	}

	/** Floor 37 with its numbers shown and hidden again. */
	private static Play revealed37() {
		Play play = floor(37);
		Object scene = play.driver.screen();
		waitFor(play, () -> (int) Play.field(scene, "revealedCount") == 9, 360);
		play.frames(40);
		return play;
	}

	private static void tapTile37(Play play, int tile) {
		play.tap(new float[] { 159, 241, 322 }[tile % 3], new float[] { 595, 487, 381 }[tile / 3]);
	}

	private static void tapLights40(Play play, int from, int to) {
		float[][] lights = { { 234, 730 }, { 428, 576 }, { 41, 405 }, { 140, 228 }, { 316, 228 } };
		for (int i = from; i < to; i++) {
			play.tap(lights[i][0], lights[i][1]);
		}
	}

	private static void tapItem44(Play play, int item) {
		play.tap(item < 4 ? 56 : 415, 614 - 78 * (item % 4));
	}

	private static void pressKey45(Play play, int key) {
		play.tap(new float[] { 163, 246, 328 }[key % 3], new float[] { 639, 552, 467, 383 }[key / 3]);
	}

	/** Drags a binder by the part of it no other covers, and drops it on the box. */
	private static void dropBinder46(Play play, int binder) {
		play.drag(new float[] { 386, 462, 16, 92, 54, 424 }[binder], 613, 377, 270);
	}

	/** Sets two wheels, presses the button and waits for the check. */
	private static void check48(Play play, int[] wheels) {
		for (int wheel : wheels) {
			play.tap(new float[] { 96, 238, 386 }[wheel], 267);
		}
		play.tap(69, 523);
		play.frames(20);
	}

	private static void pressDigit50(Play play, int digit) {
		play.tap(new float[] { 232, 160, 232, 305, 160, 232, 305, 160, 232, 305 }[digit],
				new float[] { 374, 606, 606, 606, 528, 528, 528, 451, 451, 451 }[digit]);
	}

	private static void waitFor(Play play, BooleanSupplier done, int maxFrames) {
		for (int i = 0; i < maxFrames && !done.getAsBoolean(); i += 5) {
			play.frames(5);
		}
		assertTrue(play.driver.dump(), done.getAsBoolean());
	}
}
