package com.nortazo.floor.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Floors 17 to 33: each played from its start to the next floor, and where the floor checks a wrong move, one
 * such move.
 */
@RunWith(RobolectricTestRunner.class)
public class Floors17To33Test {

	@Test
	public void eachFloorReleasesItsLastVisitWhenShownAgain() {
		Play.assertEachRevisitReleases(17, 33);
	}

	@Test
	public void floor17ScrubTheDirtWithTheRugThenHoldTheHand() {
		Play play = Play.floor(17);
		takeAndSelect(play, "rugActor");
		for (int i = 0; i < 10; i++) {
			swipe(play, 100, 650, 300, 650);
		}
		assertFalse(actor(play, "dirtActor").hasParent());
		hold(play, actor(play, "handActor"), 330);
		play.exitTo(18);
	}

	@Test
	public void floor17SwipesWithoutTheRugSelectedLeaveTheDirt() {
		Play play = Play.floor(17);
		swipe(play, 100, 650, 300, 650);
		assertEquals(10, (int) Play.field(scene(play), "remainingHits"));
	}

	@Test
	public void floor18SwipeTheArrowsDirections() {
		Play play = Play.floor(18);
		float[][] swipes = { { 0, -1 }, { -1, 0 }, { -1, 0 }, { 1, 0 }, { 1, 0 }, { -1, 0 }, { 1, 0 }, { 0, 1 } };
		for (float[] s : swipes) {
			swipe(play, 240 - 100 * s[0], 250 - 100 * s[1], 240 + 100 * s[0], 250 + 100 * s[1]);
		}
		play.exitTo(19);
	}

	@Test
	public void floor18AWrongSwipeStartsOver() {
		Play play = Play.floor(18);
		swipe(play, 240, 350, 240, 150);
		assertEquals(1, (int) Play.field(scene(play), "step"));
		swipe(play, 140, 250, 340, 250);
		assertEquals(0, (int) Play.field(scene(play), "step"));
	}

	@Test
	public void floor19StackTheCells() {
		Play play = Play.floor(19);
		int[] taps = { 3, 0, 1, 3, 3, 4 };
		for (int column = 0; column < 6; column++) {
			for (int i = 0; i < taps[column]; i++) {
				tapOn(play, (Actor) Array.get(Array.get(Play.field(scene(play), "cells"), column), 0));
			}
		}
		play.frames(120);
		play.exitTo(20);
	}

	@Test
	public void floor20SetTheButtons() {
		Play play = Play.floor(20);
		int[] taps = { 3, 2, 1, 0, 0, 1, 2, 3 };
		for (int button = 0; button < 8; button++) {
			for (int i = 0; i < taps[button]; i++) {
				tapOn(play, element(play, "buttons", button));
			}
		}
		play.frames(120);
		play.exitTo(21);
	}

	@Test
	public void floor21TapTheFiguresInOrder() {
		Play play = Play.floor(21);
		for (int figure : new int[] { 2, 3, 0, 1, 3, 2 }) {
			tapOn(play, element(play, "figures", figure));
		}
		play.exitTo(22);
	}

	@Test
	public void floor21AWrongFigureStartsOver() {
		Play play = Play.floor(21);
		tapOn(play, element(play, "figures", 2));
		assertEquals(1, (int) Play.field(scene(play), "progress"));
		tapOn(play, element(play, "figures", 0));
		assertEquals(0, (int) Play.field(scene(play), "progress"));
	}

	@Test
	public void floor22SetTheSwitches() {
		Play play = Play.floor(22);
		for (int s : new int[] { 1, 2, 3, 5, 7 }) {
			tapOn(play, element(play, "switches", s));
		}
		play.frames(240);
		play.exitTo(23);
	}

	@Test
	public void floor23ScrewInTheScrewThenPressTheButton() {
		Play play = Play.floor(23);
		takeAndSelect(play, "lifeActor");
		tapOn(play, actor(play, "pulsanteActor"));
		takeAndSelect(play, "cacciaActor");
		tapOn(play, actor(play, "pulsanteActor"));
		play.frames(130);
		tapOn(play, actor(play, "pulsanteActor"));
		play.exitTo(24);
	}

	@Test
	public void floor23TheScrewdriverWithoutTheScrewDoesNothing() {
		Play play = Play.floor(23);
		takeAndSelect(play, "cacciaActor");
		tapOn(play, actor(play, "pulsanteActor"));
		assertFalse((boolean) Play.field(scene(play), "finalSequenceStarted"));
	}

	@Test
	public void floor24DragTheFiguresIntoTheirNiches() {
		Play play = Play.floor(24);
		float[][] niches = { { 0, 620 }, { 0, 475 }, { 0, 322 }, { 368, 475 }, { 368, 620 }, { 368, 322 } };
		for (int figure = 5; figure >= 0; figure--) {
			dragTo(play, element(play, "figureActors", figure), niches[figure][0], niches[figure][1]);
		}
		play.exitTo(25);
	}

	@Test
	public void floor24AFigureDroppedAwayFromTheNichesGoesBack() {
		Play play = Play.floor(24);
		Actor figure = element(play, "figureActors", 5);
		dragTo(play, figure, 200, 500);
		play.frames(70);
		assertEquals(-1, Array.getInt(Play.field(scene(play), "placements"), 5));
		assertEquals(380, figure.getX(), 1);
	}

	@Test
	public void floor25TurnEachSymbolToItsPlace() {
		Play play = Play.floor(25);
		int[] types = Play.field(scene(play), "symbolTypes");
		for (int i = 0; i < 12; i++) {
			for (int n = (i - types[i] + 12) % 12; n > 0; n--) {
				tapOn(play, element(play, "symbolActors", i));
			}
		}
		play.frames(150);
		play.exitTo(26);
	}

	@Test
	public void floor26SetTheDigits() {
		Play play = Play.floor(26);
		int[] taps = { 8, 2, 4, 4, 3, 4, 8, 4 };
		for (int digit = 0; digit < 8; digit++) {
			for (int i = 0; i < taps[digit]; i++) {
				tapOn(play, element(play, "digitLabels", digit));
			}
		}
		play.frames(120);
		play.exitTo(27);
	}

	@Test
	public void floor27TurnThePhoneToFishTheKey() {
		Play play = Play.floor(27);
		raiseTheRope27(play);
		takeAndSelect(play, "keyImage");
		tapOn(play, element(play, "pieces", 0));
		play.exitTo(28);
	}

	@Test
	public void floor27BackAfterTheRopeIsUpGoesHome() {
		Play play = Play.floor(27);
		raiseTheRope27(play);
		play.driver.back();
		play.frames(90);
		play.assertScreen(0);
	}

	@Test
	public void floor27TheKeyCannotBeTakenBeforeTheRopeBringsIt() {
		Play play = Play.floor(27);
		tapOn(play, actor(play, "keyImage"));
		play.frames(35);
		tapOn(play, actor(play, "keyImage"));
		tapOn(play, element(play, "pieces", 0));
		play.frames(90);
		assertFalse(play.arrowShown());
		assertEquals(1, element(play, "pieces", 0).getScaleX(), 0);
	}

	@Test
	public void floor28CutTheIvyThenRingTheLamps() {
		Play play = Play.floor(28);
		takeAndSelect(play, "knifeImage");
		for (int i = 0; i < 10; i++) {
			swipe(play, 140, 250, 340, 250);
		}
		for (int lamp : new int[] { 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1 }) {
			tapOn(play, element(play, "lamps", lamp));
		}
		play.exitTo(29);
	}

	@Test
	public void floor28AWrongLampStartsOver() {
		Play play = Play.floor(28);
		takeAndSelect(play, "knifeImage");
		for (int i = 0; i < 10; i++) {
			swipe(play, 140, 250, 340, 250);
		}
		tapOn(play, element(play, "lamps", 1));
		assertEquals(1, (int) Play.field(scene(play), "progress"));
		tapOn(play, element(play, "lamps", 0));
		assertEquals(0, (int) Play.field(scene(play), "progress"));
	}

	@Test
	public void floor29TapTheLightsInOrder() {
		Play play = Play.floor(29);
		for (int light : new int[] { 5, 6, 7, 4, 1, 0, 2, 3 }) {
			tapOn(play, element(play, "slots", light));
		}
		play.exitTo(30);
	}

	@Test
	public void floor29AWrongLightStartsOver() {
		Play play = Play.floor(29);
		tapOn(play, element(play, "slots", 5));
		assertEquals(1, (int) Play.field(scene(play), "matchedCount"));
		tapOn(play, element(play, "slots", 0));
		assertEquals(0, (int) Play.field(scene(play), "matchedCount"));
	}

	@Test
	public void floor30TapTheButtonFast() {
		Play play = Play.floor(30);
		for (int i = 0; i < 16; i++) {
			tapOn(play, actor(play, "buttonActor"));
		}
		play.exitTo(31);
	}

	@Test
	public void floor30SlowTapsLetTheHandFallBack() {
		Play play = Play.floor(30);
		for (int i = 0; i < 4; i++) {
			tapOn(play, actor(play, "buttonActor"));
		}
		play.frames(60);
		assertEquals(0, (int) Play.field(scene(play), "progress"));
		assertFalse((boolean) Play.field(scene(play), "finished"));
	}

	@Test
	public void floor31ShakeLightTheMirrorAndTypeTheCode() {
		Play play = Play.floor(31);
		play.driver.shake();
		Actor mirror = actor(play, "mirrorActor");
		dragTo(play, mirror, 30, mirror.getY());
		assertTrue((boolean) Play.field(scene(play), "mirrorPlaced"));
		for (int key : new int[] { 6, 4, 7, 8 }) {
			tapOn(play, element(play, "codeButtons", key));
		}
		play.exitTo(32);
	}

	@Test
	public void floor31AWrongDigitStartsTheCodeOver() {
		Play play = Play.floor(31);
		play.driver.shake();
		Actor mirror = actor(play, "mirrorActor");
		dragTo(play, mirror, 30, mirror.getY());
		tapOn(play, element(play, "codeButtons", 6));
		assertEquals(1, (int) Play.field(scene(play), "codeIndex"));
		tapOn(play, element(play, "codeButtons", 0));
		assertEquals(0, (int) Play.field(scene(play), "codeIndex"));
	}

	@Test
	public void floor32ShakeDownTheKeysAndHangThemInOrder() {
		Play play = Play.floor(32);
		play.driver.shake();
		play.frames(200);
		float[][] hooks = { { 21, 566 }, { 130, 391 }, { 21, 392 }, { 313, 391 }, { 417, 566 }, { 221, 391 },
				{ 417, 392 } };
		for (int key = 0; key < 7; key++) {
			dragTo(play, element(play, "keys", key), hooks[key][0], hooks[key][1]);
		}
		play.exitTo(33);
	}

	@Test
	public void floor32AKeyOutOfTurnGoesBack() {
		Play play = Play.floor(32);
		play.driver.shake();
		play.frames(200);
		dragTo(play, element(play, "keys", 1), 130, 391);
		play.frames(70);
		assertEquals(0, (int) Play.field(scene(play), "nextIndex"));
		assertEquals(226, element(play, "keys", 1).getX(), 1);
	}

	@Test
	public void floor33CatchTheSymbolsInOrder() {
		Play play = Play.floor(33);
		for (int i = 0; i < 60 * 400 && (int) Play.field(scene(play), "progress") < 7; i++) {
			catchButton(play, true);
		}
		play.exitTo(34);
	}

	@Test
	public void floor33AWrongSymbolStartsOver() {
		Play play = Play.floor(33);
		for (int i = 0; i < 60 * 60 && (int) Play.field(scene(play), "progress") == 0; i++) {
			catchButton(play, true);
		}
		assertEquals(1, (int) Play.field(scene(play), "progress"));
		for (int i = 0; i < 60 * 60 && (int) Play.field(scene(play), "progress") == 1; i++) {
			catchButton(play, false);
		}
		assertEquals(0, (int) Play.field(scene(play), "progress"));
		assertFalse(element(play, "sequenceActors", 0).isVisible());
	}

	/**
	 * Floor 33: taps a flying button, clear of the others, that shows the symbol due next (or, if not right,
	 * another one); else lets a frame pass.
	 */
	private static void catchButton(Play play, boolean right) {
		int progress = Play.field(scene(play), "progress");
		int[] answers = Play.field(scene(play), "buttonAnswers");
		Stage stage = Play.field(scene(play), "stage");
		for (int b = 0; b < 3; b++) {
			Actor button = element(play, "buttons", b);
			Vector2 at = centre(button);
			if ((answers[b] == progress) == right && at.x > 60 && at.x < 400 && stage.hit(at.x, at.y, true) == button) {
				tapOn(play, button);
				return;
			}
		}
		play.frames(1);
	}

	/** Holds the phone upside down until the key hangs on the rope, then upright until the rope is back up. */
	private static void raiseTheRope27(Play play) {
		play.driver.tilt(0, -10, 0);
		waitFor(play, "keyVisible", 700);
		play.driver.tilt(0, 0, 0);
		waitFor(play, "solved", 700);
	}

	/** Taps the item (it flies to its slot), then taps it in the slot to select it. */
	private static void takeAndSelect(Play play, String item) {
		tapOn(play, actor(play, item));
		play.frames(35);
		tapOn(play, actor(play, item));
	}

	/** A quick fling over the stage, between stage points. */
	private static void swipe(Play play, float x1, float y1, float x2, float y2) {
		play.driver.drag(x1, 800 - y1, x2, 800 - y2, 4);
	}

	/** Presses the actor's centre and holds it for about n frames. */
	private static void hold(Play play, Actor actor, int n) {
		Vector2 at = centre(actor);
		play.driver.drag(at.x, 800 - at.y, at.x, 800 - at.y, n);
	}

	private static void tapOn(Play play, Actor actor) {
		Vector2 at = centre(actor);
		play.tap(at.x, at.y);
	}

	/** Drags the actor by its centre so that its lower-left corner lands at (x, y). */
	private static void dragTo(Play play, Actor actor, float x, float y) {
		Vector2 at = centre(actor);
		play.drag(at.x, at.y, x + actor.getWidth() / 2, y + actor.getHeight() / 2);
	}

	private static Vector2 centre(Actor actor) {
		return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
	}

	private static void waitFor(Play play, String flag, int frames) {
		for (int i = 0; i < frames && !(boolean) Play.field(scene(play), flag); i += 10) {
			play.frames(10);
		}
		assertTrue(flag, Play.field(scene(play), flag));
	}

	private static Object scene(Play play) {
		return play.driver.screen();
	}

	private static Actor actor(Play play, String name) {
		return Play.field(scene(play), name);
	}

	private static Actor element(Play play, String array, int i) {
		return (Actor) Array.get(Play.field(scene(play), array), i);
	}
}
