package com.nortazo.floor.hundred;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.nortazo.floor.hundred.host.AppDriver.Shown;
import com.nortazo.floor.hundred.settings.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Floors 51 to 65: each played from its start to the next floor, and the wrong moves their code checks. */
@RunWith(RobolectricTestRunner.class)
public class Floors51To65Test {

	@Test
	public void eachFloorReleasesItsLastVisitWhenShownAgain() {
		Play.assertEachRevisitReleases(51, 65);
	}

	@Test
	public void floor51TheSlidingPictureIsPutInOrder() {
		Play play = Play.floor(51);
		for (int tile : new int[] { 13, 4, 14, 5, 10, 8, 5, 1, 4, 13, 9, 14, 11, 10, 1, 4, 13, 9, 14, 11, 9, 14, 11, 7, 3,
				2, 6, 1, 4, 5, 8, 4, 5, 9, 10, 6, 2, 3, 7, 11 }) {
			tapActor(play, item(play, "tileImages", tile));
		}
		exitTo(play, 52);
	}

	@Test
	public void floor51ATileAwayFromTheGapStays() {
		Play play = Play.floor(51);
		int[] start = ((int[]) Play.field(play.driver.screen(), "tileOrder")).clone();
		play.tap(84, 678); // tile 0, top left; the gap is bottom right
		assertArrayEquals(start, (int[]) Play.field(play.driver.screen(), "tileOrder"));
	}

	@Test
	public void floor52TheRingsGoRoundToTheirSpots() {
		Play play = Play.floor(52);
		for (int ring : new int[] { 0, 1, 2, 3, 0, 5, 1, 2, 3, 0, 5, 4, 1, 2, 3, 0, 4 }) {
			tapActor(play, item(play, "tileImages", ring));
		}
		exitTo(play, 53);
	}

	@Test
	public void floor52ARingWithNoFreeNeighbourStays() {
		Play play = Play.floor(52);
		tapActor(play, item(play, "tileImages", 0));
		tapActor(play, item(play, "tileImages", 2));
		assertArrayEquals(new int[] { -1, 1, 2, 3, 4, 5, 0 }, (int[]) Play.field(play.driver.screen(), "tileSlots"));
	}

	@Test
	public void floor53TheTilesGoInWhileTheCountdownRuns() {
		Play play = Play.floor(53);
		jolt(play);
		float[][] homes = { { 3, 585 }, { 3, 500 }, { 98, 220 }, { 3, 220 }, { 400, 585 }, { 400, 500 }, { 304, 220 },
				{ 400, 220 } };
		for (float[] home : homes) {
			play.drag(home[0] + 35, home[1] + 35, 235, 485);
		}
		exitTo(play, 54);
	}

	@Test
	public void floor53ATileDroppedBeforeTheShakeGoesHome() {
		Play play = Play.floor(53);
		play.drag(38, 620, 235, 485);
		play.frames(20);
		assertTrue(play.driver.dump(),
				shown(play, "data/scene53a/x.png", a -> Math.abs(a.x - 3) < 1 && Math.abs(a.y - 585) < 1));
	}

	@Test
	public void floor54TheDialsShowTheCode() {
		Play play = Play.floor(54);
		tapTimes(play, 159, 616, 3);
		tapTimes(play, 309, 616, 6);
		tapTimes(play, 155, 363, 1);
		tapTimes(play, 320, 363, 4);
		exitTo(play, 55);
	}

	@Test
	public void floor55TheButtonsArePressedInTheirSequence() {
		Play play = Play.floor(55);
		tapTimes(play, 408, 520, 6);
		tapTimes(play, 69, 520, 4);
		tapTimes(play, 408, 520, 2);
		tapTimes(play, 69, 520, 12);
		exitTo(play, 56);
	}

	@Test
	public void floor55AWrongPressStartsTheSequenceOver() {
		Play play = Play.floor(55);
		tapTimes(play, 408, 520, 6);
		tapTimes(play, 69, 520, 3);
		play.tap(408, 520);
		assertEquals(1, (int) Play.field(play.driver.screen(), "sequenceIndex"));
	}

	@Test
	public void floor56BothDiagonalsShow() {
		Play play = Play.floor(56);
		for (int r = 0; r < 6; r++) {
			play.tap(138 + 41 * r, 652 - 58 * r);
			play.tap(138 + 41 * (5 - r), 652 - 58 * r);
		}
		exitTo(play, 57);
	}

	@Test
	public void floor57TwoCirclesTurn() {
		Play play = Play.floor(57);
		play.tap(156, 572);
		play.tap(187, 491);
		exitTo(play, 58);
	}

	@Test
	public void floor58SixCirclesShow() {
		Play play = Play.floor(58);
		for (int i : new int[] { 2, 4, 11, 13, 16, 22 }) {
			int c = i % 4;
			play.tap(171 + 53 * c + (c > 1 ? 4 : 0), 645 - 54 * (i / 4));
		}
		exitTo(play, 59);
	}

	@Test
	public void floor59TheBroomClearsTheStonesAndThePanelsTurn() {
		Play play = Play.floor(59);
		takeAndSelect(play, 428, 240);
		for (int i = 0; i < 10; i++) {
			play.drag(150, 287, 350, 287);
		}
		tapTimes(play, 177, 615, 2);
		tapTimes(play, 177, 459, 1);
		tapTimes(play, 302, 459, 3);
		exitTo(play, 60);
	}

	@Test
	public void floor59AFlingCountsOnlyWithTheBroomInHand() {
		Play play = Play.floor(59);
		play.drag(150, 287, 350, 287);
		assertTrue(play.driver.dump(), shown(play, "data/scene59a/pietre.png", a -> a.alpha == 1));
		takeAndSelect(play, 428, 240);
		play.drag(150, 287, 350, 287);
		assertTrue(play.driver.dump(), shown(play, "data/scene59a/pietre.png", a -> a.alpha < 0.95f));
	}

	@Test
	public void floor60TheBallLeavesTheRugsInTurn() {
		Play play = Play.floor(60);
		play.driver.shake();
		play.frames(60);
		for (int turn = 0; turn < 2; turn++) {
			roll(play, 9.8f, 119);
			roll(play, -9.8f, 311);
		}
		roll(play, 9.8f, 119);
		roll(play, -9.8f, 131);
		exitTo(play, 61);
	}

	@Test
	public void floor60AWrongRugStartsTheSequenceOver() {
		Play play = Play.floor(60);
		play.driver.shake();
		play.frames(60);
		roll(play, 9.8f, 119);
		roll(play, -9.8f, 311);
		roll(play, 9.8f, 299);
		assertEquals(2, (int) Play.field(play.driver.screen(), "sequenceIndex"));
		roll(play, -9.8f, 311);
		roll(play, 9.8f, 299);
		assertEquals(0, (int) Play.field(play.driver.screen(), "sequenceIndex"));
	}

	@Test
	public void floor61TheDialsAreSet() {
		Play play = Play.floor(61);
		int[] xs = { 56, 134, 237, 339, 418 };
		int[] top = { 5, 3, 7, 4, 1 };
		int[] bottom = { 1, 6, 5, 3, 2 };
		for (int i = 0; i < 5; i++) {
			tapTimes(play, xs[i], 603, top[i]);
			tapTimes(play, xs[i], 391, bottom[i]);
		}
		exitTo(play, 62);
	}

	@Test
	public void floor62TheCodeIsSetAndEveryDigitGoes() {
		Play play = Play.floor(62);
		tapTimes(play, 163, 552, 5);
		tapTimes(play, 291, 487, 1);
		tapTimes(play, 46, 347, 4);
		waitForArrow(play);
		for (Shown actor : play.driver.actors()) {
			assertFalse(play.driver.dump(), actor.texture.startsWith("\"") && actor.alpha > 0.05f);
		}
		exitTo(play, 63);
	}

	@Test
	public void floor63BallsSwitchLampAndTiles() {
		Play play = Play.floor(63);
		play.drag(20, 320, 235, 320);
		tapBalls(play, 0, 1, 2, 3, 4, 5, 6, 7, 8);
		play.tap(428, 694);
		play.tap(240, 758);
		play.driver.tilt(0, -9.8f, 0);
		float[][] tiles = { { 49, 597 }, { 49, 512 }, { 0, 448 }, { 49, 388 }, { 370, 388 }, { 425, 448 }, { 370, 512 },
				{ 370, 597 } };
		for (float[] tile : tiles) {
			play.tap(tile[0] + 25, tile[1] + 25);
		}
		exitTo(play, 64);
	}

	@Test
	public void floor63AWrongBallStartsTheCountOver() {
		Play play = Play.floor(63);
		play.drag(20, 320, 235, 320);
		tapBalls(play, 0, 1, 2, 4, 3, 4, 5, 6, 7, 8);
		assertFalse(play.driver.dump(), shown(play, "data/scene63a/offOn.png", a -> true));
	}

	@Test
	public void floor64SixChecksOfTheArrows() {
		Play play = Play.floor(64);
		float[] arrows = { 355, 355 };
		int[][] checks = { { 1, 2 }, { 0, 2 }, { 0, 1 }, { 1, 2 }, { 0, 2 }, { 0, 1 } };
		for (int[] check : checks) {
			setArrows(play, arrows, check);
		}
		exitTo(play, 65);
	}

	@Test
	public void floor64AWrongCheckStartsTheCodeOver() {
		Play play = Play.floor(64);
		float[] arrows = { 355, 355 };
		setArrows(play, arrows, new int[] { 1, 2 });
		assertEquals(1, (int) Play.field(play.driver.screen(), "arrowStep"));
		setArrows(play, arrows, new int[] { 1, 2 });
		assertEquals(0, (int) Play.field(play.driver.screen(), "arrowStep"));
	}

	@Test
	public void floor65TheValvesMatchTheFlashesAndMoreIsComing() {
		Play play = Play.floor(65);
		tapTimes(play, 95, 234, 8);
		tapTimes(play, 398, 249, 3);
		tapTimes(play, 224, 254, 7);
		for (int i = 0; i < 600 && !shown(play, "data/moreComing.png", a -> a.alpha > 0.9f); i += 10) {
			play.frames(10);
		}
		assertTrue(play.driver.dump(), shown(play, "data/moreComing.png", a -> a.alpha > 0.9f));
		assertFalse(play.driver.dump(), shown(play, "data/freccia.png", a -> true));
		play.assertScreen(65);
		assertEquals(65, GameSettings.getMaxLevel());
	}

	/** Waits for the arrow however long the floor's closing animation runs, then leaves by it. */
	private static void exitTo(Play play, int next) {
		waitForArrow(play);
		play.exitTo(next);
	}

	private static void waitForArrow(Play play) {
		for (int i = 0; i < 600 && !play.arrowShown(); i += 10) {
			play.frames(10);
		}
	}

	private static void tapTimes(Play play, float x, float y, int times) {
		for (int i = 0; i < times; i++) {
			play.tap(x, y);
		}
	}

	/** Taps the centre of an actor once it has come to rest, as a player waits for a piece to stop. */
	private static void tapActor(Play play, Actor actor) {
		float x;
		float y;
		do {
			x = actor.getX();
			y = actor.getY();
			play.frames(1);
		} while (x != actor.getX() || y != actor.getY());
		play.tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
	}

	/** Takes the item at (x, y) into slot 0 and selects it there. */
	private static void takeAndSelect(Play play, float x, float y) {
		play.tap(x, y);
		play.frames(35);
		play.tap(180, 50);
	}

	/** Sends a sudden change of the accelerometer, which the floors read as a shake. */
	private static void jolt(Play play) {
		play.driver.tilt(20, 20, 20);
		play.frames(10);
	}

	/** Tilts the phone sideways until floor 60's ball passes x (leftwards for a positive reading). */
	private static void roll(Play play, float ax, float x) {
		Actor ball = (Actor) Play.field(play.driver.screen(), "ballActor");
		play.driver.tilt(ax, 0, 0);
		for (int i = 0; i < 300 && (ax > 0 ? ball.getX() >= x : ball.getX() <= x); i++) {
			play.frames(1);
		}
		assertTrue(play.driver.dump(), ax > 0 ? ball.getX() < x : ball.getX() > x);
	}

	private static void tapBalls(Play play, int... balls) {
		float[] xs = { 0, 0, 49, 0, 0, 425, 425, 370, 425 };
		float[] ys = { 264, 388, 448, 512, 597, 597, 512, 448, 388 };
		for (int ball : balls) {
			play.tap(xs[ball] + 25, ys[ball] + 25);
		}
	}

	/** Drags floor 64's two arrows into the given zones and presses the check button. */
	private static void setArrows(Play play, float[] arrows, int[] zones) {
		float[] zoneY = { 380, 465, 550 };
		float[] xs = { 165, 317 };
		for (int i = 0; i < 2; i++) {
			if (arrows[i] != zoneY[zones[i]]) {
				play.drag(xs[i], arrows[i] + 40, xs[i], zoneY[zones[i]] + 40);
				arrows[i] = zoneY[zones[i]];
			}
		}
		play.tap(47, 729);
	}

	private static boolean shown(Play play, String texture, Predicate<Shown> test) {
		return play.driver.actors().stream().anyMatch(a -> a.texture.equals(texture) && test.test(a));
	}

	private static Actor item(Play play, String array, int index) {
		return ((Actor[]) Play.field(play.driver.screen(), array))[index];
	}
}
