package com.nortazo.floor.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Floors 1 to 16: each played from its start to the next floor, and the wrong moves each floor checks. */
@RunWith(RobolectricTestRunner.class)
public class Floors01To16Test {

	@Test
	public void eachFloorReleasesItsLastVisitWhenShownAgain() {
		Play.assertEachRevisitReleases(1, 16);
	}

	@Test
	public void floor1TheButtonOpensTheDoor() {
		Play play = floor(1);
		play.tap(40, 480);
		play.exitTo(2);
	}

	@Test
	public void floor2TheSelectedButtonSpinsTheSocket() {
		Play play = floor(2);
		takeAndSelect(play, actor(play, "buttonActor"));
		tapOn(play, actor(play, "secondButtonActor"));
		play.frames(90);
		play.exitTo(3);
	}

	@Test
	public void floor2TheSocketWantsTheButtonSelected() {
		Play play = floor(2);
		tapOn(play, actor(play, "buttonActor"));
		play.frames(40);
		tapOn(play, actor(play, "secondButtonActor"));
		assertEquals(Touchable.enabled, actor(play, "secondButtonActor").getTouchable());
	}

	@Test
	public void floor3TheButtonBehindThePlant() {
		Play play = floor(3);
		Actor plant = (Actor) item(play, "plants", 0);
		Vector2 at = centre(plant);
		play.drag(at.x, at.y, 380, at.y);
		tapOn(play, actor(play, "button"));
		play.exitTo(4);
	}

	@Test
	public void floor4TheExtinguisherPutsOutTheFire() {
		Play play = floor(4);
		takeAndSelect(play, actor(play, "extinguisherButton"));
		play.tap(240, 800 - 700 + 143);
		play.frames(60);
		assertTrue(((ParticleEffect) Play.field(play.driver.screen(), "fireParticles")).isComplete());
		play.exitTo(5);
	}

	@Test
	public void floor4TheExtinguisherMissesBesideTheFire() {
		Play play = floor(4);
		takeAndSelect(play, actor(play, "extinguisherButton"));
		Actor background = actor(play, "background");
		assertEquals(background, background.getStage().hit(60, 200, true));
		play.tap(60, 200);
		assertEquals(Touchable.enabled, background.getTouchable());
	}

	@Test
	public void floor5AShakeBreaksTheGlass() {
		Play play = floor(5);
		play.driver.shake();
		play.exitTo(6);
	}

	@Test
	public void floor6TheHammerBreaksEveryBottle() {
		Play play = floor(6);
		takeAndSelect(play, actor(play, "hammerImage"));
		for (int i = 0; i < 12; i++) {
			tapOn(play, (Actor) item(play, "bottleImages", i));
		}
		play.exitTo(7);
	}

	@Test
	public void floor6ABottleWantsTheHammerSelected() {
		Play play = floor(6);
		tapOn(play, (Actor) item(play, "bottleImages", 0));
		assertFalse((Boolean) item(play, "bottleBroken", 0));
	}

	@Test
	public void floor7ThePhoneUnderTheSackPressesTheButton() {
		Play play = floor(7);
		Actor phone = actor(play, "phoneImage");
		Vector2 at = centre(phone);
		for (int i = 0; i < 60 && phone.getParent().getStage().hit(at.x, at.y, true) != phone; i++) {
			play.tap(at.x, at.y);
		}
		takeAndSelect(play, phone);
		tapOn(play, actor(play, "buttonImage"));
		play.exitTo(8);
	}

	@Test
	public void floor7TheButtonWantsThePhoneSelected() {
		Play play = floor(7);
		tapOn(play, actor(play, "buttonImage"));
		assertEquals(Touchable.enabled, actor(play, "buttonImage").getTouchable());
	}

	@Test
	public void floor8TheRacketHitsTheMosquitoThrice() {
		Play play = floor(8);
		takeAndSelect(play, actor(play, "racketImage"));
		for (int hits = 1; hits <= 3; hits++) {
			hitMosquito(play);
			assertEquals(hits, (int) Play.field(play.driver.screen(), "hitCount"));
		}
		play.exitTo(9);
	}

	@Test
	public void floor8TheMosquitoWantsTheRacketSelected() {
		Play play = floor(8);
		hitMosquito(play);
		assertEquals(0, (int) Play.field(play.driver.screen(), "hitCount"));
	}

	@Test
	public void floor9TheLensUnderTheCarpetGoesOnTheMark() {
		Play play = floor(9);
		tapOn(play, actor(play, "carpetImage"));
		play.frames(45);
		dragTo(play, actor(play, "lensImage"), 289, 409);
		play.exitTo(10);
	}

	@Test
	public void floor9TheLensBesideTheMarkStaysLoose() {
		Play play = floor(9);
		tapOn(play, actor(play, "carpetImage"));
		play.frames(45);
		dragTo(play, actor(play, "lensImage"), 289, 349);
		assertEquals(349, actor(play, "lensImage").getY(), 0.5f);
		assertFalse((Boolean) Play.field(play.driver.screen(), "sceneDone"));
	}

	@Test
	public void floor10EachLetterInItsMailbox() {
		Play play = floor(10);
		int[] solution = Play.field(play.driver.screen(), "solution");
		for (int i = 0; i < 8; i++) {
			Actor box = (Actor) item(play, "cassettes", solution[i]);
			dragTo(play, (Actor) item(play, "letters", i), box.getX(), box.getY());
		}
		play.exitTo(11);
	}

	@Test
	public void floor10AWrongSetSendsEveryLetterBack() {
		Play play = floor(10);
		Actor box = (Actor) item(play, "cassettes", 0);
		for (int i = 0; i < 8; i++) {
			dragTo(play, (Actor) item(play, "letters", i), box.getX(), box.getY());
		}
		play.frames(70);
		float[] homeX = Play.field(play.driver.screen(), "slotX");
		for (int i = 0; i < 8; i++) {
			assertEquals(-1, item(play, "placed", i));
			assertEquals(homeX[i], ((Actor) item(play, "letters", i)).getX(), 0.5f);
		}
	}

	@Test
	public void floor11EveryPieceTurnedUpright() {
		Play play = floor(11);
		int[] rotations = Play.field(play.driver.screen(), "rotations");
		for (int i = 0; i < 25; i++) {
			for (int taps = (4 - rotations[i] % 4) % 4; taps > 0; taps--) {
				tapOn(play, (Actor) item(play, "pieces", i));
			}
		}
		play.exitTo(12);
	}

	@Test
	public void floor12EachTileInItsSlot() {
		Play play = floor(12);
		int[] solution = Play.field(play.driver.screen(), "solution");
		for (int i = 0; i < 4; i++) {
			dropTile(play, i, solution[i]);
		}
		play.exitTo(13);
	}

	@Test
	public void floor12ATakenSlotRefusesATile() {
		Play play = floor(12);
		int[] solution = Play.field(play.driver.screen(), "solution");
		dropTile(play, 1, solution[1]);
		dropTile(play, 2, solution[1]);
		assertEquals(-1, item(play, "tileSlots", 2));
		assertEquals(solution[1], item(play, "tileSlots", 1));
	}

	@Test
	public void floor13TheDigitsFiveAndSix() {
		Play play = floor(13);
		tapDigits(play, 5, 6);
		play.frames(90);
		play.exitTo(14);
	}

	@Test
	public void floor13AWrongCodeKeepsTheLock() {
		Play play = floor(13);
		tapDigits(play, 5, 5);
		assertEquals(Touchable.enabled, ((Actor) item(play, "digitLabels", 0)).getTouchable());
	}

	@Test
	public void floor14EveryBubbleTappedFourTimes() {
		Play play = floor(14);
		Object scene = play.driver.screen();
		int[] homeX = Play.field(scene, "homeX"), homeY = Play.field(scene, "homeY");
		float[] offsetX = Play.field(scene, "offsetX"), offsetY = Play.field(scene, "offsetY");
		for (int round = 0; round < 4; round++) {
			for (int i = 0; i < 3; i++) {
				tapOn(play, (Actor) item(play, "bubbles", i));
				assertEquals(round + 1, item(play, "hitCounts", i));
			}
			play.frames(190);
			for (int i = 0; round == 0 && i < 3; i++) {
				Actor bubble = (Actor) item(play, "bubbles", i);
				assertEquals(homeX[1] + offsetX[i], bubble.getX(), 0.5f);
				assertEquals(homeY[1] + offsetY[i], bubble.getY(), 0.5f);
			}
		}
		play.exitTo(15);
	}

	@Test
	public void floor14ABubbleInFlightIgnoresTaps() {
		Play play = floor(14);
		tapOn(play, (Actor) item(play, "bubbles", 1));
		tapOn(play, (Actor) item(play, "bubbles", 1));
		assertEquals(1, item(play, "hitCounts", 1));
	}

	@Test
	public void floor15BlueLeftYellowRight() {
		Play play = floor(15);
		int[] solution = Play.field(play.driver.screen(), "solution");
		for (int i = 0; i < 8; i++) {
			dropTile(play, i, solution[i]);
		}
		play.exitTo(16);
	}

	@Test
	public void floor15ATakenSlotSendsTheTileHome() {
		Play play = floor(15);
		dropTile(play, 0, 0);
		dropTile(play, 1, 0);
		assertEquals(-1, item(play, "occupiedSlot", 1));
		assertEquals(0, item(play, "occupiedSlot", 0));
	}

	@Test
	public void floor16TheTilesInTheGlobesOrder() {
		Play play = floor(16);
		int[] order = Play.field(play.driver.screen(), "solutionOrder");
		for (int tile : order) {
			tapOn(play, (Actor) item(play, "tiles", tile));
		}
		play.exitTo(17);
	}

	@Test
	public void floor16AWrongTileDoesNotCount() {
		Play play = floor(16);
		int[] order = Play.field(play.driver.screen(), "solutionOrder");
		tapOn(play, (Actor) item(play, "tiles", order[0]));
		tapOn(play, (Actor) item(play, "tiles", order[2]));
		assertEquals(1, (int) Play.field(play.driver.screen(), "solvedCount"));
	}

	/** Goes to floor n and checks its room: its background, the two guide buttons and the two inventory slots. */
	private static Play floor(int n) {
		Play play = Play.floor(n);
		String shown = play.driver.dump();
		for (String texture : new String[] { "data/scene" + n + "a/bg.jpg", "data/jiaocheng.png", "data/gohome.png" }) {
			assertTrue(texture + " in\n" + shown, shown.contains(texture + " "));
		}
		assertEquals(shown, 2, shown.split("\\(pixmap\\) x=\\d+ y=0 w=120 h=100", -1).length - 1);
		return play;
	}

	/** Takes an item into slot 0 and selects it there. */
	private static void takeAndSelect(Play play, Actor item) {
		tapOn(play, item);
		play.frames(40);
		play.tap(180, 50);
	}

	/** Waits for the mosquito to show and touches it. */
	private static void hitMosquito(Play play) {
		Actor mosquito = actor(play, "mosquitoImage");
		for (int i = 0; i < 60 && !(mosquito.getTouchable() == Touchable.enabled && mosquito.getColor().a > 0.5f); i++) {
			play.frames(5);
		}
		tapOn(play, mosquito);
	}

	/** Drags tile i into slot k of the floor's slotX/slotY or targetX/targetY. */
	private static void dropTile(Play play, int i, int k) {
		Object scene = play.driver.screen();
		float[] x = Play.field(scene, has(scene, "targetX") ? "targetX" : "slotX");
		float[] y = Play.field(scene, has(scene, "targetY") ? "targetY" : "slotY");
		dragTo(play, (Actor) item(play, "tiles", i), x[k], y[k]);
	}

	private static void tapDigits(Play play, int... digits) {
		for (int i = 0; i < digits.length; i++) {
			for (int n = 0; n < digits[i]; n++) {
				tapOn(play, (Actor) item(play, "digitLabels", i));
			}
		}
	}

	private static Vector2 centre(Actor actor) {
		return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
	}

	private static void tapOn(Play play, Actor actor) {
		Vector2 at = centre(actor);
		play.tap(at.x, at.y);
	}

	/** Drags an actor by its centre so that its lower-left corner ends at (x, y). */
	private static void dragTo(Play play, Actor actor, float x, float y) {
		Vector2 at = centre(actor);
		play.drag(at.x, at.y, x + actor.getWidth() / 2, y + actor.getHeight() / 2);
	}

	private static Actor actor(Play play, String name) {
		return Play.field(play.driver.screen(), name);
	}

	/** Element i of the current floor's array field of that name. */
	private static Object item(Play play, String name, int i) {
		return Array.get(Play.field(play.driver.screen(), name), i);
	}

	private static boolean has(Object owner, String name) {
		try {
			owner.getClass().getDeclaredField(name);
			return true;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}
}
